/*
 * Implemented by types that supply a DataSource.
 */
package app.ui.pages

import app.core.data.DataSource

interface DataSourceProvider {

    val dataSource: DataSource

}

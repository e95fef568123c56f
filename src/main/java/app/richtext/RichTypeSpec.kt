/*
 * Contract the adapter uses to build views and holders per type.
 */
package app.richtext

import android.view.View
import android.view.ViewGroup

interface RichTypeSpec {
    fun getType(): Int

    fun createView(parent: ViewGroup): View

    fun createHolder(view: View): RichHolder
}

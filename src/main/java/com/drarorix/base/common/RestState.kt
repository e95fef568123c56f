/*
 * The phase of a load; fromDefered sets SUCCESS or FAIL.
 */
package com.drarorix.base.common

import androidx.annotation.Keep

@Keep
enum class RestState {
    LOADING, SUCCESS, FAIL
}

// Loading hooks plus the value callback that the base fragments offer to their callers.
package com.drarorix.base.ui

/**
 * showLoading/dismissLoading come from UILoadingable; handleValue receives a coded boolean result.
 */
interface RichTypes : UILoadingable {
    fun handleValue(code: Long?, value: Boolean)
}

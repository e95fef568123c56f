package ui.base

interface LoadingCallbacks {
    /**
     * timeoutMillis may be null. BaseFragment passes both arguments straight to LoadingHelper.
     */
    fun showLoading(timeoutMillis: Long?, autoClose: Boolean)
    fun hideLoading()
}

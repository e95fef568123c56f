package ui.base

interface LoadingCallbacks {
    /**
     * timeoutMillis may be null. BaseFragment passes both arguments straight to LoadingHelper.
     * Both have defaults, so showLoading() can be called bare.
     */
    fun showLoading(timeoutMillis: Long? = null, autoClose: Boolean = true)
    fun hideLoading()
}

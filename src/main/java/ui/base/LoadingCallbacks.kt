package ui.base

interface LoadingCallbacks {
    /**
     * delay may be null. BaseFragment passes both arguments straight to LoadingHelper.
     * Both have defaults, so showLoading() can be called bare.
     */
    fun showLoading(delay: Long? = null, cancelable: Boolean = true)
    fun hideLoading()
}

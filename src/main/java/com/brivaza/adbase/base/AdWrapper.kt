/*
 * Holds one ad of type A with a status (LOADING, VALID, LIMIT, ERROR, DISPLAYING, EXPIRED or
 * CLEAR) and posts the wrapper itself to a LiveData on each change. Loaders fill it with setData
 * and ready, or mark it with error or limitReq. display attaches an AdDisplay that is offered the
 * wrapper on each posted state. clear releases the ad through the subclass's onClear, and reset
 * reopens the wrapper after counting a clear.
 */
package com.brivaza.adbase.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brivaza.adbase.base.AdStatus.*
import com.brivaza.base.utils.Logger
import java.util.concurrent.TimeUnit

abstract class AdWrapper<A : Any> {
    private val logger by lazy(LazyThreadSafetyMode.NONE) { Logger.create("AdWrapper", false) }
    private val dataLd: MutableLiveData<AdWrapper<A>> = MutableLiveData()
    private var mStatus = LOADING
    private var error: AdErr? = null
    var ad: A? = null
    private var released = false
    /**
     * Incremented on each clear that takes effect; display compares it with the value captured
     * when it subscribed.
     */
    private var clearCount = 0

    private var time = System.currentTimeMillis()
    var clearListener: ClearContainer? = null

    init {
        onDataChanged()
    }

    fun getLiveData(): LiveData<AdWrapper<A>> = dataLd

    /**
     * 绑定展示View, 会自动处理生命周期问题
     */
    fun <T : AdWrapper<A>> display(owner: LifecycleOwner, display: AdDisplay<T>): T {
        // Runs on every posted state. On CLEAR the display is offered the wrapper once more, then
        // released, and the observer detaches. After a reset the display is released directly.
        val clears = clearCount
        dataLd.observe(owner) {
            // postValue can merge reset's CLEAR and LOADING posts, so an observer may see only
            // LOADING; a changed clearCount with a non-CLEAR status marks that case.
            val wasReset = mStatus != CLEAR && clearCount != clears
            if (!wasReset) tryConsume(this as T, display)
            if (mStatus == CLEAR || wasReset) {
                dataLd.removeObservers(owner)
                display.clear(this)
            }
        }
        return this as T
    }

    /**
     * Reading status can change the stored state: a VALID wrapper past isExpired becomes EXPIRED,
     * and one with a null ad becomes ERROR. DISPLAYING is returned unchecked, so a displayed ad
     * never expires here.
     */
    open val status: AdStatus get() {
        if (mStatus == CLEAR) {
            return mStatus
        }
        if (mStatus != VALID) {
            return mStatus
        } else {
            if (isExpired()) {
                mStatus = EXPIRED
                return mStatus
            }
            if (ad == null) {
                mStatus = ERROR
                return mStatus
            }
            return mStatus
        }
    }

    /**
     * 设置数据
     */
    fun setData(t: A?) = apply {
        error = null
        ad = t
        released = false
        // Restarts the expiry clock, so the ten-minute window counts from the last setData.
        time = System.currentTimeMillis()
    }

    fun setDataAndReady(t: A?) = apply {
        setData(t)
        ready()
    }

    /**
     * 数据异常
     */
    fun error(err: AdErr) {
        if (mStatus.complete && mStatus != VALID) {
            toString()
        }
        // The clear that follows overwrites ERROR with CLEAR, while the saved AdErr stays readable
        // through error() and hasError.
        mStatus = AdStatus.ERROR
        this.error = err
        clear()
    }

    fun error(info: String? = null, message: String? = null) {
        error(AdErr(info ?: "加载失败", message ?: "加载失败"))
    }

    /**
     * 设置为无缓存状态，前置条件不满足
     */
    fun limitReq() {
        if (mStatus == LOADING) {
            mStatus = AdStatus.LIMIT
        }
        onDataChanged()
    }

    fun hasError() = error != null

    fun isValid() = status == VALID

    /**
     * 标记 object 为已经准备好的状态
     */
    fun ready() = apply {
        // Promotes only from LOADING with an ad and no clear since the last setData; nothing is
        // posted unless status then reports VALID.
        if (mStatus == LOADING && ad != null && !released) {
            mStatus = AdStatus.VALID
        }
        if (isValid()) {
            onDataChanged()
        }
    }

    /**
     * 获取广告数据，无效时抛出异常
     */
    fun getData(): A {
        // isValid goes through status, so an ad that has just expired throws here.
        if (!isValid()) {
            throw IllegalStateException("ad is not valid. please call isValid first")
        }
        return ad!!
    }

    fun error() = error

    open fun isExpired(): Boolean {
        // For example, data set 11 minutes ago gives 660000 ms, above 600000, so it counts as
        // expired.
        val offsetMillis = System.currentTimeMillis() - time
        return offsetMillis > TimeUnit.MINUTES.toMillis(10)
    }

    open fun clear() {
        if (mStatus == CLEAR) {
            return
        }
        clearListener?.let { it.wrappers.remove(this) }
        mStatus = AdStatus.CLEAR
        clearCount++
        released = true
        // Observers are notified before onClear releases the ad; onClear runs on the main thread
        // after the posted state. onClear is skipped when no ad was set.
        onDataChanged()
        ad?.let { Handler(Looper.getMainLooper()).post { onClear(it) } }
    }

    open fun onDataChanged() {
        dataLd.postValue(this)
    }

    fun reset() {
        clear()
        mStatus = LOADING
        onDataChanged()
    }

    abstract fun onClear(data: A)

    override fun toString() = "status:$mStatus"

    val dataOrNull get() = ad

    fun getTime() = time

    companion object {
        /**
         * DISPLAYING is set only when the display accepts the wrapper; otherwise the status is
         * left unchanged.
         */
        private fun <T : AdWrapper<*>> tryConsume(t: T, display: AdDisplay<T>) {
            if (display.canDisplay(t)) {
                display.valid(t)
                t.mStatus = AdStatus.DISPLAYING
            } else {
                display.notValid(t)
            }
        }
    }
}

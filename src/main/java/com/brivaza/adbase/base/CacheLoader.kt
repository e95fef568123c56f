/*
 * Serves ad wrappers for a request, returning a valid cached wrapper when one exists and otherwise
 * creating a fresh one and loading a single ad into it. preLoad fills the cache queue by asking
 * the subclass's loadAd for enough ads to reach maxCacheSize whenever it holds fewer than
 * minCacheSize, wrapping each with createWrapper and render. Both load and preLoad first check the
 * configured rule for showing this ad type.
 */
package com.brivaza.adbase.base

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.brivaza.adbase.AdConfig
import com.brivaza.base.utils.Logger
import java.util.LinkedList

abstract class CacheLoader<R : BaseAdReq,A : Any, W : AdWrapper<A>>(
    private val context: Context,
    private val autoPreLoad: Boolean = false,
    /**
     * 缓存数量
     */
    private val maxCacheSize: Int,
    private val minCacheSize: Int = 1,
) : AdLoader<R, W>() {
    private val logger by lazy(LazyThreadSafetyMode.NONE) { Logger.create("CacheLoader", false) }
    private val adCache = LinkedList<W>()

    /**
     * Takes wrappers from the front until a valid one is found; invalid ones are cleared and
     * dropped, so stale entries are discarded when read.
     */
    private fun peekWrapper(): W? {
        while (adCache.isNotEmpty()) {
            val wrapper = adCache.pollFirst()
            if (wrapper == null) {
                break
            }
            if (wrapper.isValid()) {
                return wrapper
            } else {
                wrapper.clear()
            }
        }
        return null
    }

    open fun canShow(req: BaseAdReq): Boolean {
        return AdConfig.brige().canShowAd(req.type)
    }


    override fun clear() {
        adCache.forEach { it.clear() }
        adCache.clear()
    }

    fun hasCache() = adCache.isNotEmpty()

    final override fun load(
        activity: FragmentActivity,
        req: R
    ): W {
        if (!canShow(req)) {
            // A LIMIT wrapper is returned instead of loading, so callers still get an object to
            // observe.
            return createWrapper(req).apply { limitReq() }
        }
        val cached = peekWrapper()
        val wrapper = if (cached != null) {
            logger.log("缓存获取成功, type=${req.type}")
            cached
        } else {
            createWrapper(req).apply {
                // The wrapper is returned before loading finishes; render or error updates it
                // later, and only the first returned ad is used.
                loadAd(activity, req, 1, false) { ad, err ->
                    if (ad.isNullOrEmpty().not() && err == null) {
                        render(ad!!.first(), this)
                    } else {
                        this.error(err ?: AdErr("加载失败", "加载失败"))
                    }
                }
            }
        }
        if (autoPreLoad) {
            // Refilling runs after serving, so a wrapper just taken from the cache no longer
            // counts toward its size.
            preLoad(activity, req)
        }
        return wrapper
    }


    fun preLoad(
        activity: FragmentActivity,
        req: R
    ) {
        if (canShow(req).not()) {
            return
        }
        //缓存充足
        if (adCache.size >= minCacheSize) {
            return
        }
        // For example, maxCacheSize 3, minCacheSize 1 and an empty cache request 3 ads; with one
        // cached wrapper nothing loads, since 1 is not below minCacheSize.
        val count = maxCacheSize - adCache.size
        if (count < 0) {
            return
        }

        // A null list adds nothing; wrappers enter the cache in whatever state render leaves them
        // and are checked only when peekWrapper reads them.
        loadAd(activity, req, count, true) { ad, error ->
            logger.log("预加载：${ad?.size}, type=${req.type}")
            ad?.forEach {
                val wrapper = createWrapper(req)
                render(it, wrapper)
                adCache.add(wrapper)
            }
        }
    }

    /**
     * @param [ad] 待渲染广告
     * @param [wrapper] 容器
     */
    abstract fun render(ad: A, wrapper: W)

    abstract fun loadAd(
        activity: FragmentActivity,
        req: R,
        count: Int,
        preload: Boolean = false,
        afterLoad: ((List<A>?, AdErr?) -> Unit)
    )

}

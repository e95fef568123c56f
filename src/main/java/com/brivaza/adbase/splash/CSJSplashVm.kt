/*
 * Runs one splash-ad flow: load() marks data ready, watches whether the host activity is in the
 * foreground, and then either ends the flow at once or asks the CSJ SDK for a splash ad.
 * splashState is true only when windowState is true, dataReady is set and adState is true. adState
 * turns true through adEnd, which runs when ads are not allowed, when loading or rendering fails,
 * or when the ad closes. The report helpers send load, show, click and close events with the
 * placement, source slot and ecpm. SplashObserver updates windowState, and onCleared removes it
 * from the application.
 */
package com.brivaza.adbase.splash

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.brivaza.adbase.AdConfig
import com.brivaza.adbase.AdUtils
import com.brivaza.adbase.base.AdDisplay
import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType
import com.brivaza.base.utils.Logger
import com.brivaza.base.utils.ScreenUtils
import com.brivaza.vms.LoadingVm

import java.lang.ref.WeakReference

class CSJSplashVm : LoadingVm() {
    /**
     * Created on first use without locking; the nested observer logs through it too.
     */
    private val logger by lazy(LazyThreadSafetyMode.NONE) { Logger.create("CSJSplashVm", false) }
    /**
     * True while the bound activity is resumed. It starts false and is changed by bindLifecycle
     * and SplashObserver.
     */
    private val windowState = MutableLiveData(false)
    val splashState = MediatorLiveData<Boolean>()
    /**
     * Read each time splashState is recomputed, but it is not a source, so setting it alone never
     * triggers a recompute.
     */
    var dataReady: Boolean = false
    // 当前 app 实例
    private var currentApp: Application? = null
    // app 生命周期监听
    private var appLifecycleCallback: SplashObserver? = null
    /**
     * Goes true when the ad flow ends. Nothing in this class sets it back to false.
     */
    private val adState = MediatorLiveData<Boolean>()

    init {
        // 窗口可见、数据就绪且广告结束时，开屏流程才算完成
        splashState.addSource(windowState) {
            logger.log("windowState changed, adState = $it  dataReady = $dataReady   windowState.value = $it")
            // Posted, so observers get the combined value later on the main thread, not during
            // this callback.
            splashState.postValue(it && dataReady && adState.value == true)
        }
        splashState.addSource(adState) {
            val windowReady = windowState.value
            logger.log("adState = $it  dataReady = $dataReady   windowState.value = $windowReady")
            splashState.postValue(it && dataReady && windowState.value == true)
        }
    }

    @Deprecated(message = "该方法已废弃, 且已不生效")
    fun windowReady(ready: Boolean) {

    }

    @Deprecated(message = "过期， 更换成新的版本")
    private fun initSplashMinWindowData(
        activity: Activity,
        splashAd: CSJSplashAd,
        splashContainer: ViewGroup
    ) {

    }

    /**
     * 通过 activity 获取他的生命周期
     * windowState 根据 activity 的生命周期更新 当前的窗口状态
     * @param activity FragmentActivity
     */
    private fun bindLifecycle(activity: FragmentActivity) {
        // If the activity is already resumed, the state is set here because a callback registered
        // now gets no onActivityResumed for the current resume. States from CREATED up to STARTED
        // keep the current value and wait for the callback.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            windowState.value = true
        } else if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            // 尚未创建完成，当前状态就该是不可见的
            windowState.value = false
        }
        val lifecycleCallback = SplashObserver(activity, this)
        // On API 29 and above, the callback is registered on the activity, so it hears only that
        // activity. Older versions need application-wide callbacks, which is why SplashObserver
        // compares each activity with its own reference.
        if (Build.VERSION.SDK_INT >= 29) {
            // Removes the observer from an earlier load() so repeated calls do not stack
            // callbacks.
            appLifecycleCallback?.let {
                activity.unregisterActivityLifecycleCallbacks(it)
            }
            activity.registerActivityLifecycleCallbacks(lifecycleCallback)
        } else {
            // currentApp is set only on this branch, and onCleared uses it to unregister.
            currentApp = activity.application
            appLifecycleCallback?.let {
                activity.application.unregisterActivityLifecycleCallbacks(it)
            }
            activity.application.registerActivityLifecycleCallbacks(lifecycleCallback)
        }
        appLifecycleCallback = lifecycleCallback
    }

    private fun bindAdListener(
        ad: CSJSplashAd,
        activity: FragmentActivity,
        req: SplashReq
    ) {
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(shownAd: CSJSplashAd?) {
                if (shownAd != null) {
                    reportShow(shownAd)
                }
            }

            override fun onSplashAdClick(clickedAd: CSJSplashAd?) {
                if (clickedAd != null) {
                    reportClick(clickedAd)
                }
            }

            override fun onSplashAdClose(closedAd: CSJSplashAd?, closeType: Int) {
                logger.log("onSplashAdClose")
                // Ending the flow here lets splashState turn true once the window and data are
                // also ready. Reporting happens only when the SDK passes a non-null ad.
                adEnd(activity = activity, splashAd = closedAd, splashContainer = req.container)
                if (closedAd != null) {
                    reportClose(closedAd)
                }
            }

        })
    }

    /**
     * 加载开屏广告，不允许展示时直接结束广告流程
     */
    fun load(activity: FragmentActivity, req: SplashReq) {
        // 数据初始化部分......
        dataReady = true
        // Bound before the permission check, so the window state is tracked even when no ad is
        // shown; splashState needs it in both cases.
        bindLifecycle(activity)
        // 检查当前是否允许展示开屏广告
        if (!AdConfig.brige().canShowAd(AdType.SPLASH)) {
            logger.log("当前无法加载开屏广告")
            adEnd()
            return
        }
        loadAd(activity, req)
    }

    private fun loadAd(activity: FragmentActivity, req: SplashReq) {
        // Fallback request info for the mediation layer, built only when endId is given. It uses
        // the "pangle" network name, endId, the configured app id and endAppKey.
        val mediationSplashInfo = if (req.endId == null) {
            null
        } else {
            val endAppId = AdConfig.brige().appId()
            val type = req.appId != null && req.appId == endAppId
            object : MediationSplashRequestInfo(
                "pangle",
                req.endId, AdConfig.brige().appId(), req.endAppKey
            ) {}
        }
        val ttan = TTAdSdk.getAdManager().createAdNative(activity)
        val acceptedWidth = ScreenUtils.screenWidth(activity)
        // Height requested for the ad image; it falls back to 0 when no WindowManager is
        // available.
        val acceptedHeight = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let {
            if (Build.VERSION.SDK_INT >= 30) {
                val metrics = it.currentWindowMetrics
                val insets =
                    metrics.windowInsets
                        .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                // Window height minus the bottom system-bar inset, for example 2400 - 48 = 2352.
                metrics.bounds.height() - insets.bottom

            } else {
                val display = it.defaultDisplay
                val size = Point()
                display.getRealSize(size)
                val screenHeight = size.y
                val realMetrics = DisplayMetrics()
                display.getMetrics(realMetrics)
                // The real height minus the metrics height, for example 2400 - 2280 = 120, so the
                // result below is 2280, the same as the heightPixels value from getMetrics.
                val statusBarHeight = screenHeight - realMetrics.heightPixels
                screenHeight - statusBarHeight
            }
        } ?: 0
        val adSlotBuild = AdSlot.Builder()
            .setCodeId(req.id)
            .setImageAcceptedSize(acceptedWidth, acceptedHeight)
        // Muted with volume 0.7. The fallback info is attached only when it was built.
        val mediationAdSlot = MediationAdSlot.Builder()
            .setMuted(true)
            .setVolume(0.7f)
            .also { slot ->
                mediationSplashInfo?.let { splashInfo ->
                    slot.setMediationSplashRequestInfo(splashInfo)
                }
            }
            .build()
        adSlotBuild.setMediationAdSlot(mediationAdSlot)
        val adSlot = adSlotBuild.build()
        // The 3500 argument is the timeout for this request.
        ttan.loadSplashAd(
            adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    // Load success only reports; showing waits for onSplashRenderSuccess.
                    reportLoad(ad)
                }

                override fun onSplashLoadFail(error: CSJAdError?) {
                    val code = error?.code
                    val msg = error?.msg
                    logger.log("onSplashAdLoadFail=>$code , msg=$msg")
                    // Failure ends the flow so the splash screen does not wait for an ad that
                    // never comes.
                    adEnd()
                }

                override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                    logger.log("onSplashRenderSuccess=>$csjSplashAd")
                    // The listener is bound before the view is shown, so show and close events
                    // reach the report methods and adEnd.
                    bindAdListener(csjSplashAd, activity, req)
                    // The container is cleared and made visible before showSplashView adds the ad
                    // view to it.
                    req.container.removeAllViews()
                    req.container.visibility = View.VISIBLE
                    // 展示广告
                    csjSplashAd.showSplashView(req.container)
                    // 初始化数据
                    csjSplashAd.run {
                        initSplashMinWindowData(activity, this, req.container)
                    }
                    AdDisplay.logEcpmInfo(csjSplashAd.mediationManager)
                }

                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    logger.log("onSplashRenderFail=>$error")
                    adEnd()
                }

            }, 3500
        )
    }

    private fun adEnd(
        activity: Activity? = null,
        splashAd: CSJSplashAd? = null,
        splashContainer: ViewGroup? = null,
    ) {
        // postValue lets this run from any thread; the adState source then recomputes splashState.
        adState.postValue(true)
    }

    private fun report(ad: CSJSplashAd, status: AdRanderStatus) {
        // The placement id falls back to "" when the "prime_rit" entry is missing. The ecpm string
        // is parsed as a float, so "12.5" gives 12.5 and a missing or unparsable value gives 0.
        val rit = ad.mediaExtraInfo["prime_rit"] as String? ?: ""
        val ecpm = ad.mediationManager.showEcpm.ecpm?.toFloatOrNull() ?: 0.0F
        val slotId = ad.mediationManager.showEcpm.slotId ?: ""

        logger.log("onSkippedVideo")
        AdConfig.brige().report(
            status = status,
            adPlacementId = rit, adSourceId = slotId, adType = AdType.SPLASH,
            adnType = AdUtils.getAdnType(slotId),
            ecpm = ecpm
        )
    }

    private fun reportLoad(ad: CSJSplashAd?) {
        if (ad != null) {
            val rit = ad.mediaExtraInfo["prime_rit"] as String? ?: ""
            // Safe calls are used because mediation data may be absent at load time. A missing
            // slotId is sent as the text "null", while getAdnType receives the null itself.
            val slotId = ad.mediationManager?.showEcpm?.slotId
            val ecpm = ad.mediationManager?.showEcpm?.ecpm?.toFloatOrNull() ?: 0.0F
            logger.log("onSkippedVideo")
            AdConfig.brige().report(
                status = AdRanderStatus.LOAD,
                adPlacementId = rit, adSourceId = slotId ?: "null", adType = AdType.SPLASH,
                adnType = AdUtils.getAdnType(slotId),
                ecpm = ecpm
            )
        }
    }

    private fun reportShow(ad: CSJSplashAd) {
        logger.log("开屏广告开始展示")
        report(ad, AdRanderStatus.SHOW)
    }

    private fun reportClick(ad: CSJSplashAd) {
        report(ad, AdRanderStatus.CLICK)
    }

    private fun reportClose(ad: CSJSplashAd) {
        report(ad, AdRanderStatus.CLOSE)
    }

    class SplashObserver(activity: Activity, private val splashVm: CSJSplashVm) :
        Application.ActivityLifecycleCallbacks {
        /**
         * Held weakly so this observer does not keep the activity alive. Callbacks act only when
         * the activity equals this reference.
         */
        private val ref = WeakReference(activity)
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
            splashVm.logger.log("onActivityResumed, activity=$activity, ref=${ref.get()}")
            if (ref.get() == activity) {
                splashVm.logger.log("onActivityResumed, change window status true")
                // Only the bound activity can mark the window visible; other activities, seen
                // through application-wide callbacks, are ignored.
                splashVm.windowState.postValue(true)
            }

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            splashVm.logger.log("onActivityStopped, activity=$activity, ref=${ref.get()}")
            if (ref.get() == activity) {
                splashVm.logger.log("onActivityResumed, change window status false")
                // Stopping marks the window hidden, so splashState cannot become true while the
                // activity is in the background.
                splashVm.windowState.postValue(false)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            if (ref.get() == activity) {
                // After destruction the reference matches no activity, so later callbacks change
                // nothing.
                ref.clear()
            }
        }
    }

    override fun onCleared() {
        // Unregisters only when currentApp was recorded, which happens on the pre-29 branch of
        // bindLifecycle.
        currentApp?.unregisterActivityLifecycleCallbacks(appLifecycleCallback)
        super.onCleared()
    }
}

/*
 * Counts started and created activities to tell when the app goes to the background and when it
 * comes back. When every started activity has stopped, it records the time. The next start after
 * more than 40 seconds away, on any activity other than SplashActivity, opens SplashActivity, and
 * it asks for an ad only for non-VIP users. It receives these callbacks only once it is registered
 * with the Application.
 */
package app.prefs.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.activites.SplashActivity
import com.brivaza.base.utils.log
import com.brivaza.translate_ko.ui.activites.SplashStartIntentInit
import com.drarorix.base.utils.startActivityWithConfig

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    var startedCount: Int = 0

    /**
     * 总共存活的
     */
    var aliveCount = 0

    /**
     * 应用是否已离开
     */
    var inBackground = false

    var backgroundSinceMillis = 0L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        log("onActivityCreated")
        aliveCount++
    }

    override fun onActivityStarted(activity: Activity) {
        log("onActivityStarted")
        startedCount++
        if (inBackground) {
            log("back2App")
            if (activity is SplashActivity) {
                log("repeat splash")
            } else {
                // 40000 ms is 40 seconds. Leaving at t=0 and returning at t=45000 shows the
                // splash, while returning at t=30000 does not.
                if (System.currentTimeMillis() - backgroundSinceMillis > 40000) {
                    val needAd = !UserManager.getUserAsset().isVip()
                    activity.startActivityWithConfig(SplashActivity::class.java, SplashStartIntentInit(false, false, needAd))
                }
            }
            // This is cleared in every branch, so only the first start after returning counts as a
            // return.
            inBackground = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        log("onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        log("onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        log("onActivityStopped")
        startedCount--
        if (startedCount <= 0) {
            // Clamped to zero so an unmatched stop cannot push the count negative.
            startedCount = 0
            log("leaveApp")
            inBackground = true
            backgroundSinceMillis = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        log("onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        aliveCount--
        log("onActivityDestroyed")
        if (aliveCount <= 0) {
            aliveCount = 0
            // With no activity alive, the next launch is not treated as a return from the
            // background.
            inBackground = false
            log("all destoryed")
        }
    }
}

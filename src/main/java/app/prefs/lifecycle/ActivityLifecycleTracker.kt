package app.prefs.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.activites.SplashActivity
import f.a0.t

/**
 * Counts started and alive activities to tell when the app leaves and returns.
 */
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
        t.M2(this, "onActivityCreated")
        aliveCount++
    }

    override fun onActivityStarted(activity: Activity) {
        t.M2(this, "onActivityStarted")
        startedCount++
        if (inBackground) {
            t.M2(this, "back2App")
            // A splash activity starting on return opens no second splash.
            if (activity is SplashActivity) {
                t.M2(this, "repeat splash")
            } else {
                // After more than 40000 ms (40 s) away, the splash is shown again, with an ad only
                // for users who are not VIP.
                if (System.currentTimeMillis() - backgroundSinceMillis > 40000) {
                    val needAd = !UserManager.userAsset.isVip()
                    SplashActivity.start(activity, false, false, needAd)
                }
            }
            // Cleared on every return, so the splash check runs at most once per background stay.
            inBackground = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        t.M2(this, "onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        t.M2(this, "onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        t.M2(this, "onActivityStopped")
        startedCount--
        if (startedCount <= 0) {
            startedCount = 0
            t.M2(this, "leaveApp")
            inBackground = true
            backgroundSinceMillis = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        t.M2(this, "onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        aliveCount--
        t.M2(this, "onActivityDestroyed")
        if (aliveCount <= 0) {
            aliveCount = 0
            // With every activity destroyed, the next start counts as a fresh launch rather than a
            // return.
            inBackground = false
            t.M2(this, "all destoryed")
        }
    }
}

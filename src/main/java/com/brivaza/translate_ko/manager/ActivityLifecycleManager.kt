/*
 * Counts started and created activities to tell when the whole app moves to the background and
 * when it comes back, and reopens SplashActivity on return after a long absence. When startCount
 * falls to zero, leaveApp sets isRunInBackground and stores the time. The next onActivityStarted
 * then calls back2App and clears the flag. When createCount falls to zero, the flag is cleared as
 * well, so a later fresh launch is not treated as a return.
 */
package com.brivaza.translate_ko.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.brivaza.base.utils.log
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.activites.SplashActivity

class ActivityLifecycleManager : Application.ActivityLifecycleCallbacks {
    var createCount = 0
    var startCount = 0
    var isRunInBackground: Boolean = false
    var backgroudRecoder = 0L

    private fun back2App(activity: Activity) {
        log("back2App")
        // A returning SplashActivity does not open another splash on top of itself.
        if (activity is SplashActivity) {
            log("repeat splash")
            return
        }
        // For example, if the app left at 0 s and returns at 30 s, no splash is shown; if it
        // returns at 45 s, the splash is shown.
        val nowTime = System.currentTimeMillis()
        // Show the splash again only after more than 40 seconds in the background
        if (nowTime - backgroudRecoder > 40 * 1000) {
            SplashActivity.start(
                activity,
                showWelcome = false,
                useFinish = false,
                loadAd = !UserManager.getUserAsset().isVip()
            )
        }

    }

    private fun leaveApp(activity: Activity) {
        log("leaveApp")
        isRunInBackground = true
        backgroudRecoder = System.currentTimeMillis()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        log("onActivityCreated")
        createCount++
    }
    override fun onActivityDestroyed(activity: Activity) {
        createCount--
        log("onActivityDestroyed")
        // Clamping at zero keeps unbalanced callbacks from driving the count negative.
        if (createCount <= 0) {
            createCount = 0
            isRunInBackground = false
            log("all destoryed")
        }
    }

    override fun onActivityPaused(activity: Activity) {
        log("onActivityPaused")
    }

    override fun onActivityResumed(activity: Activity) {
        log("onActivityResumed")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        log("onActivitySaveInstanceState")
    }

    override fun onActivityStarted(activity: Activity) {
        log("onActivityStarted")
        startCount++
        if (isRunInBackground) {
            back2App(activity)
            // The flag is cleared after the check, so only the first start after a return can
            // trigger back2App.
            isRunInBackground = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        log("onActivityStopped")
        startCount--
        if (startCount <= 0) {
            startCount = 0
            leaveApp(activity)
        }
    }
}

/*
 * Tells when the app comes back to the foreground after being away for longer than `duration`.
 * `startCount` rises and falls with each activity start and stop; reaching zero marks the app as
 * in the background and records the time. The next start compares the elapsed time with `duration`
 * and may call `onBackApp`. `createCount` follows creates and destroys, and clears the background
 * flag once every activity is gone, so a cold restart does not count as a return.
 */
package com.brivaza.base.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.brivaza.base.utils.log

class ActivityLifecycleManager(
    var duration: Long,
    val onBackApp: (activity: Activity) -> Unit,
) : Application.ActivityLifecycleCallbacks {

    var isRunInBackground = false
    var startCount = 0
    var createCount = 0
    private var backgroundRecorder = 0L

    override fun onActivityStopped(activity: Activity) {
        log(msg = "onActivityStopped")
        startCount--
        if (startCount <= 0) {
            // Clamped so that a stop without a matching counted start cannot push the counter
            // negative and delay the next background detection.
            startCount = 0
            leaveApp(activity)
        }
    }

    private fun leaveApp(activity: Activity) {
        log(msg = "leaveApp")
        isRunInBackground = true
        backgroundRecorder = System.currentTimeMillis()
    }

    private fun back2App(activity: Activity) {
        log(msg = "back2App")
        // With a duration of 30000, a return after 45000 ms triggers the callback and a return
        // after 10000 ms does not; the comparison is strict, so exactly 30000 does not trigger it.
        if (System.currentTimeMillis() - backgroundRecorder > duration) {
            this@ActivityLifecycleManager.onBackApp(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        log(msg = "onActivityStarted")
        startCount++
        if (isRunInBackground) {
            // Must run before the flag is cleared; only the first start after leaving checks the
            // elapsed time.
            back2App(activity)
            isRunInBackground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        log(msg = "onActivitySaveInstanceState")
    }

    override fun onActivityResumed(activity: Activity) {
        log(msg = "onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        log(msg = "onActivityPaused")
    }

    override fun onActivityDestroyed(activity: Activity) {
        --createCount
        log(msg = "onActivityDestroyed")
        if (createCount <= 0) {
            createCount = 0
            // Clearing the flag here means the next `onActivityStarted` skips `back2App` entirely.
            isRunInBackground = false
            log(msg = "all destoryed")
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        log(msg = "onActivityCreated")
        createCount++
    }
}

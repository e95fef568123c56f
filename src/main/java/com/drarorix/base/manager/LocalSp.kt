/*
 * Keeps per-device flags and timestamps in the SharedPreferences store "LocalSp" through
 * SpManager, covering first-run status, comment prompts, an ignored update version, a daily
 * feedback cap and the user-agreement flag. Some checks write while they read, so calling them
 * changes what later calls return.
 */
package com.drarorix.base.manager

import app.engine.AppPrefs
import com.drarorix.base.TransBaseApp
import com.brivaza.base.utils.YMDH

object LocalSp {

    private val spManager = SpManager("LocalSp")

    /**
     * The first call stores the current time and returns true; later calls return true only within
     * 24 hours of that stored time.
     */
    fun isNewUser(): Boolean {
        val time = spManager.get("first_lauch_time", 0L)
        if (time == 0L) {
            spManager.put("first_lauch_time", System.currentTimeMillis())
            return true
        }
        return System.currentTimeMillis() - time < DAY_MS

    }

    /**
     * Returns true only if staticsComment last ran 5 or more days ago, the app launched at least 2
     * minutes ago and the last true answer was 2 or more days ago; a true answer stores the time,
     * so two calls in a row give true, then false.
     */
    fun needNotifyComment() : Boolean {
        val lastOpenComment = spManager.get("open_comment", 0L)
        if (System.currentTimeMillis() - lastOpenComment < DAY_MS * 5) {
            return false
        }

        if (System.currentTimeMillis() - TransBaseApp.LAUNCH_TIME < 1000 * 60 * 2) {
            // too short
            return false
        }

        val comment = spManager.get("last_notify_comment", 0L)
        if (System.currentTimeMillis() - comment < DAY_MS * 2) {
            return false
        }

        spManager.put("last_notify_comment", System.currentTimeMillis())
        return true
    }



    fun staticsComment() {
        spManager.put("open_comment", System.currentTimeMillis())
    }


    /**
     * Only one version is remembered, and each call replaces the previous one.
     */
    fun ignoreUpdate(code: Int) {
        spManager.put("ignore_update_version", code.toString())
    }

    fun isIgnoreVersion(code: Int): Boolean {
        val ignore = spManager.get("ignore_update_version", "")
        return ignore == code.toString()
    }


    private const val DAY_MS = 24 * 60 * 60 * 1000L

    fun canFeedBack(): Boolean {
        val day = System.currentTimeMillis().YMDH
        val num = spManager.get("feedback_statics", "")
        if (!num.startsWith(day)) {
            return true
        }
        // The stored value is the day prefix, an underscore, then a count, so reading skips the
        // prefix length plus 1; for "<day>_3" the count is 3, below 5, so feedback is allowed, and
        // an unreadable count is treated as 0.
        val numStr = num.subSequence(day.length + 1, num.length)
        val numInt = numStr.toString().toIntOrNull() ?: 0
        return numInt < 5
    }

    /**
     * Raises today's count by one, restarting at 1 when the stored prefix is not the current day.
     */
    fun staticFeedBack() {
        val day = System.currentTimeMillis().YMDH
        val num = spManager.get("feedback_statics", "")
        var inputKey = 0
        if (num.startsWith(day)) {
            val numInt = num.subSequence(day.length + 1, num.length).toString().toIntOrNull()
            if (numInt != null) {
                inputKey = numInt
            }
        }
        inputKey++
        val inputKeyStr = "${day}_${inputKey}"

        spManager.put("feedback_statics", inputKeyStr)
    }


    fun needShowAgrre(): Boolean {
        return !spManager.get("userAgreeConfirm", false)
    }

    fun userAgreeConfirm() {
        spManager.put("userAgreeConfirm", true)
    }

    /** The choice of MinorAgreeDialog, which the splash and the 我的 tab store in AppPrefs' "LocalSp" store. */
    fun isMinorMode(): Boolean = AppPrefs.prefs.prefs.getBoolean("minor_mode", false)


}

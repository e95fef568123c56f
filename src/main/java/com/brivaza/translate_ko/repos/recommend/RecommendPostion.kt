/*
 * Each constant is a place where recommended apps can appear, keyed by its position string.
 * checkCanLoad allows showing only if four checks pass: the remote flag is not false, more than
 * two hours have elapsed, a stored snooze deadline has passed, and the close count is under five.
 * The deadline and count live in shared preferences under keys prefixed with the position, and
 * close raises the count. load passes the position to the repository.
 */
package com.brivaza.translate_ko.repos.recommend

import com.brivaza.translate_ko.App
import com.drarorix.base.manager.AppConfig
import app.engine.AppPrefs
import app.util.JsonUtils
import common.util.CommonUtils

/**
 * The default snooze is one day in milliseconds; TRANS uses five days.
 */
enum class RecommendPostion(val position: String, val delayDuration: Long = 24 * 60 * 60 * 1000L) {
    TRANS("trans_recommend", 5 * 24 * 60 * 60 * 1000L),
    SETTING_RECOMMEND("setting_recommend") {
        override fun showInstallApp() = false
    }
    ;

    val KEY_CLOSE_TIMES = "Recommend_close_times"

    val KEY_RECOMMEND_DELAY = "Recommend_close_delay"
    val TIMES_TO_DELAY = 5

    open fun showInstallApp() = true

    /**
     * Two hours in milliseconds, compared against CommonUtils.elapsedMillis.
     */
    private val RECOMMEND_USER_DURATION = 2 * 60 * 60 * 1000L

    private fun canShowRecommendUser() =
        CommonUtils.elapsedMillis(App.context) > RECOMMEND_USER_DURATION

    private fun getCloseTimes(): Int {
        val store = AppPrefs.store
        // For TRANS, this reads the key "trans_recommendRecommend_close_times".
        val key = position + KEY_CLOSE_TIMES
        var closeTimes = 0
        try {
            closeTimes = store.sp.getInt(key, closeTimes)
        } catch (e: Exception) {
            e.printStackTrace()
            // drop a stored value that cannot be read
            store.remove(key)
        }
        return closeTimes
    }

    private fun getDelayTime(): Long {
        val store = AppPrefs.store
        val key = position + KEY_RECOMMEND_DELAY
        var delayTime = 0L
        try {
            delayTime = store.sp.getLong(key, delayTime)
        } catch (e: Exception) {
            e.printStackTrace()
            // drop a stored value that cannot be read
            store.remove(key)
        }
        return delayTime
    }

    /**
     * Sets the deadline to now plus delayDuration and resets the close count to 0, using two
     * separate commits.
     */
    private fun setDelayLoad() {
        val delayEditor = AppPrefs.store.sp.edit()
        print("put long")
        delayEditor.putLong(position + KEY_RECOMMEND_DELAY, System.currentTimeMillis() + delayDuration)
        delayEditor.commit()
        val timesEditor = AppPrefs.store.sp.edit()
        timesEditor.putInt(position + KEY_CLOSE_TIMES, 0)
        timesEditor.commit()
    }


    fun checkCanLoad(): Boolean {
        // A non-Boolean config value is serialized back to JSON and parsed as a Boolean; if
        // parsing fails, the result is null.
        val config: Boolean? =
            AppConfig.commonConfig?.get("show_recommend")?.let { v ->
                if (v is Boolean) v else {
                    val json = JsonUtils.toJson(v)
                    try {
                        JsonUtils.gson.fromJson(
                            json,
                            BooleanTypeToken().type
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
        // Only an explicit false blocks loading; a missing or unparsable flag lets the other
        // checks decide.
        if (config == false) return false
        if (!canShowRecommendUser()) {
            return false
        }
        if (getDelayTime() > System.currentTimeMillis()) {
            return false
        }

        // After five closes the count is 5, so TRANS snoozes until now plus five days and returns
        // false. Once the snooze ends, the reset count of 0 lets it show again.
        if (getCloseTimes() >= TIMES_TO_DELAY) {
            setDelayLoad()
            return false
        }
        return true
    }

    fun close() {
        // Adds one dismissal, which checkCanLoad later compares against TIMES_TO_DELAY.
        val closeTimes = getCloseTimes()
        val editor = AppPrefs.store.sp.edit()
        editor.putInt(position + KEY_CLOSE_TIMES, closeTimes + 1)
        editor.commit()
    }

    open suspend fun load(): RecommendAppList? = RecommendAppRepo.loadRecommend(this)
}

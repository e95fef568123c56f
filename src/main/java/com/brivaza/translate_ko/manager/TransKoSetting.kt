package com.brivaza.translate_ko.manager

import com.brivaza.translate_ko.utils.Time
import com.drarorix.base.manager.SpManager
import java.util.concurrent.TimeUnit

object TransKoSetting {
    val sp = SpManager("TransKoSetting")

    // The same "LocalSp" preferences LocalSp keeps.
    private val localSp = SpManager("LocalSp")

    fun saveRequirePermission(){
        sp.put("RequirePermission", System.currentTimeMillis())
    }

    /**
     * 刚打开app 不用请求, 间隔一个小时，才去请求
     */
    fun canRequirePermission():Boolean{
        val firstLaunchTime = lauchTime()
        // No permission request in the first hour after first launch.
        if(System.currentTimeMillis() - firstLaunchTime< TimeUnit.HOURS.toMillis(1)){
            return false
        }
        // A missing timestamp reads as 0L, so the first request is allowed once that hour has
        // passed.
        return System.currentTimeMillis() - sp.get("RequirePermission",0L)>= TimeUnit.HOURS.toMillis(1)
    }

    /**
     * Returns the first launch time, recording the current time if none is stored yet.
     */
    fun lauchTime(): Long {
        var launchTime = localSp.get("first_ja_lauch_time", 0L)
        // 0L marks "not yet recorded". The first call stores the current time.
        if (launchTime == 0L) {
            launchTime = Time.getSyncedTime()
            localSp.put("first_ja_lauch_time", launchTime)
        }
        return launchTime
    }
}

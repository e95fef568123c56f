/*
 * Holds app-wide singleton state; init must run before context or fileProvider are read, and it
 * also initializes MMKV.
 */
package com.brivaza.base

import android.annotation.SuppressLint
import android.content.Context
import com.brivaza.base.tracker.Tracker
import com.tencent.mmkv.MMKV

@SuppressLint("StaticFieldLeak")
object JaBaseApp {
    /**
     * 初始化信息
     */
    lateinit var context: Context
    lateinit var fileProvider: String

    fun init(context: Context) {
        JaBaseApp.context = context
        // For package com.example the authority becomes com.example.fileprovider.
        fileProvider = context.packageName + ".fileprovider"
        MMKV.initialize(context)
    }

    /**
     * 统计信息
     */
    var tracker: Tracker? = null

    /**
     * 确认隐私协议后
     */
    fun afterAgree(context: Context) {
    }

}

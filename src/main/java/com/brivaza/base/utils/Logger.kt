// Tagged debug logger of the base library with an on/off switch (callers also name it AppLogger and DebugLogger).
package com.brivaza.base.utils

import android.util.Log

open class Logger(var tag: String = "Logger", var enabled: Boolean = true) {

    fun log(msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    fun d(msg: String) = log(msg)

    fun v(msg: String) {
        if (enabled) Log.v(tag, msg)
    }

    fun info(msg: String) {
        if (enabled) Log.i(tag, msg)
    }

    fun write(msg: String) = log(msg)

    companion object {
        @JvmStatic
        fun create(tag: String, enabled: Boolean): Logger = Logger(tag, enabled)
    }
}

typealias AppLogger = Logger

typealias DebugLogger = Logger

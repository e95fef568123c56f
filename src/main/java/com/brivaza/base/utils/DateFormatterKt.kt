/*
 * Adds Long and String extensions that format epoch milliseconds with shared SimpleDateFormat
 * instances, built on first use, and parse server timestamps back.
 */
@file:JvmName("DateFormatterKt")

package com.brivaza.base.utils

import java.text.SimpleDateFormat
import java.util.Locale

val Long.counterStr: String
    get() = DateFormatter.formatCounter(this)

/**
 * No pattern is given, so this uses SimpleDateFormat's default pattern and locale.
 */
private val TIME_FORMATTER by lazy {
    SimpleDateFormat()
}

val Long.TimeStr: String
    get() {return TIME_FORMATTER.format(this) }

private val YMD_FORMATTER by lazy {
    SimpleDateFormat("y-M-d", Locale.getDefault())
}

val Long.YMD: String
    get() {return YMD_FORMATTER.format(this) }

private val YMDH_FORMATTER by lazy {
    SimpleDateFormat("y-M-d-H", Locale.getDefault())
}
val Long.YMDH: String
    get() {return YMDH_FORMATTER.format(this) }

private val YMDHM_FORMATTER by lazy {
    SimpleDateFormat("y-M-d H:m", Locale.getDefault())
}
val Long.YMDHM: String
    get() {return YMDHM_FORMATTER.format(this) }

private val SERVER_FORMATTER =SimpleDateFormat("y-M-d H:m:s", Locale.CHINA)
/**
 * Parsing uses the fixed Locale.CHINA formatter; a parse failure, including a null result, is
 * printed and yields 0.
 */
fun String.serverTimeToLong(): Long {
    return try {
        SERVER_FORMATTER.parse(this)!!.time
    }catch (e :Exception){
        e.printStackTrace()
        0
    }
}

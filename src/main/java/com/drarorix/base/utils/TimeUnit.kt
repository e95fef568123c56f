/*
 * Time units with a Chinese display name and an English name, each converting to milliseconds
 * through toMs. The larger fixed units build on smaller ones, and MONTH uses the length of the
 * current calendar month.
 */
package com.drarorix.base.utils

import java.util.Calendar

enum class TimeUnit(
    val displayName: String,
    val enName: String,
) {
    UNKNOW("未知", "none") {
        override fun toMs() = 0L
    },
    MS("毫秒", "ms") {
        override fun toMs() = 1L
    },
    SECOND("秒", "second") {
        override fun toMs() = 1000L
    },
    MINUTE("分钟", "minute") {
        override fun toMs() = 60 * 1000L
    },
    HOUR("小时", "hour") {
        override fun toMs() = MINUTE.toMs() * 60
    },
    DAY("天", "day") {
        override fun toMs() = HOUR.toMs() * 24
    },
    WEEK("周", "week") {
        override fun toMs() = DAY.toMs() * 7
    },
    MONTH("月", "month") {
        override fun toMs(): Long {
            val cal = Calendar.getInstance()
            cal.run {
                // Moving to the next month, setting day 1 and stepping back one day lands on this
                // month's last day. April gives 30, so the result is 30 × 86,400,000 ms.
                add(Calendar.MONTH, 1)
                set(Calendar.DAY_OF_MONTH, 1)
                add(Calendar.DAY_OF_MONTH, -1)
            }
            val day = cal.get(Calendar.DAY_OF_MONTH)
            return DAY.toMs() * day
        }
    };

    companion object {

    }

    abstract fun toMs(): Long

    fun toMs(times: Int): Long = this.toMs()* times
}

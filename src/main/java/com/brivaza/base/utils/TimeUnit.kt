/*
 * Defines time units, each with a per-unit length in milliseconds, where value gives the ordering
 * from smallest to largest. The fixed units are built by multiplying the length of the unit before
 * them. MONTH is recomputed on every call from the number of days in the current calendar month.
 * The overloads scale the per-unit length by a count.
 */
package com.brivaza.base.utils

import java.util.Calendar

/**
 * 时间单位
 */
enum class TimeUnit(
    /** 单位中文名 */
    val displayName: String,
    /** 单位值，越小单位越小 */
    val value: Int,
    /** 单位英文名 */
    val enName: String
) {

    /**
     * Returns 0, so every conversion of UNKNOW yields 0.
     */
    UNKNOW("未知", -1, "none") {
        override fun toMs(): Long = 0L
    },


    MS("毫秒", 0, "ms") {
        override fun toMs(): Long = 1L
    },

    SECOND("秒", 1, "second") {
        override fun toMs(): Long = 1000L
    },

    MINUTE("分钟", 2, "minute") {
        // This uses SECOND, which is declared earlier and so is already initialised: 60 × 1000 =
        // 60,000 ms. The chain continues with HOUR at 3,600,000, DAY at 86,400,000 and WEEK at
        // 604,800,000.
        private val mValue = 60 * SECOND.toMs()
        override fun toMs(): Long = mValue
    },

    HOUR("小时", 3, "hour") {
        private val mValue = 60 * MINUTE.toMs()
        override fun toMs(): Long = mValue
    },

    DAY("天", 4, "day") {
        private val mValue = 24 * HOUR.toMs()
        override fun toMs(): Long = mValue
    },

    WEEK("周", 5, "week") {
        private val mValue = 7 * DAY.toMs()
        override fun toMs(): Long = mValue
    },

    /** 月的天数不固定，按当前月份的天数计算 */
    MONTH("月", 6, "month") {
        override fun toMs(): Long {
            val calendar = Calendar.getInstance()
            // Moving to the next month before setting the day to 1 avoids the clamping of long
            // months. Stepping back one day then lands on the last day of the current month. For a
            // 30-day month the result is 30 × 86,400,000 = 2,592,000,000 ms.
            calendar.add(Calendar.MONTH, 1)
            calendar.set(Calendar.DAY_OF_MONTH, 1)//设置为1号,当前日期既为本月第一天
            calendar.add(Calendar.DATE, -1)//加-1天，为上个月的最后一天
            val maxDays = calendar.get(Calendar.DAY_OF_MONTH) //上个月的最后一天
            return maxDays * DAY.toMs()
        }
    };

    /**
     * 转换为毫秒数
     */
    abstract fun toMs(): Long

    /** 转换到毫秒单位，转换时会乘以[value] */
    fun toMs(value: Int): Long = toMs() * value

    /** 转换到毫秒单位，转换时会乘以[value] */
    fun toMs(value: Double): Long = (toMs() * value).toLong()

    companion object
}

/*
 * Calendar helpers for weekday names, day boundaries, natural-day differences and Monday-based
 * week ranges, all in the default time zone via Calendar.getInstance(). The Calendar overloads of
 * resetDayStart and resetDayEnd change their argument in place; the Long overloads wrap a fresh
 * Calendar and return its millis, and the week methods build on the Calendar ones.
 */
package com.brivaza.base.utils

import java.util.Calendar
import kotlin.math.abs
import kotlin.math.ceil

object DateUtils {

    /**
     * Index 0 is empty because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
     */
    val WEEK_DAY = arrayOf("","日","一","二","三","四","五","六")
    private val LOCAL_WEEK_DAY = arrayOf("","一","二","三","四","五","六","日")

    fun getWeekDay(time: Long): String{
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val i = calendar[Calendar.DAY_OF_WEEK]
        return WEEK_DAY[i]
    }

    /**
     * 周
     * */
    fun getWeekDay(cal: Calendar): String{
        return WEEK_DAY[cal[Calendar.DAY_OF_WEEK]]
    }

    /**
     * 获取指定日期
     * @param year 年
     * @param month 月，从1开始
     * @param day日
     * @param hour 小时
     * @param minute 分钟
     * @param second 秒
     * @param ms 毫秒
     * @return 指定日期的[Calendar]
     * */
    fun getCalendar(
        year: Int,
        month: Int,
        day: Int,
        hour: Int = 0,
        minute: Int = 0,
        second: Int = 0,
        ms: Int = 0
    ): Calendar {
        val keep = Calendar.getInstance()
        // Calls Calendar.set(year, month, day, hour, minute, second); month is shifted because
        // Calendar months start at 0.
        keep[year, month - 1, day, hour, minute] = second
        keep[Calendar.MILLISECOND] = ms
        return keep
    }

    /**
     * 将时间戳重置到当天开始时
     * @param time 时间毫秒
     * @return 当天开始时刻
     * */
    fun resetDayStart(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 将时间戳重置到当天结束时
     * @param time 毫秒
     * @return 当天结束时刻 毫秒
     * */
    fun resetDayEnd(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        resetDayEnd(calendar)
        return calendar.timeInMillis
    }

    /**
     * 毫秒 与当前时间差
     * @param end 毫秒
     * @return 与现在时间差
     * */
    fun betweenNow(end: Long): String {
        val betweenDay = betweenDay(System.currentTimeMillis(), end)
        return when (betweenDay) {
            -2 -> "前天"
            -1 -> "昨天"
            0 -> "今天"
            1 -> "明天"
            2 -> "后天"
            else -> if (betweenDay > 0) "${betweenDay}天后" else "${abs(betweenDay)}天前"
        }
    }

    /**
     * 返回两个时间之间相差的天数,按自然日计算
     * */
    fun betweenDay(start: Long, end: Long): Int {
        val startDay = resetDayStart(start)
        val endDay = resetDayStart(end)
        // Both ends are moved to midnight first, so 23:00 one day to 01:00 the next counts as 1
        // day although only two hours apart.
        return  ceil((endDay - startDay) / 86400000.0).toInt()
    }
    /**是否是同一天*/
    fun isSameDay(time1: Long, time2: Long): Boolean {
        return resetDayStart(time1) == resetDayStart(time2)
    }

    /**
     * 将日期重置到当天结束时刻
     * @param time 时间
     * */
    fun resetDayEnd(time: Calendar) {
        // Moving to the next day's start and stepping back one millisecond lands on 23:59:59.999
        // of the original day.
        time.add(Calendar.DAY_OF_MONTH, 1)
        resetDayStart(time)
        time.add(Calendar.MILLISECOND, -1)
    }

    /**
     * 将日期重置到当天开始
     * @param cal 时间
     * */
    fun resetDayStart(cal: Calendar) {
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
    }

    /**
     * 将当前时间的下周开始时间
     *
     * @param cal 当前时间
     * */
    fun nextWeekStart(cal: Calendar, weekTimes: Int = 1) {
        cal.add(Calendar.DAY_OF_MONTH, 7 * weekTimes)
        val dayOfWeek = cal[Calendar.DAY_OF_WEEK]
        // DAY_OF_WEEK is 2 for Monday, so addDay is the days back to Monday; Sunday (1) gives -1
        // and becomes 6, and Wednesday (4) steps back 2. Weeks thus start on Monday whatever the
        // locale, and weekTimes 0 gives the current week's Monday.
        val addDay = dayOfWeek - 2
        val day = if (addDay < 0) {
            dayOfWeek + 5
        } else {
            addDay
        }
        cal.add(Calendar.DAY_OF_MONTH, -day)
        resetDayStart(cal)
    }

    fun nextWeekEnd(cal: Calendar, weekTimes: Int = 1) {
        nextWeekStart(cal, weekTimes)
        // Monday plus six days is Sunday, which is then pushed to its last millisecond.
        cal.add(Calendar.DAY_OF_MONTH, 6)
        resetDayEnd(cal)
    }

}

/*
 * Turns a millisecond count into Chinese duration text, either as unit-labelled parts or as a
 * zero-padded clock string. Both methods peel off days, hours, minutes and seconds in turn,
 * dividing by each TimeUnit's toMs() and subtracting the whole part before moving on.
 */
package com.brivaza.base.utils

object DateFormatter {

    /**
     * 格式化持续时间
     * @param counter [Long]
     * @param unit 最小展示单位
     */
    @JvmStatic
    fun formatDuration(counter: Long, unit: TimeUnit): String {
        // Stops after the part whose unit's ordinal is at or past the requested unit; zero hours
        // and minutes are skipped while seconds are always written, so two HOUR.toMs() plus three
        // SECOND.toMs() with unit SECOND gives "2小时3秒".
        var duration = counter
        val sb = StringBuilder()
        val dayUnit = TimeUnit.DAY
        // Greater or equal, so exactly one day's worth of ms gets a day part of its own.
        if (duration >= dayUnit.toMs()) {
            val dayCount = duration / dayUnit.toMs()
            duration -= dayUnit.toMs(dayCount.toInt())
            sb.append("${dayCount}天")
        }
        // With unit DAY, a counter under one day returns an empty string.
        if (unit.ordinal >= dayUnit.ordinal) {
            return sb.toString()
        }
        val hourUnit = TimeUnit.HOUR
        val hourCount = duration / hourUnit.toMs()
        duration -= hourUnit.toMs(hourCount.toInt())
        if (hourCount > 0) {
            sb.append("${hourCount}小时")
        }
        if (unit.ordinal >= hourUnit.ordinal) {
            return sb.toString()
        }
        val minuteUnit = TimeUnit.MINUTE
        val minuteCount = duration / minuteUnit.toMs()
        duration -= minuteUnit.toMs(minuteCount.toInt())
        if (minuteCount > 0) {
            sb.append("${minuteCount}分")
        }
        if (unit.ordinal >= minuteUnit.ordinal) {
            return sb.toString()
        }
        val secondUnit = TimeUnit.SECOND
        val secondCount = duration / secondUnit.toMs()
        duration -= secondUnit.toMs(secondCount.toInt())
        sb.append("${secondCount}秒")
        if (unit.ordinal >= secondUnit.ordinal) {
            return sb.toString()
        }
        // Only reached when unit is finer than SECOND; a non-zero leftover below one second is
        // shown as milliseconds.
        if (duration > 0) {
            sb.append("${duration}毫秒")
        }
        return sb.toString()
    }

    /**
     * 格式化持续时间
     * @param counter [Long]
     */
    @JvmStatic
    fun formatCounter(counter: Long): String {
        var duration = counter
        val sb = StringBuilder()
        val dayUnit = TimeUnit.DAY
        // Greater or equal, so exactly one day gets a day prefix of its own.
        if (duration >= dayUnit.toMs()) {
            val dayCount = duration / dayUnit.toMs()
            duration -= dayUnit.toMs(dayCount.toInt())
            sb.append("${dayCount}天")
        }
        // The pattern goes after any day text, so the day prefix is kept literally and hours stay
        // below one day, e.g. one DAY.toMs() plus 61 SECOND.toMs() formats as "1天00:01:01".
        sb.append("%02d:%02d:%02d")
        val hourUnit = TimeUnit.HOUR
        val hourCount = duration / hourUnit.toMs()
        duration -= hourUnit.toMs(hourCount.toInt())
        val hour = hourCount.toInt()

        val minuteUnit = TimeUnit.MINUTE
        val minuteCount = duration / minuteUnit.toMs()
        duration -= minuteUnit.toMs(minuteCount.toInt())
        val minute = minuteCount.toInt()
        val secondUnit = TimeUnit.SECOND
        val secondCount = duration / secondUnit.toMs()
        duration -= secondUnit.toMs(secondCount.toInt())
        val second = secondCount.toInt()
        // Any sub-second remainder does not appear in the result.
        return String.format(sb.toString(), hour, minute, second)
    }

}

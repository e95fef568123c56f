/*
 * Counts back presses that come within 500 ms of the previous one and reports each count and
 * whether maxCount is reached.
 */
package com.brivaza.base.utils

/**
 * 处理多击两次后退时的状态存储
 *
 */
class MultiBackExit(val maxCount: Int, var listener: ((count: Int, shouldExit: Boolean) -> Unit)? = null) {

	var count = 0
	var lastTime = 0L

	fun onBack() {
		val ct = System.currentTimeMillis()
		val dlt = ct - lastTime
		if (dlt < 500L) {
			count++
		} else {
			count = 1
		}
		lastTime = ct

		listener?.invoke(count, count >= maxCount)
	}
}

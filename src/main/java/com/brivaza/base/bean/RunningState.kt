/*
 * Four task states: FAIL and SUCCESS both report complete, only SUCCESS reports success, and only
 * RUNNING reports running.
 */
package com.brivaza.base.bean

enum class RunningState(
    val running: Boolean = false,
    val complete: Boolean = false,
    val success: Boolean = false,
) {
    IDLE,
    RUNNING(running = true),
    FAIL(complete = true),
    SUCCESS(complete = true, success = true);

    val isComplete: Boolean
        get() = complete

    val isFail: Boolean
        get() = this == FAIL

    open val isRunning: Boolean
        get() = running
}

// Counts quick successive taps on a view and reports each tap with its count in the series.
package com.drarorix.base.utils

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * onTap gets the view and the tap's number in the current series (taps less than 500 ms apart);
 * a false answer ends the series. Touches are not consumed.
 */
class TouchListenerAdapter(private val onTap: (v: View, count: Int) -> Boolean) : View.OnTouchListener {
    private var count = 0
    private var lastTap = 0L

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val now = SystemClock.uptimeMillis()
            count = if (now - lastTap <= 500) count + 1 else 1
            lastTap = now
            if (!onTap(v, count)) {
                count = 0
            }
        }
        return false
    }
}

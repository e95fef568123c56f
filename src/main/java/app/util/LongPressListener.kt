/*
 * Reports press start and end to a callback and turns short taps into clicks on the given view.
 * Down reports true and stamps the time. Up, cancel or outside reports false and also restamps the
 * time, and an up arriving under 500 ms after the previous stamp calls performClick. Every event
 * is consumed.
 */
package app.util

import android.view.MotionEvent
import android.view.View
import common.util.CommonUtils

internal class LongPressListener(
    private val pressCallback: (Boolean) -> Unit,
    private val view: View
) : View.OnTouchListener{
    private var lastPressTime = 0L
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if(event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL || event.action== MotionEvent.ACTION_OUTSIDE){
            CommonUtils.log(this, "viewBindTouch", "长按结束");
            pressCallback.invoke(false);
            val currentTime = System.currentTimeMillis()
            val durationSinceLastRelease = currentTime - lastPressTime

            if(event.action == MotionEvent.ACTION_UP && durationSinceLastRelease < 500) {
                view.performClick();
            }

            lastPressTime = currentTime
        }
        if(event.action == MotionEvent.ACTION_DOWN){
            CommonUtils.log(this, "viewBindTouch", "开始长按");
            pressCallback.invoke(true);
            lastPressTime = System.currentTimeMillis()
        }
        return true;
    }

}

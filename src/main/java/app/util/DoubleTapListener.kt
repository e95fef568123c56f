/*
 * Counts rapid consecutive taps on a view and passes the running count to a callback on each quick
 * tap. A release under 300 ms after the press counts as a tap. Taps under 500 ms apart extend the
 * count, and a later tap restarts it at 1. A slow press resets the count to 0. Every event is
 * consumed, whatever the callback returns.
 */
package app.util

import android.view.MotionEvent
import android.view.View

class DoubleTapListener(private val callback: (View, Int) -> Boolean): View.OnTouchListener{
    private var pressTime = 0L
    private var lastClickTime = 0L
    var clickCount = 0

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        println("onTouch: ${event?.action}")
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                val currentTime = System.currentTimeMillis()
                if(currentTime - pressTime < 300){
                    // 连续点击超过300ms, 不计入连击
                    if(currentTime - lastClickTime < 500){ // 连击间隔<500ms的
                        clickCount += 1
                    }else{
                        clickCount = 1
                    }
                    lastClickTime = currentTime
                    callback.apply {
                        if(invoke(v!!, clickCount)){
                            return true
                        }
                    }
                } else {
                    lastClickTime = 0
                    clickCount = 0
                }
                pressTime = 0
            }
        }
        return true
    }
}

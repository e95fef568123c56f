/*
 * Attaches a touch listener that reports press and release, with the touch point, to a callback,
 * and fires a click itself for short taps.
 */
package com.brivaza.base.utils

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

object TouchHelper {

    private fun viewBindTouch(view: View, cb: (Boolean, PointF) -> Unit) {
        view.setOnTouchListener(object : View.OnTouchListener {

            var ms: Long = 0

            // Always returns true, so the view's own touch handling, including its normal click
            // detection, never runs; that is why a click is performed here by hand.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
                    || event.action == MotionEvent.ACTION_OUTSIDE
                ) { //松开事件
                    log(this, "viewBindTouch", "长按结束")
                    cb(false, PointF().apply {
                        x = event.x
                        y = event.y
                    })
                    val timer = System.currentTimeMillis()
                    // Only a real ACTION_UP within 500 ms of the press clicks: down at 1000 ms and
                    // up at 1300 ms clicks, up at 1700 ms does not.
                    if (event.action == MotionEvent.ACTION_UP && timer - ms < 500) {
                        view.performClick()
                    }
                    ms = timer
                }
                if (event.action == MotionEvent.ACTION_DOWN) { //按下事件
                    log(this, "viewBindTouch", "开始长按")
                    cb(true, PointF().apply {
                        x = event.x
                        y = event.y
                    })
                    ms =
                        System.currentTimeMillis()
                }
                return true
            }
        })
    }

    fun View.bindTouch(cb: (Boolean) -> Unit) {
        viewBindTouch(this) { b, _ -> cb(b) }
    }

    fun View.bindTouchPoint(cb: (Boolean, PointF) -> Unit) {
        viewBindTouch(this, cb)
    }

}

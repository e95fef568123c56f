/*
 * Reports press and release of a view to a callback and turns a quick press into a click.
 * ACTION_DOWN sends true and stores the time, and an up, cancel or outside event sends false.
 */
package com.drarorix.base.utils

import android.view.MotionEvent
import android.view.View
import com.brivaza.base.utils.log

object TouchHelper {
    fun View.bindTouch(cb:(Boolean)->Unit){
        viewBindTouch(this, cb)
    }
    private fun viewBindTouch(view:View, cb:(Boolean)->Unit){
        view.setOnTouchListener(object : View.OnTouchListener {
            var ms: Long = 0
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_OUTSIDE) {
                    log("viewBindTouch", "长按结束")
                    cb.invoke(false)
                    val t = System.currentTimeMillis()
                    // Only a release under 500 ms after the stored time clicks: a down at 1000 ms
                    // and an up at 1300 ms gives 300 ms, so performClick runs.
                    if (event.action == MotionEvent.ACTION_UP && t - ms < 500) {
                        view.performClick()
                    }
                    ms = t
                }
                if (event.action == MotionEvent.ACTION_DOWN) {
                    log("viewBindTouch", "开始长按")
                    cb.invoke(true)
                    ms = System.currentTimeMillis()
                }
                return true
            }
        })
    }
}

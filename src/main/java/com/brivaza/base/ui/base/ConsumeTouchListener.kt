// Touch listener that consumes every touch, so touches on a fragment's root don't reach the views beneath it.
package com.brivaza.base.ui.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class ConsumeTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}

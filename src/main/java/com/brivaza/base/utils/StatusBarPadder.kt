// Keeps an activity's content view below the status bar: its top margin follows the status-bar height on every layout pass.
package com.brivaza.base.utils

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class StatusBarPadder {
    var activity: Activity? = null
    var view: View? = null
    var layoutParams: FrameLayout.LayoutParams? = null

    fun pad() {
        val activity = activity ?: return
        val view = view ?: return
        val lp = layoutParams ?: return
        val top = ScreenUtils.statusBarHeight(activity)
        // Only a changed margin is applied, so the layout pass it triggers does not loop.
        if (lp.topMargin != top) {
            lp.topMargin = top
            view.layoutParams = lp
        }
    }
}

class StatusBarPaddingListener(private val padder: StatusBarPadder) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        padder.pad()
    }
}

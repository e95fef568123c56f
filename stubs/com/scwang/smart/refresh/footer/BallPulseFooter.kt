// Stand-in for SmartRefreshLayout's BallPulseFooter (refresh-footer-ball 2.0.5): three pulsing balls under the content.
package com.scwang.smart.refresh.footer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin

/**
 * Footer view for [com.scwang.smart.refresh.layout.SmartRefreshLayout]: three balls that pulse one
 * after another while loading. The layout drives it through [setLoading].
 */
class BallPulseFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val ballPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // All three balls use one fixed grey, whereas the library's footer has separate normal and
        // animating colours that can be set.
        color = 0xFF9E9E9E.toInt()
        style = Paint.Style.FILL
    }
    private var loading = false
    private var loadStart = 0L

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((DEFAULT_HEIGHT_DP * density).toInt(), heightMeasureSpec)
        )
    }

    /**
     * The library's footer has no such method; its animation starts and stops through the
     * RefreshFooter callbacks onStartAnimator and onFinish.
     */
    internal fun setLoading(on: Boolean) {
        if (on && !loading) loadStart = SystemClock.uptimeMillis()
        loading = on
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = 4 * density
        val gap = 6 * density
        val cy = height / 2f
        val elapsed = SystemClock.uptimeMillis() - loadStart
        for (i in 0 until 3) {
            val cx = width / 2f + (i - 1) * (2 * radius + gap)
            val scale = if (loading) {
                val phase = ((elapsed - i * 120L).coerceAtLeast(0L) % PULSE_MS).toDouble() / PULSE_MS
                (0.5 + 0.5 * (1 + sin(phase * 2 * Math.PI)) / 2).toFloat()
            } else 1f
            canvas.drawCircle(cx, cy, radius * scale, ballPaint)
        }
        if (loading) postInvalidateOnAnimation()
    }

    private companion object {
        const val DEFAULT_HEIGHT_DP = 60
        const val PULSE_MS = 750L
    }
}

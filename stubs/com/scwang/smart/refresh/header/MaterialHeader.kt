// Stand-in for SmartRefreshLayout's MaterialHeader (refresh-header-material 2.0.5): a spinner drawn over the content top.
package com.scwang.smart.refresh.header

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * Header view for [com.scwang.smart.refresh.layout.SmartRefreshLayout]: a white disc whose arc grows
 * with the pull and spins while refreshing. The layout drives it through [onPull] and [setRefreshing].
 */
class MaterialHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val discPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The arc colour is fixed here, whereas the library's header takes its spinner colours
        // through setColorSchemeColors.
        color = 0xFF2196F3.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 3 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val arcBounds = RectF()

    /** Pull progress 0..1 towards the refresh threshold. */
    private var progress = 0f
    private var refreshing = false
    private var spinStart = 0L

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((DEFAULT_HEIGHT_DP * density).toInt(), heightMeasureSpec)
        )
    }

    /**
     * The library's header has no such method and gets its pull percent through the onMoving
     * callback instead.
     */
    internal fun onPull(fraction: Float) {
        progress = fraction.coerceIn(0f, 1f)
        invalidate()
    }

    /**
     * The library's header has no such method either; there the spinner starts in onStartAnimator
     * and stops in onFinish.
     */
    internal fun setRefreshing(on: Boolean) {
        if (on && !refreshing) spinStart = SystemClock.uptimeMillis()
        refreshing = on
        if (on) progress = 1f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!refreshing && progress <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        val r = minOf(20 * density, height / 2f - density)
        if (r <= 0f) return
        canvas.drawCircle(cx, cy, r, discPaint)
        canvas.drawCircle(cx, cy, r, ringPaint)
        val ar = r * 0.55f
        arcBounds.set(cx - ar, cy - ar, cx + ar, cy + ar)
        if (refreshing) {
            val t = (SystemClock.uptimeMillis() - spinStart) % SPIN_MS
            val start = 360f * t / SPIN_MS - 90f
            canvas.drawArc(arcBounds, start, 270f, false, arcPaint)
            postInvalidateOnAnimation()
        } else {
            canvas.drawArc(arcBounds, -90f, 300f * progress, false, arcPaint)
        }
    }

    private companion object {
        const val DEFAULT_HEIGHT_DP = 60
        const val SPIN_MS = 1000L
    }
}

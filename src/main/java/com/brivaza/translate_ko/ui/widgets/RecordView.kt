/*
 * Draws a level meter of 16 bars in one row. Bars below index are white and the rest are
 * translucent white. Bar sizes start in dp and are converted to pixels once in the constructor.
 * onMeasure either wraps the bars plus padding or, for an exact size, widens the spacing and
 * stretches the height to fill it. setIndex clamps the level, and the Double overload scales a
 * volume fraction onto the bar count.
 */
package com.brivaza.translate_ko.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.drarorix.base.utils.dpToPxInt

class RecordView : View {
    private var index = 0
    private var barWidth: Int = 1
    private var barHeight: Int = 10
    private var barSpacing: Int = 3
    private val barCount = 16
    private val paint: Paint

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint = Paint()
        barWidth = dpToPxInt(barWidth)
        barHeight = dpToPxInt(barHeight)
        barSpacing = dpToPxInt(barSpacing)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var x = paddingLeft.toFloat()
        for (i in 0 until barCount) {
            // With index 3, bars 0 to 2 are lit, and the clamp in setIndex caps lit bars at 15.
            paint.color = if (i < index) Color.WHITE else Color.parseColor("#73FFFFFF")
            canvas.drawRect(
                x,
                paddingTop.toFloat(),
                x + barWidth,
                (paddingTop + barHeight).toFloat(),
                paint
            )
            x += (barWidth + barSpacing).toFloat()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredWidth: Int = View.MeasureSpec.getSize(widthMeasureSpec)
        when (View.MeasureSpec.getMode(widthMeasureSpec)) {
            View.MeasureSpec.AT_MOST, View.MeasureSpec.UNSPECIFIED -> {
                // At density 1 this gives 16×1 + 15×3 = 61 px plus horizontal padding.
                measuredWidth = barWidth * barCount + barSpacing * (barCount - 1)
                measuredWidth += paddingLeft + paddingRight
            }

            View.MeasureSpec.EXACTLY -> {
                // The spacing is recomputed to fill an exact width: 200 px with 1 px bars gives
                // (200 − 16) / 15 = 12 after integer division.
                barSpacing = (measuredWidth - barWidth * barCount) / (barCount - 1)
            }
        }
        var measuredHeight: Int = View.MeasureSpec.getSize(heightMeasureSpec)
        when (View.MeasureSpec.getMode(heightMeasureSpec)) {
            View.MeasureSpec.AT_MOST, View.MeasureSpec.UNSPECIFIED -> {
                measuredHeight = barHeight + paddingTop + paddingBottom
            }

            View.MeasureSpec.EXACTLY -> {
                // An exact height stretches the bars to fill it inside the vertical padding.
                barHeight = measuredHeight - paddingTop - paddingBottom
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun setIndex(index: Int) {
        var index = index
        if (index < 0) index = 0
        this.index = if (index >= barCount) barCount - 1 else index
        // postInvalidate is used so the level can be updated from a non-UI thread.
        postInvalidate()
    }

    fun setIndex(volume: Double) {
        // A volume of 0.5 lights 8 bars, while 1.0 maps to 16 and is clamped to 15.
        setIndex((barCount * volume).toInt())
    }
}

/*
 * Clips an image view's drawing to a rounded rectangle. The radius comes from the first
 * CornorImageView styleable attribute, defaults to 0, and fills all eight radius slots. onLayout
 * rebuilds the path from the view's size and the radius array, and onDraw clips the canvas to it
 * before the image draws. setRadius changes only the array, so the new radii appear after the next
 * layout.
 */
package com.brivaza.translate_ko.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.brivaza.translate_ko.R

class CornorImageView(context: Context, attributeSet: AttributeSet?) :
    AppCompatImageView(context, attributeSet, 0) {

    var cornorSize = 0f
    var rf = RectF()
    var path = Path()
    /**
     * Four x/y radius pairs in addRoundRect order: top-left, top-right, bottom-right, bottom-left.
     */
    private var radiusArray = FloatArray(8)

    init {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CornorImageView
        ).run {
            cornorSize = getDimension(0, 0f)
            recycle()
        }
        radiusArray.fill(cornorSize)
    }

    fun setRadius(radius: Float) {
        radiusArray.fill(radius)
    }

    fun setRadius(rArray: FloatArray) {
        // Copied so later edits to the caller's array do not change the corners. It needs at least
        // eight values, because addRoundRect requires them.
        radiusArray = rArray.copyOf(rArray.size)
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.clipPath(path)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        path.reset()
        // Uses local coordinates, so left 10 and right 110 give a rect from 0 to 100 wide.
        rf.set(0f, 0f, (right - left).toFloat(), (bottom - top).toFloat())
        path.addRoundRect(
            rf,
            radiusArray,
            Path.Direction.CCW
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

/*
 * Draws a horizontal bar split into lattice equal cells with gaps between them, and fills the
 * cells in proportion to progress out of max. Styled attributes set the counts, the two colors and
 * a corner radius at construction. onMeasure supplies a default size when the view is
 * unconstrained, and onDraw recomputes the cell size and a half-height corner radius on every
 * pass.
 */
package com.brivaza.base.ui.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.brivaza.base.R

class LatticeProgress(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0) {

    /**
     * default square size
     */
    companion object {
        private val DEFAULT_SIZE =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,
                Resources.getSystem().displayMetrics).toInt()
        /**
         * One third of the default cell size, using integer division: 45px gives 15px.
         */
        private val DEFAULT_HEIGHT = DEFAULT_SIZE / 3
    }

    var max = 100                //max progress
    /**
     * The JVM setter is renamed so it doesn't clash with setProgress(Int); assigning the property
     * from Kotlin skips the redraw that setProgress posts.
     */
    @set:JvmName("setProgressField")
    var progress = 53            //current progress
    @set:JvmName("setLatticeField")
    var lattice = 10            //number of cells
    var progressColor = Color.WHITE
    var secondaryColor = Color.WHITE
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val rect = RectF()
    private val path = Path()
    private lateinit var leftInnerRadius: FloatArray
    private lateinit var rightInnerRadius: FloatArray

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        context.obtainStyledAttributes(attrs, R.styleable.LatticeProgress).apply {
            max = getInteger(1, 100)
            progress = getInteger(2, 53)
            lattice = getInteger(0, 10)
            progressColor = getColor(3, Color.YELLOW)
            secondaryColor = getColor(5, Color.GREEN)
            // Fills the radius arrays so that drawCell has them before the first draw; onDraw
            // replaces this radius with half the cell height.
            setInnerRadius(getDimension(4, 20f))
            recycle()
        }
    }


    override fun onDraw(canvas: Canvas) {
        // 290px across 10 cells gives 290 / (10 + 9 * 0.2) = 290 / 11.8 ≈ 24.6px per cell.
        val cellSize = (measuredWidth - paddingLeft - paddingRight) / (lattice + (lattice - 1) * 0.2f)
        val cellHeight = measuredHeight - paddingTop - paddingBottom
        setInnerRadius(cellHeight / 2f)
        // Example: 53 of 100 over 10 cells gives 5.3, so cells 0 to 4 take secondaryColor, cell 5
        // is drawn in progressColor with its first 30% overlaid in secondaryColor, and cells 6 to
        // 9 stay progressColor.
        val progressRatio = progress * 1f / max * lattice

        val top = paddingTop.toFloat()
        val bottom = cellHeight + top
        for (i in 0..lattice - 1) {
            paint.color = if (progressRatio < i + 1) progressColor else secondaryColor
            // Each step is 1.2 cells wide, so the gap between cells is 0.2 of a cell.
            val left = paddingLeft + cellSize * i * 1.2f
            val right = left + cellSize
            rect.set(left, top, right, bottom)
            drawCell(canvas, rect, i)
            // the partly reached cell gets its reached part painted over
            if (progressRatio > i && progressRatio.toInt() == i) {
                rect.set(left, top, left + cellSize * (progressRatio - i), bottom)
                paint.color = secondaryColor
                drawCell(canvas, rect, i)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // Only an UNSPECIFIED width falls back to 15dp per cell plus 0.2-cell gaps: at 45px per
        // cell, 10 cells give 450 + 81 = 531px plus padding.
        if (mode != MeasureSpec.AT_MOST && mode != MeasureSpec.EXACTLY) {
            width = paddingLeft + paddingRight + DEFAULT_SIZE * lattice + ((lattice - 1) * DEFAULT_SIZE * 0.2f).toInt()
        }

        // Every height mode other than EXACTLY, AT_MOST included, uses the default height plus
        // padding.
        if (modeHeight != MeasureSpec.EXACTLY) {
            height = paddingTop + paddingBottom + DEFAULT_HEIGHT
        }

        setMeasuredDimension(width, height)
    }

    /**
     * These setters post a redraw, and postInvalidate allows that from any thread.
     */
    fun setLattice(lattice: Int) {
        this.lattice = lattice
        postInvalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        postInvalidate()
    }

    /**
     * Rounds the outer corners of the first and last cells only; the middle cells are plain
     * rectangles.
     */
    private fun drawCell(canvas: Canvas, rectF: RectF, i: Int) {
        path.reset()
        if (i == 0)
            path.addRoundRect(rectF, leftInnerRadius, Path.Direction.CW)
        else if (i == lattice - 1)
            path.addRoundRect(rectF, rightInnerRadius, Path.Direction.CW)
        else
            path.addRect(rectF, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    /**
     * Builds the radius arrays for addRoundRect, which are x,y pairs for top-left, top-right,
     * bottom-right and bottom-left. The left array sets indices 0, 1, 6 and 7, and the right array
     * sets 2 to 5.
     */
    fun setInnerRadius(radius: Float) {
        leftInnerRadius = with(FloatArray(8)) {
            fill(0f)
            set(0, radius)
            set(1, radius)
            set(6, radius)
            set(7, radius)
            this
        }
        rightInnerRadius = with(FloatArray(8)) {
            fill(0f)
            set(2, radius)
            set(3, radius)
            set(4, radius)
            set(5, radius)
            this
        }
    }
}

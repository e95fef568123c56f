/*
 * Solid-colour drawable clipped to a rounded rectangle: the clip path is rebuilt from radiusArray
 * on each bounds change and then applied on every draw.
 */
package com.brivaza.translate_ko.ui.widgets

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable

class CornerBg(var r:Float):ColorDrawable() {
    var path = Path()
    var radiusArray = FloatArray(8){
        r
    }

    /**
     * New radii take effect only at the next bounds change, because the path is not rebuilt here.
     */
    fun setRadius(r:Float){
        radiusArray.fill(r)
    }

    fun setRadius(rArray: FloatArray){
        radiusArray = rArray.copyOf()
    }

    override fun draw(canvas: Canvas) {
        canvas.clipPath(path)
        super.draw(canvas)
    }

    override fun onBoundsChange(bounds: Rect?) {
        bounds?.run {
            path.reset()
            path.addRoundRect(RectF(bounds), radiusArray, Path.Direction.CCW)
        }
        super.onBoundsChange(bounds)
    }
}

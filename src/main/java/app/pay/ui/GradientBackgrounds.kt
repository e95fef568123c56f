/*
 * Builds four rounded gradient drawables once, when the object is first used, for callers to pick
 * by index 0 to 3. Each has the same direction and corner radius and differs only in its two
 * colours.
 */
package app.pay.ui

import android.graphics.drawable.GradientDrawable
import com.drarorix.base.utils.dpToPx

object GradientBackgrounds {
    /**
     * Because the list holds single drawable instances, every caller using the same index shares
     * one object.
     */
    val backgrounds: List<GradientDrawable> =
        listOf(*
            arrayOf(
                GradientDrawable().apply {
                    // Each gradient runs from the bottom-left corner to the top-right corner.
                    orientation = GradientDrawable.Orientation.BL_TR
                    colors = intArrayOf(0xff84b4e9.toInt(), 0xff98d9f9.toInt())
                    // The 10 dp radius is converted to pixels once, at initialization, and not
                    // again per use.
                    cornerRadius = dpToPx(10.0f)
                },
                GradientDrawable().apply {
                    orientation = GradientDrawable.Orientation.BL_TR
                    colors = intArrayOf(0xffe8ae7a.toInt(), 0xfff9cf98.toInt())
                    cornerRadius = dpToPx(10.0f)
                },
                GradientDrawable().apply {
                    orientation = GradientDrawable.Orientation.BL_TR
                    colors = intArrayOf(0xffbb7ae8.toInt(), 0xffd198f9.toInt())
                    cornerRadius = dpToPx(10.0f)
                },
                GradientDrawable().apply {
                    orientation = GradientDrawable.Orientation.BL_TR
                    colors = intArrayOf(0xff6bd9d3.toInt(), 0xff9ef1ed.toInt())
                    cornerRadius = dpToPx(10.0f)
                }
            )
        )
}

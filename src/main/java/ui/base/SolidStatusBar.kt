/*
 * Solid-color status bar style: lightIcons decides whether the light-status-bar flag is set or
 * cleared, and colorRes is painted into the status bar.
 */
package ui.base

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class SolidStatusBar(
    private val name: String,
    var lightIcons: Boolean,
    var colorRes: Int
) : StatusBarStyle {
    override fun apply(activity: FragmentActivity) {
        if (lightIcons) {
            // With lightIcons on, both flag and color are set only from API 23 (M), so older
            // devices keep their bar unchanged.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                //状态栏亮色且黑色字体
                val flag =
                    activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                // Or-ing keeps every existing visibility flag.
                activity.window.decorView.systemUiVisibility = flag
                activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Clearing the bit with and-inv keeps every other visibility flag intact.
                val flag =
                    activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                activity.window.decorView.systemUiVisibility = flag
            }
            // The color is set from LOLLIPOP onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
            }
        }
    }
}

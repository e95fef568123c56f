/*
 * Makes the status bar fully transparent with content laid out beneath it, then optionally pads
 * the content view down by the status bar height and sets the light-status-bar flag.
 */
package ui.base

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.drarorix.base.utils.dpToPx

class TransStatusBar(
    private val name: String = "TransStatusBarType",
    var lightIcons: Boolean = false,
    var padContent: Boolean = true
) : StatusBarStyle {
    override fun apply(activity: FragmentActivity) {
        val window = activity.window
        val decorView = window.decorView
        //实现全透明状态栏
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The window must draw system bar backgrounds for the status bar color below to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //设置状态栏颜色为透明色
        window.statusBarColor = Color.TRANSPARENT
        val content =
            activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        if (padContent) {
            //通过反射读取系统的status_bar_height尺寸
            val h: Int = try {
                val c = Class.forName("com.android.internal.R\$dimen");
                val obj = c.newInstance();
                val field = c.getField("status_bar_height");
                val x = field.get(obj) as Int;
                activity.applicationContext.resources.getDimensionPixelSize(x)
            } catch (e: Exception) {
                e.printStackTrace();
                0
            }
            // A height of 0 falls back to 25dp.
            content.setPadding(0, if (h == 0) dpToPx(25f).toInt() else h, 0, 0)
        } else
            content.setPadding(0, 0, 0, 0)
        // Only from API 23 (M); earlier versions keep just the flags set above.
        if (lightIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

}

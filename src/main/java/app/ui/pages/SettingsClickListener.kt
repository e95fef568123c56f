/*
 * Answers a click with a short toast saying the settings screen opens, and only while attached to
 * an activity.
 */
package app.ui.pages

import android.view.View
import android.widget.Toast
import com.brivaza.translate_ko.ui.fragments.TransEditFragment

class SettingsClickListener(private val fragment: TransEditFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.let { Toast.makeText(it, "打开设置界面", Toast.LENGTH_SHORT).show() }
    }

}

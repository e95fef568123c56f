package com.brivaza.translate_ko.ui.activites

import android.widget.LinearLayout
import android.widget.Switch
import android.widget.Toast
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.utils.TeenUtils

class CommonSettingActivity : KorActivity() {

    override fun getLayoutId(): Int? {
        return R.layout.activity_common_setting
    }


    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }

    override fun initView() {
        findViewById<Switch>(R.id.switch_tainager).setOnCheckedChangeListener(CheckedChangeListener(this))

        findViewById<Switch>(R.id.switch_tainager).isChecked= TeenUtils.isTeenModeOn()

        findViewById<LinearLayout>(R.id.ll_clear).setOnClickListener(SettingClickListener(2,this))

    }



}

/**
 * Handles the teen-mode password check: null means verification failed, otherwise b is the
 * resulting mode.
 */
class CheckedCallback(
    private val activity: CommonSettingActivity, private val isChecked: Boolean
) : (Boolean?) -> Unit {
    override fun invoke(b: Boolean?) {
        if (b == null) {
            Toast.makeText(activity, "密码验证失败", Toast.LENGTH_SHORT).show()
            // Flips the switch back to its state before the user's toggle, since the change was
            // rejected.
            activity.findViewById<Switch>(R.id.switch_tainager).isChecked = !isChecked
            return
        }
        Toast.makeText(
            activity,
            if (b) "已打开青少年模式" else "已关闭青少年模式",
            Toast.LENGTH_SHORT
        ).show()
    }
}
class RestoreCallback(private val activity: CommonSettingActivity, private val save: Boolean) :
    () -> Unit {

    override fun invoke() {
        // Sets the switch to the given saved state.
        activity.findViewById<Switch>(R.id.switch_tainager).isChecked = save

    }
}

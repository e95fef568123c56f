/*
 * Settings screen with a teen-mode switch and a cache-clear row. CheckedChangeListener ignores any
 * value equal to the stored mode. Only a real user flip goes to TeenUtils.updateTeenModel,
 * together with CheckedCallback to report the outcome and RestoreCallback to put the switch back.
 * A null outcome in CheckedCallback also reverts the switch. SettingClickListener counts quick
 * taps before deleting the contents of both cache directories.
 */
package com.brivaza.translate_ko.ui.activites

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.Toast
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.utils.TeenUtils

class CommonSettingActivity : KorActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_common_setting
    }


    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }

    override fun initView() {
        findViewById<Switch>(R.id.switch_tainager).setOnCheckedChangeListener(CheckedChangeListener(this))

        // The listener is already attached, but this value equals the stored mode, so it returns
        // early without asking for a password.
        findViewById<Switch>(R.id.switch_tainager).isChecked= TeenUtils.isTeenModeOn()

        // With clicks = 2, a first tap only shows a hint and a second tap within two seconds
        // clears the cache.
        findViewById<LinearLayout>(R.id.ll_clear).setOnClickListener(SettingClickListener(2,this))

    }



}

class CheckedCallback(
    private val activity: CommonSettingActivity, private val isChecked: Boolean
) : (Boolean?) -> Unit {
    override fun invoke(b: Boolean?) {
        if (b == null) {
            Toast.makeText(activity, "密码验证失败", Toast.LENGTH_SHORT).show()
            // The revert fires the listener again; the restored value matches the stored mode, so
            // no new password prompt opens.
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
/**
 * Asks for the teen-mode password when the user flips the switch. A switch that already shows the
 * stored mode (the initial value, or a restore after a failed or cancelled check) asks nothing.
 */
class CheckedChangeListener(private val activity: CommonSettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked == TeenUtils.isTeenModeOn()) return
        // RestoreCallback gets the value the switch showed before this flip.
        TeenUtils.updateTeenModel(activity, isChecked, CheckedCallback(activity, isChecked), RestoreCallback(activity, !isChecked))
    }
}

/**
 * The clear row: the cache is cleared on the clicks-th tap within two seconds, the earlier taps
 * only ask for confirmation.
 */
class SettingClickListener(private val clicks: Int, private val activity: CommonSettingActivity) : View.OnClickListener {
    private var count = 0
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Example: taps at 0 ms and 1500 ms give count 1 then 2; a tap at 3600 ms is more than
        // 2000 ms later and restarts at 1.
        count = if (now - lastClick > 2000) 1 else count + 1
        lastClick = now
        if (count < clicks) {
            Toast.makeText(activity, "再点击一次清除缓存", Toast.LENGTH_SHORT).show()
            return
        }
        count = 0
        // Deletes the directory's children, not the directory; a null listing is skipped.
        activity.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        activity.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        Toast.makeText(activity, "缓存已清除", Toast.LENGTH_SHORT).show()
    }
}

class RestoreCallback(private val activity: CommonSettingActivity, private val save: Boolean) :
    () -> Unit {

    override fun invoke() {
        activity.findViewById<Switch>(R.id.switch_tainager).isChecked = save

    }
}

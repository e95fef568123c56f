/*
 * Keeps the teen-mode state in AppPrefs. It reads the on/off flag and the stored password, shows a
 * blocking notice for restricted hours, and changes the flag only after a password dialog reports
 * success. The read methods catch any exception, log it and remove the key, so a bad stored value
 * falls back to off or empty on later reads. The notice uses one shared ConfirmDialog, which each
 * call reconfigures before showing it.
 */
package com.brivaza.translate_ko.utils

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.translate_ko.repos.dialog.TeenPswDialog
import com.brivaza.translate_ko.ui.activites.CommonSettingActivity
import app.engine.AppPrefs

class TeenUtils {

    companion object {

        /**
         * This one instance is shared by every call and every activity for as long as the class
         * stays loaded.
         */
        private val confirmDialog = ConfirmDialog()

        /**
         * Returns false when the key is absent. A value stored under this key with a different
         * type makes getBoolean throw, which lands in the catch block.
         */
        fun isTeenModeOn(): Boolean {
            var teenOn = false
            val prefs = AppPrefs.prefs
            try {
                // On a failed read the key is dropped
                teenOn = prefs.sharedPreferences.getBoolean("state_teen_mode", false)
            } catch (e: Exception) {
                e.printStackTrace()
                prefs.remove("state_teen_mode")
            }
            return teenOn
        }

        /**
         * If the key is absent, or if getString yields null, the empty initial value is returned.
         */
        fun getTeenPassword(): String {
            var password = ""
            val prefs = AppPrefs.prefs
            try {
                // On a failed read the key is dropped
                prefs.sharedPreferences.getString("teen_psw", password)?.let { password = it }
            } catch (e: Exception) {
                e.printStackTrace()
                prefs.remove("teen_psw")
            }
            return password
        }

        fun showTeenModelDialog(context: AppCompatActivity) {
            // Returns early so the shared dialog is not shown a second time while it is already
            // visible.
            if (confirmDialog.isVisible) return
            // With cancel and outside-touch both disabled, the user has to choose one of the two
            // buttons.
            confirmDialog.config.cancelable = false
            confirmDialog.config.canceledOnTouchOutside = false
            confirmDialog.title = "提示"
            confirmDialog.message = "该时段为青少年模式限制使用时段，如果您是家长，请在关闭青少年模式后继续使用，如果您是青少年/儿童，请合理在规定时间（22：00 - 06：00）内使用"
            confirmDialog.setNegativeButton("前往关闭") {
                context.startActivity(Intent(context, CommonSettingActivity::class.java))
            }
            // This button ends the whole process instead of only finishing the activity.
            confirmDialog.setNeutralButton("退出APP") {
                System.exit(0)
            }
            confirmDialog.show(context.supportFragmentManager, "net_dialog")
        }

        /**
         * switch is the requested new state. callBack receives switch when the password check
         * passes and null when it fails. cancelCallBack runs when the password dialog is
         * cancelled.
         */
        fun updateTeenModel(context: AppCompatActivity, switch: Boolean, callBack: ((Boolean?) -> Unit)? = null, cancelCallBack: (() -> Unit)? = null) {
            val passwordDialog = TeenPswDialog()
            passwordDialog.onResult = {
                if (it) {
                    val editor = AppPrefs.prefs.sharedPreferences.edit()
                    editor.putBoolean("state_teen_mode", switch)
                    // commit writes synchronously, so isTeenModeOn already returns the new value
                    // by the time callBack runs.
                    editor.commit()
                    callBack?.invoke(switch)
                } else {
                    callBack?.invoke(null)
                }
            }
            passwordDialog.onCancel = {
                cancelCallBack?.invoke()
            }
            passwordDialog.show(context.supportFragmentManager, "updateTeenModel")
        }
    }
}

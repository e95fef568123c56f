// Click listener of the "confirm" buttons of the app's dialogs (a merged listener class: `which` tells the callers apart); by default it closes its owner.
package com.brivaza.base.ui.dialogs

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.engine.AppPrefs
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.dialog.TeenPswDialog
import com.brivaza.translate_ko.utils.TeenUtils

class ConfirmClickListener(private val which: Int, private val owner: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (which) {
            // TeenPswDialog confirm: with no password yet the input becomes it, else it must match
            5 -> (owner as TeenPswDialog).apply {
                val input = requireView().findViewById<EditText>(R.id.edit_psw).text.toString()
                val pwd = TeenUtils.getTeenPassword()
                val ok = if (pwd.isBlank()) {
                    // A blank input sets no password.
                    input.isNotBlank() &&
                        AppPrefs.prefs.sharedPreferences.edit().putString("teen_psw", input).commit()
                } else {
                    input == pwd
                }
                onResult?.invoke(ok)
                dismiss()
            }
            else -> when (owner) {
                is DialogFragment -> owner.dismiss()
                is Activity -> owner.finish()
            }
        }
    }
}

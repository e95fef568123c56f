/*
 * Shows an update prompt built from the AppVersionBean the caller must assign to appVersion before
 * the view is bound; if it is still null the dialog just dismisses. Both buttons dismiss first and
 * then run onIgnore or onConfirm.
 */
package com.brivaza.translate_ko.repos.dialog

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.brivaza.translate_ko.R
import com.drarorix.base.repositories.trans.datas.AppVersionBean
import com.drarorix.base.ui.BaseDialog

class UpdateDialog : BaseDialog(R.layout.dialog_update, null) {
    var appVersion: AppVersionBean? = null
    var onIgnore: () -> Unit = {}
    var onConfirm: () -> Unit = {}
    override fun bindView(view: View) {
        if (appVersion == null)
            return dismiss()
        // A forced update hides the ignore button, so onIgnore can only be reached when
        // forceUpdate is false.
        view.findViewById<Button>(R.id.btn_update).visibility = if (appVersion!!.forceUpdate) View.GONE else View.VISIBLE
        view.findViewById<ProgressBar>(R.id.pb_update).visibility = View.GONE
        view.findViewById<TextView>(R.id.tv_update).text = appVersion!!.versionInfo
        view.findViewById<Button>(R.id.btn_update).setOnClickListener {
            dismiss()
            onIgnore()
        }
        view.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            dismiss()
            onConfirm()
        }
        // The close icon dismisses without invoking either callback.
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}

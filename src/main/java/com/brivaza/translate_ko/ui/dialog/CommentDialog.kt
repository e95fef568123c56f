/*
 * Full-screen dialog with three buttons: open an app market page, open FeedbackActivity, or close.
 * Every button dismisses the dialog after its action. create() supplies the DialogConfig with the
 * match-parent size, a dimmed background and cancelable set to false.
 */
package com.brivaza.translate_ko.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.activites.FeedbackActivity
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.manager.LocalSp
import com.drarorix.base.ui.BaseDialog
import com.drarorix.base.utils.MarketUtils
import com.drarorix.base.utils.startActivityWithData
import ui.base.DialogConfig

class CommentDialog : BaseDialog(R.layout.dialog_comment, null) {

    override fun bindView(view: View) {
        requireView().findViewById<Button>(R.id.btn_good_comment).setOnClickListener {
            // LocalSp.staticsComment runs only when openMarket returns true. The dialog is
            // dismissed either way.
            if (MarketUtils.openMarket(requireActivity(), AppConfig.getCommentRecommandMarket())) {
                LocalSp.staticsComment()
            }
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btn_goto_feedback).setOnClickListener {
            // context is nullable here, so the activity start is skipped when it is null, but
            // dismiss still runs.
            context?.startActivityWithData(FeedbackActivity::class.java)
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btn_comment_cancle).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun create() = CommentDialog().apply {
            dialogConfig = DialogConfig().apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                background = ColorDrawable(0x77000000)
                this.cancelable = false
            }
        }
    }
}

/*
 * Three-button dialog for praise, comment and feedback. Praise and feedback share
 * CommentClickListener, told apart by 0 and 1, while comment goes to ConfirmClickListener. Each
 * listener is given this dialog.
 */
package com.brivaza.translate_ko.repos.dialog

import android.view.View
import android.widget.Button

import com.brivaza.base.ui.dialogs.ConfirmClickListener
import com.brivaza.translate_ko.R
import com.drarorix.base.ui.BaseDialog

class CommentDialog : BaseDialog(R.layout.dialog_comment, null) {
    override fun bindView(view: View) {
        view.findViewById<Button>(R.id.btn_givePraise)
            .setOnClickListener(CommentClickListener(this, 0))
        view.findViewById<Button>(R.id.btn_giveComment)
            .setOnClickListener(ConfirmClickListener(1, this))
        view.findViewById<Button>(R.id.btn_feedback)
            .setOnClickListener(CommentClickListener(this, 1))
    }
}

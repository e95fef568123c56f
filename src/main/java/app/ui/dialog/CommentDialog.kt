/*
 * Offers three choices once the dialog view is bound: open this app's store page to leave a
 * review, go to FeedbackActivity, or just close. Every button dismisses the dialog after its
 * action.
 */
package app.ui.dialog

import android.view.View
import android.widget.Button
import app.engine.AppPrefs
import app.util.MarketUtils
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.activites.FeedbackActivity
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.ui.BaseDialog
import com.drarorix.base.utils.startActivityWithData

internal class CommentDialog : BaseDialog(contentView = R.layout.dialog_comment, config = null) {

    override fun bindView(view: View) {

        requireView().findViewById<Button>(R.id.btn_good_comment).setOnClickListener {
            // Uses the app's own package name and the market chosen by AppConfig. The returned
            // flag reports whether a store page actually opened, so the preference is marked only
            // on success.
            val commentOpended = MarketUtils.openMarket(requireActivity(), requireActivity().packageName, AppConfig.getCommentRecommandMarket())
            if (commentOpended) {
                AppPrefs.markCommentOpened()
            }
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btn_goto_feedback).setOnClickListener {
            context?.let {
                it.startActivityWithData(FeedbackActivity::class.java)
            }
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btn_comment_cancle).setOnClickListener { dismiss() }
    }
}

// Click listeners of the dialogs in this package (merged listener classes: `which` tells the buttons apart) and the exit dialog's ad observer.
package com.brivaza.translate_ko.repos.dialog

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.ads.AdBannerLoader
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.sso.PayChannel
import com.brivaza.translate_ko.ui.activites.FeedbackActivity
import com.brivaza.translate_ko.ui.activites.LoginActivity
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.manager.LocalSp
import com.drarorix.base.utils.MarketUtils
import com.drarorix.base.utils.startActivityWithData

/**
 * CommentDialog: 0 = praise (opens the market; counted only when one opened), 1 = feedback.
 * Both close the dialog.
 */
class CommentClickListener(private val dialog: CommentDialog, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> if (MarketUtils.openMarket(dialog.requireActivity(), AppConfig.getCommentRecommandMarket())) {
                LocalSp.staticsComment()
            }
            1 -> dialog.context?.startActivityWithData(FeedbackActivity::class.java)
        }
        dialog.dismiss()
    }
}

/**
 * LoginSelectDialog: 0 = phone login (opens LoginActivity), 1 = close.
 */
class LoginClickListener(private val dialog: LoginSelectDialog, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) {
            dialog.requireActivity().startActivityWithData(LoginActivity::class.java)
        }
        dialog.dismiss()
    }
}

/**
 * PayChannelDialog: 0 = cancel, 1 = Alipay row.
 */
class PayChannelClickListener(private val dialog: PayChannelDialog, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 1) {
            dialog.onChannelSelected?.invoke(PayChannel.ALIPAY)
        }
        dialog.dismiss()
    }
}

/**
 * ExitAppDialog: shows each feed ad state in the ad container.
 */
class ExitAppObserver(private val state: Int, private val activity: ExitAppDialog) : Observer<AdBannerLoader> {
    override fun onChanged(loader: AdBannerLoader?) {
        loader?.showIn(activity.findViewById<LinearLayout>(R.id.fm_ad_container))
    }
}

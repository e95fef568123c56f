/*
 * Shows a guest's nickname and remaining translation quotas, and offers sign-in through
 * LoginSelectDialog. It only makes sense for users who are not logged in. It closes itself at
 * start if the user already is, and again when UserManager reports a login. Rows are inflated from
 * the same item layout and built the same way as the signed-in profile screen.
 */
package com.brivaza.translate_ko.ui.activites

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.prefs.lifecycle.TransQuota
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.dialog.LoginSelectDialog

class VisitorInfoActivity : KorActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_info
    }

    override fun initView() {

        var userAsset = UserManager.getUserAsset()
        // Returning right after finish skips building rows for a user who is already logged in.
        if (userAsset.isLogin) {
            finish()
            return
        }

        val props = listOf<VisitorInfoProp>(
            VisitorInfoProp("昵称", UserManager.getUserInfo().nickname),
            VisitorInfoProp("图片翻译次数", TransQuota.imageCount().toString()),
            VisitorInfoProp("语音翻译次数", TransQuota.voiceCount().toString()),
            VisitorInfoProp("音译次数", "${TransQuota.audioCount()}"),
        )

        for (i in props.indices) {
            val prop = props[i]

            val itemView = layoutInflater.inflate(
                R.layout.item_user_info_prop,
                findViewById<LinearLayout>(R.id.ll_info_container),
                false
            )

            itemView.findViewById<TextView>(R.id.tv_prop_key).text = prop.key
            itemView.findViewById<TextView>(R.id.tv_prop_value).text = prop.info

            // Only the last row hides its divider, and INVISIBLE keeps its space.
            if (i == props.size - 1) {
                itemView.findViewById<View>(R.id.v_line).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<View>(R.id.v_line).visibility = View.VISIBLE
            }

            itemView.tag = prop.key

            findViewById<LinearLayout>(R.id.ll_info_container).addView(itemView)
        }


        findViewById<Button>(R.id.btn_login).setOnClickListener(this::onLoginClicked)

        // Closes this screen once a login made through the dialog updates the user asset.
        UserManager.userAssetLiveData.observe(this) {
            if (it.isLogin) {
                finish()
            }
        }
    }

    private fun onLoginClicked(view: View) {
        // A new dialog is created on each tap and shown under the tag "login_select".
        val loginSelectDialog = LoginSelectDialog()
        loginSelectDialog.show(supportFragmentManager, "login_select")
    }

    data class VisitorInfoProp(val key: String, val info: String)

}

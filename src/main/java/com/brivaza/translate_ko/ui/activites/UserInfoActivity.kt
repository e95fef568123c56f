/*
 * Shows a signed-in user's account details and gives them logout, account deletion and phone
 * binding. initView builds one inflated row per UserInfoProp, then subscribes to UserManager
 * LiveData. The asset stream closes the screen once the user is no longer logged in, and the info
 * stream restyles the phone row. Logout and deletion go through LogoutVm, whose loading state
 * drives the loading overlay.
 */
package com.brivaza.translate_ko.ui.activites

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import ui.base.StatusBarStyle
import app.prefs.lifecycle.TransQuota
import com.brivaza.translate_ko.vms.LogoutVm
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.sso.UserManager
import com.drarorix.base.utils.startActivityWithData

class UserInfoActivity : KorActivity() {

    /**
     * Created lazily and scoped to this activity, so it survives configuration changes.
     */
    val viewModel: LogoutVm by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.Styles.TRANS_NO_PADDING
    }

    override fun initView() {
        val userAsset = UserManager.getUserAsset()
        // VIP users see fixed text in the three quota rows. Others see the current TransQuota
        // counts.
        val vip = userAsset.isVip()

        val props = listOf<UserInfoProp>(
            UserInfoProp("ID", "${userAsset.id}"),
            UserInfoProp("昵称", UserManager.getUserInfo().nickname),
            UserInfoProp("注册日期", UserManager.getUserInfo().regTime),
            UserInfoProp("大会员", userAsset.vipInfo()),
            UserInfoProp("图片翻译次数", "${if (vip) "会员无限制" else TransQuota.imageCount()}"),
            UserInfoProp("语音翻译次数", "${if (vip) "会员每日200次" else TransQuota.voiceCount()}"),
            UserInfoProp("音译次数", "${if (vip) "会员无限制" else TransQuota.audioCount()}"),
            UserInfoProp("手机号", UserManager.getUserInfo().phone ?: "点击绑定"),
        )

        for (i in props.indices) {
            val prop = props[i]

            // Passing the container with attachToRoot false gives the row the container's layout
            // params; the row is added explicitly below.
            val itemView = layoutInflater.inflate(
                R.layout.item_user_info_prop,
                findViewById<LinearLayout>(R.id.ll_info_container),
                false
            )

            itemView.findViewById<TextView>(R.id.tv_prop_key).text = prop.key
            itemView.findViewById<TextView>(R.id.tv_prop_value).text = prop.info

            // Only the last row hides its divider. For 8 props, index 7 gets INVISIBLE, which
            // keeps the row height unchanged, unlike GONE.
            if (i == props.size - 1) {
                itemView.findViewById<View>(R.id.v_line).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<View>(R.id.v_line).visibility = View.VISIBLE
            }

            // The key is the row's tag so the phone row can be found again by findViewWithTag.
            itemView.tag = prop.key

            findViewById<LinearLayout>(R.id.ll_info_container).addView(itemView)
        }


        findViewById<Button>(R.id.btn_logout).setOnClickListener(this::onLogoutClicked)
        findViewById<TextView>(R.id.tv_delete_user).setOnClickListener { viewModel.deleteUser() }
        // A sent deletion ends the session as logout does; the userAsset observer closes the screen.
        viewModel.deleteResult.observe(this) { if (it) UserManager.resetToGuest() }
        // LiveData delivers its current value on start, so the screen also closes at once if the
        // user is already logged out when it opens.
        UserManager.userAssetLiveData.observe(this) {
            if (!it.isLogin) {
                finish()
            }
        }

        UserManager.userInfoLiveData.observe(this) {
            // Elvis binds tighter than the comparison, so this is (length or 0) > 0. A null or
            // empty phone counts as unbound.
            val bound = it.phone?.length ?: 0 > 0

            val ll_info_container = findViewById<LinearLayout>(R.id.ll_info_container)

            // getPhoneKey must equal the key given to the phone prop. Otherwise no view is found
            // and the cast to non-null ViewGroup throws.
            val tagView: ViewGroup = ll_info_container.findViewWithTag(getPhoneKey())
            if (bound) {
                tagView.findViewById<ImageView>(R.id.iv_arrow_right).visibility = View.GONE
                tagView.isClickable = false
                tagView.findViewById<TextView>(R.id.tv_prop_value).setTextColor(0xFF333333.toInt())
                tagView.findViewById<TextView>(R.id.tv_prop_value).text = it.phone
            } else {
                tagView.findViewById<ImageView>(R.id.iv_arrow_right).visibility = View.VISIBLE
                tagView.isClickable = true
                tagView.findViewById<TextView>(R.id.tv_prop_value)
                    .setTextColor(getColor(R.color.colorPrimary))
                tagView.findViewById<TextView>(R.id.tv_prop_value).text = "点击绑定"
                // Only the unbound state sets a listener, and the bound state makes the row
                // unclickable instead of removing it.
                tagView.setOnClickListener(BindPhoneClickListener(this))
            }
        }

        viewModel.loadingState.observe(this) { if (it.loading()) showLoading(null, false) else hideLoading() }
    }

    private class BindPhoneClickListener(private val activity: UserInfoActivity) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            activity.startActivityWithData(BindPhoneActivity::class.java)
        }
    }

    private fun getPhoneKey(): String {
        return "手机号"
    }

    /**
     * Does nothing for a guest. After a successful logout, the userAsset observer finishes the
     * activity.
     */
    private fun onLogoutClicked(view: View) {
        if (UserManager.isLoggedIn()) {
            viewModel.logout()
        }
    }

    data class UserInfoProp(val key: String, val info: String)

}

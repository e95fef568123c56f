/*
 * Builds the settings screen: a feed ad slot, a header bound to the current user's profile and
 * asset data, fixed shortcut buttons, a menu list generated from MenuItem entries, and a
 * recommended-apps grid. setupViews wires everything in one pass. It subscribes to view-model and
 * UserManager LiveData with the view lifecycle owner, starts the ad and recommendation loads, and
 * inflates one row per menu entry. Coupon redemption goes from CouponDialog into
 * CouponsVm.useCoupon and comes back through useResult to onOrderResult. Orders and coupons
 * require login and show LoginSelectDialog instead when the user is logged out.
 */
package com.brivaza.translate_ko.ui.fragments

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels

import com.brivaza.translate_ja.resposites.sso.model.Orders
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ads.csj.CSJFeedVm
import com.brivaza.translate_ko.repos.recommend.RecommendPostion
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.activites.AboutUsActivity
import com.brivaza.translate_ko.ui.activites.OrderDetailActivity
import com.brivaza.translate_ko.ui.activites.OrdersActivity
import com.brivaza.translate_ko.ui.activites.TransHistoryActivity
import com.brivaza.translate_ko.ui.activites.TransSettingActivity
import com.brivaza.translate_ko.ui.dialog.LoginSelectDialog
import com.brivaza.translate_ko.ui.dialog.MinorAgreeDialog
import com.brivaza.translate_ko.ui.viewcontroller.RecommendController
import com.drarorix.base.common.Rest
import com.drarorix.base.manager.AppConfig

import com.brivaza.translate_ko.repos.recommend.RecommendVM
import app.ui.binding.openBuyVip
import app.ui.binding.openUserCenter
import app.ui.binding.openUserInfoOrLogin
import app.ui.binding.UserInfoObserver
import app.ui.binding.VipInfoObserver
import app.ui.dialog.CouponDialog
import com.brivaza.translate_ko.vms.CouponsVm
import app.core.AppHolder
import app.engine.AppPrefs
import ui.base.BaseFragment
import ui.base.DialogConfig
import app.util.MarketUtils
import com.drarorix.base.utils.copyToClipboard
import com.drarorix.base.utils.getAppName
import com.drarorix.base.utils.startActivityWithData
import com.drarorix.base.viewmodels.SettingsFmVm
import common.util.CommonUtils

class SettingsFragment : BaseFragment(R.layout.fm_settings) {

    /**
     * viewModels() scopes each of these to this fragment, so they survive configuration changes
     * but not removal of the fragment.
     */
    private val aboutVm: SettingsFmVm by viewModels()
    private val adVm: CSJFeedVm by viewModels()
    private val orderVm: CouponsVm by viewModels()
    private val recommendVm by viewModels<RecommendVM>()

    /**
     * Null until setupViews assigns it, and read only inside that method.
     */
    private var menuItems: List<MenuItem>? = null

    /**
     * One row of the generated menu list; action runs when the row is tapped.
     */
    class MenuItem(
        val iconRes: Int,
        val title: String,
        val action: () -> Unit
    )

    override fun setupViews() {

        //信息流广告
        adVm.adState.observe(viewLifecycleOwner) { ad ->
            val adContainer: ViewGroup? = view?.findViewById(R.id.fm_ad_container)
            ad.showIn(adContainer!!)
        }

        /**
         * The requested ad width is the screen width in dp minus 10, so a 360dp-wide screen asks
         * for a 350dp ad.
         */
        adVm.loadFeedAd(
            requireActivity(),
            "YOUR_AD_SLOT_ID",
            CommonUtils.screenWidthDp(requireContext()) - 10f
        )

        //列表的标题
        menuItems = listOf(
            MenuItem(
                R.drawable.settings_item_moresetting,
                "翻译设置"
            ) { moreSetting() },

            MenuItem(
                R.drawable.settings_item_privacy,
                "加群交流(123456789)"
            ) { joinGroup() },
            MenuItem(
                R.drawable.settings_item_share, "推荐给朋友"
            ) { share() },
            MenuItem(
                R.drawable.settings_item_comment, "赏个好评"
            ) { comment() },
            MenuItem(
                R.drawable.ic_protected,
                "青少年守护模式"
            ) { minorModeSetting() },
            MenuItem(
                R.drawable.settings_item_privacy, "关于我们"
            ) { openAoutUs() }

        )

        val inflater = LayoutInflater.from(context)
        //循环创建列表项，填充数据
        menuItems!!.forEachIndexed { i, it ->
            val itemView = inflater.inflate(
                R.layout.layout_settings_item,
                view?.findViewById(R.id.layout_settings_container),
                false
            )
            itemView.findViewById<TextView>(R.id.tv_settings_item_title).text = it.title
            itemView.findViewById<AppCompatImageView>(R.id.iv_settings_item_icon)
                .setImageResource(it.iconRes)
            val action = it.action
            itemView.setOnClickListener { action() }
            view?.findViewById<LinearLayout>(R.id.layout_settings_container)!!
                .addView(itemView)

            // The last row hides its divider line; with the six entries above, only index 5 does.
            if (i == menuItems!!.size - 1) {
                itemView.findViewById<View>(R.id.v_settings_item_line).visibility = View.GONE
            }
        }

        //点击事件，固定项
        view?.findViewById<TextView>(R.id.tv_coupons)!!.setOnClickListener(::bindCoupon)
        /**
         * These are function references, so each handler takes the clicked View even where it does
         * not use it.
         */
        view?.findViewById<TextView>(R.id.tv_orders)!!.setOnClickListener(::openOrders)
        view?.findViewById<TextView>(R.id.tv_my_favorate)!!.setOnClickListener(::openFavorites)
        view?.findViewById<TextView>(R.id.tv_trans_history)!!.setOnClickListener(::openTransHistory)

        /**
         * The same headContainer is handed to both observers below, which update the avatar,
         * nickname and VIP views that these click handlers sit on.
         */
        val headContainer = view?.findViewById<View>(R.id.layout_head_title) as ViewGroup
        headContainer.findViewById<AppCompatImageView>(R.id.iv_user_icon_title)
            .setOnClickListener { openUserCenter(this, it) }
        headContainer.findViewById<TextView>(R.id.tv_nick_name_title)
            .setOnClickListener { openUserInfoOrLogin(this, it) }
        headContainer.findViewById<LinearLayout>(R.id.ll_vip_container)
            .setOnClickListener { openBuyVip(this, it) }

        //用户信息观察，固定头部
        UserManager.userInfoLiveData.observe(viewLifecycleOwner, UserInfoObserver(this, headContainer))
        UserManager.userAssetLiveData.observe(viewLifecycleOwner, VipInfoObserver(headContainer))

        //推荐下载观察，下方网格
        val position = RecommendPostion.SETTING_RECOMMEND
        val recommendContainer: View = view?.findViewById<View>(R.id.layout_recommend_container)!!
        /**
         * The callback closes the SETTING_RECOMMEND position and returns true.
         */
        RecommendController.bind(
            viewLifecycleOwner,
            recommendContainer,
            recommendVm.recommendAppList
        ) {
            position.close()
            true
        }
        /**
         * The load targets the same recommendAppList LiveData that was passed to
         * RecommendController.bind, which is how results reach the grid.
         */
        recommendVm.loadData(recommendVm.recommendAppList, position)

        //查看订单结果，使用卡密
        orderVm.useResult.observe(viewLifecycleOwner, ::onOrderResult)


    }

    /**
     * On failure the server message is toasted. On success value is dereferenced with !!, so a
     * successful result is expected to carry an order.
     */
    private fun onOrderResult(result: Rest<Orders>) {
        if (!result.isSuccess()) {
            Toast.makeText(
                requireActivity(),
                result.msg,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            startActivity(
                OrderDetailActivity.createIntent(
                    requireActivity(),
                    result.value!!.id,
                    false
                )
            )
        }
    }

    /**
     * Favorites and history open the same activity and differ only in the boolean passed: false
     * here, true in openFavorites.
     */
    private fun openTransHistory(view: View) {
        activity?.startActivityWithData(TransHistoryActivity::class.java, false)
    }

    private fun openFavorites(view: View) {
        activity?.startActivityWithData(TransHistoryActivity::class.java, true)
    }

    private fun openOrders(view: View) {
        // return@run leaves only the run block, so a logged-out user sees the login dialog and
        // OrdersActivity is not started.
        requireActivity().run {
            if (!UserManager.isLoggedIn()) {
                LoginSelectDialog().show(supportFragmentManager, "login_select")
                return@run
            }
            startActivityWithData(OrdersActivity::class.java)
        }
    }

    private fun bindCoupon(view: View) {
        if (!UserManager.isLoggedIn()) {
            // Unlike openOrders, this uses childFragmentManager, so the dialog belongs to this
            // fragment.
            LoginSelectDialog().show(childFragmentManager, "login_select")
            return
        }
        // The entered code goes to useCoupon, and its outcome arrives later through the useResult
        // observer set up in setupViews.
        CouponDialog().apply {
            hint = "请输入抵用券兑换码"
            onConfirm = { str ->
                orderVm.useCoupon(str)
            }
        }.show(childFragmentManager, "bind_coupon")
    }


    //打开更多设置页面
    private fun moreSetting() {
        activity?.let { it.startActivityWithData(TransSettingActivity::class.java) }
    }

    private fun joinGroup() {
        // An implicit intent carrying only a data URI. If no installed app handles it,
        // startActivity throws, and the catch copies the group number to the clipboard and
        // explains this in a toast.
        val intent = Intent()
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_GROUP_KEY")
        try {
            startActivity(intent)
        } catch (e: Exception) {
            requireContext().copyToClipboard("123456789", null)
            Toast.makeText(requireContext(), "一键加群失败， QQ群号已经复制到粘贴板", Toast.LENGTH_SHORT)
                .show()
        }
    }

    //给个好评
    private fun comment() {
        activity?.let { a ->
            val market = AppConfig.getCommentRecommandMarket()
            // markCommentOpened is recorded only when openMarket reports that it opened a market
            // app.
            if (MarketUtils.openMarket(
                    a,
                    a.packageName,
                    market
                )
            ) {
                AppPrefs.markCommentOpened()
            }
        }
    }

    //推荐给朋友
    private fun share() {
        context?.let {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享")
            val shareText = StringBuilder("我发现一个好用的软件:")
                .append(it.getAppName()).append("，你也快来试试吧。")
            // The comparison with == true sends a null commonConfig to the fallback branch too.
            // With the key present, its value is appended after the fixed intro sentence.
            // Otherwise the fallback text plus the app name is appended.
            val map = AppConfig.commonConfig
            val value = if (map?.containsKey("share_app_content") == true) {
                AppConfig.commonConfig!!["share_app_content"].toString()
            } else {
                "应用商店搜索" + AppHolder.context.getAppName()
            }
            intent.putExtra(Intent.EXTRA_TEXT, shareText.append(value).toString())
            // createChooser shows the app picker on every share instead of reusing a default
            // handler.
            it.startActivity(Intent.createChooser(intent, "分享"))
        }
    }


    //关于我们
    private fun openAoutUs() {
        activity?.let { it.startActivityWithData(AboutUsActivity::class.java) }
    }


    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onResume() {
        super.onResume()
    }

    //青少年模式的设置
    private fun minorModeSetting() {
        // A full-screen dialog over a translucent app-coloured background.
        val config = DialogConfig().apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.MATCH_PARENT
            this.background = ColorDrawable(requireContext().getColor(R.color.app_color_translucent))
            this.cancelable = false
        }

        MinorAgreeDialog().apply {
            dialogConfig = config
            // This sets cancelable back to true after the builder above set it to false, so the
            // value the dialog ends up with is true.
            this.dialogConfig.cancelable = true
            // The user's choice is stored under the "minor_mode" key with commit, which writes
            // synchronously. The callback then returns false.
            this.actionCallback = { agree ->
                val editor = AppPrefs.prefs.prefs.edit()
                editor.putBoolean("minor_mode", agree)
                editor.commit()
                false
            }
        }.show(childFragmentManager, "MinorAgreeDialog")
    }

}

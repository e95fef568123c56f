/*
 * Builds the text-translation home screen: setupViews wires the title bar, the feed ad and the
 * content views once the fragment's view exists. Almost every lookup goes through requireView(),
 * so these methods must only run while the view is attached. Header and language state come from
 * LiveData observed with viewLifecycleOwner, so those observers are dropped together with the
 * view. Taps on the input field and the camera hand a new fragment to the host activity through an
 * event, rather than doing a fragment transaction here. The classic-sentence list is fetched from
 * ClassicRepo inside a coroutine and rebuilt from scratch on each refresh.
 */
package com.brivaza.translate_ko.ui.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.engine.EngineSettings
import app.base.lib.event.FragmentEvent
import ui.base.BaseFragment
import app.config.ViewIds
import app.ads.AdBannerLoader
import app.ui.binding.LanguageNameObserver
import app.ui.binding.LanguageSwapper
import app.ui.binding.UserInfoObserver
import app.ui.binding.VipInfoObserver
import app.ui.binding.openBuyVip
import app.ui.binding.openUserCenter
import app.ui.binding.openUserInfoOrLogin
import app.ui.pages.DataSourceProvider
import common.util.CommonUtils
import com.drarorix.base.utils.setOnMultiClickListener
import com.drarorix.base.utils.startActivityWithData
import com.google.android.material.tabs.TabLayout
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ads.csj.CSJFeedVm
import com.brivaza.translate_ko.repos.classic.Classic
import com.brivaza.translate_ko.repos.classic.ClassicRepo
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.activites.MainActivity
import com.brivaza.translate_ko.ui.activites.TransHistoryActivity
import kotlinx.coroutines.launch

class TextTransFm : BaseFragment(R.layout.fm_trans_text) {
    /**
     * Scoped to this fragment, so the ad state lives as long as the fragment while its observer is
     * tied to the view lifecycle.
     */
    private val feedVm by viewModels<CSJFeedVm>()

    /**
     * On each refresh one entry is picked at random and shown after a fixed prefix in the tips
     * line.
     */
    private val quotes = listOf(
        "能发现双击效果的都是细心的人",
        "肯给予好评的都是心美善良的人",
        "有问题会用反馈的都是可爱的人",
        "APP里乱点可能会点出Vip哦"
    )

    override fun setupViews() {
        initTitle(requireView())
        feedVm.adState.observe(viewLifecycleOwner) { showAd(it) }
        // The requested ad width is the screen width in dp minus 40; for example, a 360dp-wide
        // screen asks for a 320dp-wide feed ad.
        feedVm.loadFeedAd(requireActivity(), "YOUR_AD_SLOT_ID",
            CommonUtils.screenWidthDp(requireContext()) - 40f)

        showViews()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initTitle(view: View) {
        val changeLanguageView = view.findViewById<View>(ViewIds.layout_change_language)
        val toolbar = changeLanguageView.findViewById<AppCompatImageView>(ViewIds.iv_change_language)
        toolbar.setOnClickListener {
            LanguageSwapper.swapLanguages(it)
        }
        toolbar.isEnabled = true
        // 更新标题
        EngineSettings.languageLive.observe(viewLifecycleOwner,
            LanguageNameObserver(changeLanguageView)
        )

        val headTitle = view.findViewById<ViewGroup>(ViewIds.layout_head_title)
        // 绑定icon点击事件
        headTitle.findViewById<AppCompatImageView>(ViewIds.iv_user_icon_title)
            .setOnClickListener { openUserCenter(this, it) }
        headTitle.findViewById<TextView>(ViewIds.tv_nick_name_title)
            .setOnClickListener { openUserInfoOrLogin(this, it) }
        headTitle.findViewById<LinearLayout>(ViewIds.ll_vip_container)
            .setOnClickListener { openBuyVip(this, it) }

        // Both observers redraw parts of the same header group whenever UserManager publishes new
        // user or asset values.
        UserManager.userInfoLiveData.observe(viewLifecycleOwner, UserInfoObserver(this, headTitle))
        UserManager.userAssetLiveData.observe(viewLifecycleOwner, VipInfoObserver(headTitle))
    }

    private fun addClassic(classic: Classic, parent: ViewGroup) {
        // Inflating with attachToRoot false gives the row the parent's layout params, while
        // addView below attaches it only after its texts are filled.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_classic_single, parent, false)
        view.findViewById<TextView>(ViewIds.tv_classic_ch).text = classic.ch
        view.findViewById<TextView>(ViewIds.tv_classic_ko).text = classic.ko
        val en = classic.en
        // When en is null, the English line keeps its layout-default visibility, so only rows with
        // an English translation reveal it.
        if (en != null) {
            view.findViewById<TextView>(ViewIds.tv_classic_en).text = en
            view.findViewById<TextView>(ViewIds.tv_classic_en).visibility = View.VISIBLE
        }
        parent.addView(view)
        // Each text copies its current content on a double tap; context?.let skips the copy if the
        // fragment is no longer attached.
        view.findViewById<TextView>(ViewIds.tv_classic_ch).setOnMultiClickListener(2) {
            context?.let {
                CommonUtils.copyToClipboard(it, view.findViewById<TextView>(ViewIds.tv_classic_ch).text.toString())
            }
        }
        view.findViewById<TextView>(ViewIds.tv_classic_ko).setOnMultiClickListener(2) {
            context?.let {
                CommonUtils.copyToClipboard(it, view.findViewById<TextView>(ViewIds.tv_classic_ko).text.toString())
            }
        }
        view.findViewById<TextView>(ViewIds.tv_classic_en).setOnMultiClickListener(2) {
            context?.let {
                CommonUtils.copyToClipboard(it, view.findViewById<TextView>(ViewIds.tv_classic_en).text.toString())
            }
        }
    }

    private suspend fun refreshClassic() {
        // A null result from the repo is treated as an empty list, so the container ends up empty
        // while the tips line is still updated.
        val list = ClassicRepo.random() ?: emptyList()
        val container = requireView().findViewById<LinearLayout>(ViewIds.ll_classic_container)
        // Clearing first makes a refresh replace the rows instead of appending to them.
        container.removeAllViews()
        list.forEach { addClassic(it, container) }
        requireView().findViewById<TextView>(ViewIds.tv_classic_tips).text = "憨言憨语："+quotes.random()
    }

    private fun showAd(m: AdBannerLoader) {
        m.showIn(requireView().findViewById(ViewIds.fm_ad_container))
    }

    // 通知宿主Activity切换到指定页面
    private fun openFragment(fragment: BaseFragment, addToBackStack: Boolean = false) {
        // If the host is not a DataSourceProvider, or its data source is missing, the request is
        // dropped without error; postValue lets the event be posted from any thread.
        val host = activity as? DataSourceProvider
        host?.dataSource?.fragmentEvent?.postValue(FragmentEvent(fragment, addToBackStack))
    }

    private fun showViews() {
        // 输入
        requireView().findViewById<TextView>(ViewIds.et_input).isFocusableInTouchMode = false
        requireView().findViewById<TextView>(ViewIds.et_input).setOnClickListener(::onInputClick)

        // 相机
        requireView().findViewById<ImageView>(ViewIds.btn_camera).setOnClickListener(::onCameraClick)

        // 韩文名
        requireView().findViewById<TextView>(ViewIds.layout_ko_name).setOnClickListener(::onKoNameClick)

        // 历史
        requireView().findViewById<TextView>(ViewIds.layout_trans_history).setOnClickListener(::onHistoryClick)

        // 诗词刷新
        viewLifecycleOwner.lifecycleScope.launch {
            refreshClassic()
        }

        requireView().findViewById<TextView>(ViewIds.iv_classic_refresh).setOnClickListener(::onRefreshClick)
    }

    //处理点击事件
    private fun onInputClick(view: View) {
        openFragment(TransEditFragment())
    }

    private fun onCameraClick(view: View) {
        // The selection flow calls back with the fragment to show, which is then posted to the
        // host without adding it to the back stack.
        TransImageFragment.selectForTransImage(requireActivity()){
            openFragment(it)
        }
    }

    private fun onKoNameClick(view: View) {
        val mainActivity = requireActivity() as? MainActivity
        val tabLayout = mainActivity?.findViewById<TabLayout>(ViewIds.tab_main)
        // Index 2 is the third tab; nothing happens if the host is not MainActivity, the tab bar
        // is not found, or it has fewer than three tabs.
        val translationTab = tabLayout?.getTabAt(2)
        translationTab?.let { tabLayout?.selectTab(it, true) }
    }

    private fun onHistoryClick(view: View) {
        activity?.let { it.startActivityWithData(TransHistoryActivity::class.java) }
    }

    private fun onRefreshClick(view: View) {
        // Each tap starts a new fetch that replaces the current rows and picks a new quote.
        lifecycleScope.launch {
            refreshClassic()
        }
    }
}

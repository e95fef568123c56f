/*
 * Hosts the "find" tab: it wires each entry to open a screen, loads a feed ad into the page, and
 * gates the two reading lists behind a stored unlock flag. Tapping a locked list calls
 * checkShuangyuUnlocked, which shows either a VIP purchase dialog or a confirm dialog that starts
 * a reward ad load. The loader then emits a holder, which showRewardVideo plays. After that it
 * emits a reward event, whose key the observer writes as true into TransQuota's preferences. All
 * observers are registered once, in setupViews.
 */
package com.brivaza.translate_ko.ui.fragments

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ads.csj.CSJFeedVm
import com.brivaza.translate_ko.manager.AuditVersionManager
import com.brivaza.translate_ko.ui.activites.BuyCurrencyVipActivity
import com.brivaza.translate_ko.ui.activites.FragmentContainerActivity
import com.brivaza.translate_ko.ui.activites.HuilvActivity
import com.brivaza.translate_ko.ui.activites.KorMapActivity
import com.brivaza.translate_ko.ui.activites.ReadListActivity
import app.config.ViewIds
import app.ads.RewardAdHolder
import app.ads.RewardAdLoader
import app.prefs.lifecycle.TransQuota
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.MessageDialog
import app.ui.pages.AdContainerObserver
import app.ui.pages.YinFragment
import ui.base.BaseFragment
import ui.base.DialogConfig
import ui.base.StatusBarStyle
import com.drarorix.base.utils.startActivityWithData
import common.util.CommonUtils

class TabFindFragment : BaseFragment(R.layout.fm_tab_find) {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and outlives view
     * recreation, unlike the observers below, which are tied to viewLifecycleOwner.
     */
    private val findViewModel: RewardAdLoader by viewModels()
    private val csjFeedVm: CSJFeedVm by viewModels()
    override fun setupViews() {
        csjFeedVm.adState.observe(viewLifecycleOwner, AdContainerObserver(this))
        // The ad width is the screen width in dp less 40, so a 360dp-wide screen requests a 320dp
        // feed ad.
        csjFeedVm.loadFeedAd(requireActivity(), "YOUR_CSJ_FEED_CODE_ID", CommonUtils.screenWidthDp(requireContext()) - 40f)
        //每日一句
        requireView().findViewById<TextView>(ViewIds.tv_open_daily_sentence)
            .setOnClickListener { dailySentenceModel: View -> openDailySentence(dailySentenceModel) }
        requireView().findViewById<TextView>(ViewIds.tv_query_table)
            .setOnClickListener { view1: View -> openSpellTable(view1) }
        requireView().findViewById<TextView>(ViewIds.iv_find_gushi) // 古诗阅读
            .setOnClickListener { view1: View -> openGushiReadList(view1) }
        requireView().findViewById<TextView>(ViewIds.iv_find_yingshi) // 影视推荐
            .setOnClickListener { view1: View -> openYingshiReadList(view1) }
        requireView().findViewById<TextView>(ViewIds.tv_find_map) // 地图
            .setOnClickListener { view1: View -> openMap(view1) }
        requireView().findViewById<TextView>(ViewIds.tv_find_waihui) // 外汇
            .setOnClickListener { view1: View -> openExchangeRate(view1) }
        requireView().findViewById<TextView>(ViewIds.tv_open_spell)
            .setOnClickListener { view1: View -> openTopicFragment(view1) }

        findViewModel.observeFragment(this) // 广告ViewModel

        // Every holder the loader emits goes to showRewardVideo, which ignores holders that are
        // not ready or were already shown.
        findViewModel.rewardHolderLiveData.observe(viewLifecycleOwner) {
            showRewardVideo(it)
        }
        // LiveData redelivers its last value when the view is recreated, so the consumed flag
        // makes each reward event write the flag and toast only once.
        findViewModel.rewardLiveData.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) {
                event.consumed = true
                // 永久记录解锁状态
                val key = event.key!!
                // commit() writes synchronously and returns whether the write succeeded, which
                // drives the failure toast; apply() would give no result to check.
                val editor = TransQuota.store.prefs.edit()
                editor.putBoolean(key, true)
                if (!editor.commit()) {
                    Toast.makeText(requireContext(), "功能解锁失败，请联系管理员或客服", Toast.LENGTH_SHORT).show()
                } else {
                    // Any key other than "KEY_SHUANG_YU" gets the second message.
                    val msg = if (event.key == "KEY_SHUANG_YU") {
                        "恭喜您， 双语阅读功能已永久解锁，感谢您的支持和理解！！"
                    } else {
                        "恭喜您， 四十音图功能已永久解锁，感谢您的支持和理解！！"
                    }
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 每日一句
     */
    private fun openDailySentence(view: View) {
        FragmentContainerActivity.open(
            requireContext(),
            DailyFragment(),
            "LIGHT_GRAY"
        )
    }

    /**
     * 拼写表
     */
    private fun openSpellTable(view: View) {
        FragmentContainerActivity.open(requireContext(), SpellTableFragment(), null)
    }

    /**
     * 古诗阅读
     */
    private fun openGushiReadList(view: View) {
        // When locked, the check has already shown a dialog, so the tap ends here; once unlocked,
        // the user must tap again to open the list.
        if (!checkShuangyuUnlocked()) {
            return
        }
        // Both reading lists use ReadListActivity and differ only in the integer passed: 1 here, 2
        // for the film list.
        ReadListActivity.open(requireContext(), 1)
    }

    /**
     * 影视推荐
     */
    private fun openYingshiReadList(view: View) {
        if (!checkShuangyuUnlocked()) {
            return
        }
        ReadListActivity.open(requireContext(), 2)
    }

    /**
     * 地图
     */
    private fun openMap(view: View) {
        requireActivity().startActivityWithData(KorMapActivity::class.java)
    }

    /**
     * 外汇
     */
    private fun openExchangeRate(view1: View) {
        requireContext().startActivityWithData(HuilvActivity::class.java)
    }

    private fun openTopicFragment(view1: View) {
        FragmentContainerActivity.open(
            requireContext(), YinFragment(),
            "LIGHT_GRAY"
        )
    }



    /**
     * 激励视频
     */
    private fun showRewardVideo(holder: RewardAdHolder) {
        val ctx = requireActivity()
        // A holder that is not ready, or was shown already, is dropped without being shown.
        if (holder.isReady && !holder.shown) {
            // The shown flag is set only after this call, so a redelivered holder is not played a
            // second time.
            holder.ad().showRewardVideoAd(
                ctx, TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                "reward_video_ad_scene"
            )
            holder.shown = true
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns true only if the key is already stored as unlocked. Otherwise it shows a dialog and
     * returns false, and any unlock arrives later through the reward observers in setupViews.
     */
    private fun checkShuangyuUnlocked(): Boolean {
        if (TransQuota.isUnlocked("KEY_SHUANG_YU")) {
            return true
        }
        // When this returns true, the VIP purchase dialog replaces the free reward-ad path, and
        // nothing is unlocked here.
        if (AuditVersionManager.shouldClear()) {
            val dlg = MessageDialog()
            dlg.message = "开通VIP永久解锁双语阅读功能"
            dlg.setRightButton(
                "开通VIP",
                textColor = requireContext().getColor(R.color.vip_color)
            ) { BuyCurrencyVipActivity.start(dlg.requireActivity()) }
            dlg.setMiddleButton("取消")
            dlg.show(childFragmentManager, "buy_vip")
            return false
        }
        // Full-screen, non-cancelable layout for the confirm dialog, so the user answers through
        // its buttons.
        val holder = DialogConfig()
        holder.width = ViewGroup.LayoutParams.MATCH_PARENT
        holder.height = ViewGroup.LayoutParams.MATCH_PARENT
        holder.background = ColorDrawable(0x77000000)

        holder.cancelable = false
        val dlg = ConfirmDialog()
        dlg.title = "解锁功能"
        dlg.message = "双语阅读功能尚未解锁， 是否永久解锁该功能？"
        dlg.confirmText = "免费解锁"
        dlg.cancelText = "算了"
        dlg.dialogConfig = holder
        // Confirming only starts the ad load with this key. The flag is written later, when
        // rewardLiveData delivers an event that has not been consumed.
        dlg.onConfirm = {
            findViewModel.loadRewardAd(requireActivity(), "KEY_SHUANG_YU")
        }
        dlg.show(childFragmentManager, "unlock_shuangyu")
        return false
    }
}

/*
 * Screen where the user types up to 500 characters, asks the view model for a transliteration, and
 * sees the result with read-aloud and copy controls. Each request is first checked against
 * TransQuota; when it is used up, a dialog offers a reward video or a VIP purchase instead. A
 * claimed reward adds the award count to the stored quota in shared preferences. A non-empty
 * result triggers an interstitial ad, which is shown once its holder arrives through LiveData.
 * setupViews must run before any result arrives, because it creates the TTS player that
 * showTransResult binds.
 */
package com.brivaza.translate_ko.ui.fragments

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.engine.TtsPlayer
import ui.base.BaseFragment
import ui.base.LoadingFragmentListener
import app.ads.InteractionAdLoader
import app.ads.NativeExpressAdHolder
import app.ads.RewardAdHolder
import app.ads.RewardAdLoader
import app.ads.RewardResult
import app.prefs.lifecycle.TransQuota
import app.ui.binding.TtsButtonController
import app.ui.dialog.MessageDialog
import app.viewmodels.PropertiesVm
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.constant.KoConst
import com.brivaza.translate_ko.manager.AuditVersionManager
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.repos.sso.model.UserAsset
import com.brivaza.translate_ko.ui.activites.BuyCurrencyVipActivity
import com.brivaza.translate_ko.ui.viewcontroller.TransResultController
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText
import com.drarorix.base.utils.startActivityWithData
import com.drarorix.base.viewmodels.LoadState
import com.brivaza.translate_ko.vms.trans
import kotlinx.coroutines.launch

class TabTransYinFragment : BaseFragment(layoutId = R.layout.fm_tab_trans_yin), LoadingFragmentListener {

    private val transViewModel:PropertiesVm by viewModels()

    private val rewardViewModel:RewardAdLoader by viewModels()

    private val interstitialAdLoader:InteractionAdLoader by viewModels()

    /**
     * Assigned in setupViews and read in showTransResult, so touching it before setupViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ttsManager: TtsPlayer

    override fun setupViews() {
        ttsManager = TtsPlayer(viewLifecycleOwner)
        requireView().findViewById<EditText>(R.id.et_input).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter only reports the length and does not cap typing: 12 characters show
                // "12/500", and a null Editable shows "0/500". onTransClick rejects longer input.
                requireView().findViewById<TextView>(R.id.tv_edit_length_tips).text ="${s?.length?:0}/500"
            }
        })
        requireView().findViewById<Button>(R.id.btn_trans).setOnClickListener(this::onTransClick)
        requireView().findViewById<ConstraintLayout>(R.id.container_vip_float).setOnClickListener(this::onVipFloatClick)
        requireView().findViewById<AppCompatImageView>(R.id.iv_close_float).setOnClickListener(this::onCloseFloatClick)


        // Every observer uses viewLifecycleOwner, so callbacks stop when the view is destroyed and
        // requireView() inside them has a view to find.
        UserManager.userAssetLiveData.observe(viewLifecycleOwner,this::onUserAssetChanged)
        transViewModel.observeFragment(this)
        transViewModel.messageText.observe(viewLifecycleOwner,this::showToast)
        transViewModel.resultText.observe(viewLifecycleOwner, this::showTransResult)

        rewardViewModel.observeFragment(this)
        rewardViewModel.rewardLiveData.observe(viewLifecycleOwner,this::onRewardClaimed)
        rewardViewModel.rewardHolderLiveData.observe(viewLifecycleOwner,this::showRewardVideo)
        interstitialAdLoader.holderLiveData.observe(viewLifecycleOwner,this::showInterstitialAd)

    }

    private fun onTransClick(btn:View){
        val baseVm = transViewModel
        // An exhausted quota opens the purchase/reward dialog rather than a toast.
        if(TransQuota.canUseTts()){
            val input = requireView().findViewById<EditText>(R.id.et_input).text.toString()
            // Both empty input and input over 500 characters get the same message. Exactly 500
            // characters is accepted.
            if(input.length>500 || input.isEmpty()){
                baseVm.messageText.value = "内容长度需要小于500 大于 0"
            } else if (TransQuota.canUseTts().not()){
                baseVm.messageText.value = "您的音译次数已用完。"
            } else {
                // Loading state is set before the coroutine starts, so the loading UI appears
                // before the request runs in viewModelScope.
                baseVm.loadState.value = LoadState.LOADING
                baseVm.viewModelScope.launch {
                    baseVm.trans(input)
                }
            }
        } else {
            showNoMoreDialog()
        }
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.et_input).windowToken,0)
    }

    private fun showNoMoreDialog(){
        val builder = StringBuilder()
        builder.append("您的音译次数已用完， 开通VIP减广告无限使用。")

        // The sentence offering free uses through ads is added only when shouldClear() is false.
        // The same condition is passed to the middle button.
        if (AuditVersionManager.shouldClear().not()){
            builder.append("\n\n您也可以通过观看广告免费领取音译次数。")
        }

        val messageDialog = MessageDialog().let {
            it.message = builder.toString()
            it.setLeftButton("取消")
            it.setMiddleButton("免费领取", AuditVersionManager.shouldClear().not()) {
                // The tag matches the preference key that onRewardClaimed increments.
                rewardViewModel.loadRewardAd(it.requireActivity(),"KEY_TRANS_YIN_TIMES")
            }
            it.setRightButton("开通VIP", textColor = requireContext().getColor(
                R.color.vip_color))  {
                BuyCurrencyVipActivity.start(it.requireActivity())
            }
            it
        }
        messageDialog.show(childFragmentManager,"no_more_trans_yin")
    }

    private fun onVipFloatClick(v:View){
        requireActivity().startActivityWithData(BuyCurrencyVipActivity::class.java)
    }

    private fun onCloseFloatClick(v:View){
        requireView().findViewById<ConstraintLayout>(R.id.container_vip_float).isVisible = false
    }

    private fun onUserAssetChanged(userAsset: UserAsset) {
        // The float shows only for non-VIP users. Closing it hides it until the next asset
        // emission recomputes visibility.
        requireView().findViewById<View>(R.id.container_vip_float).isVisible = userAsset.isVip().not()
    }

    private fun showToast(text:String){
        Toast.makeText(requireContext(),text,Toast.LENGTH_SHORT).show()
    }

    private fun showTransResult(text:String){
        requireView().findViewById<TextView>(R.id.tv_tips).isVisible = false
        val languageTextView = requireView().findViewById<View>(R.id.container_language_text)
        languageTextView.isVisible = true
        // Every result is labelled Korean, whatever was typed.
        val languageText = LanguageText(Language.KO,text)

        val resultView = requireView().findViewById<View>(R.id.container_language_text)
        resultView.findViewById<TextView>(R.id.tv_text).text = languageText.text
        resultView.findViewById<TextView>(R.id.tv_language_type).text = languageText.language.chName
        // A new controller is bound for each result, replacing the previous binding on the same
        // views.
        TtsButtonController(ttsManager).bind(resultView.findViewById(R.id.container_tts), languageText)
        resultView.findViewById<ImageView>(R.id.iv_copy).setOnClickListener {
            TransResultController.copyText(resultView, languageText, it)
        }

        //展插屏广告 结果不为空
        if (text.isNotEmpty()){
            // An empty result skips the interstitial; the ad appears later through
            // showInterstitialAd.
            interstitialAdLoader.loadAd(requireActivity())
        }
    }

    private fun onRewardClaimed(result: RewardResult){

        // A result already claimed (LiveData hands its last value to a new observer) ends here
        // without touching the count.
        if (result.claimed){
            return
        }

        // The flag is set before the count is written, so a redelivered result cannot add the
        // award twice.
        result.claimed = true

        //音译次数加20并保存
        val isSucceed = synchronized(TransQuota) {
            val i = TransQuota.remaining()
            val editor = TransQuota.prefs.sharedPreferences.edit()
            editor.putInt("KEY_TRANS_YIN_TIMES", i + KoConst.TRANS_YIN_AWARD_TIMES)
            editor.commit()
        }
        // isSucceed is the boolean returned by commit(), which picks the success or failure toast.
        if (isSucceed){
            Toast.makeText(requireContext(),"恭喜您，已获得20次音译",Toast.LENGTH_SHORT).show()
        }
        else {
            Toast.makeText(requireContext(),"领取失败，请联系客服。",Toast.LENGTH_SHORT).show()
        }
    }

    // 激励视频: a cached video is played once it is ready, as TabFindFragment does.
    private fun showRewardVideo(holder: RewardAdHolder){
        if (holder.isReady && !holder.shown){
            holder.ad().showRewardVideoAd(requireActivity())
            // Marking the holder as shown stops a redelivered holder from playing the video again.
            holder.shown = true
        }
    }

    private fun showInterstitialAd(adHolder: NativeExpressAdHolder){
        // Every holder delivered to the observer is shown, with no shown/ready check here.
        adHolder.showAd(requireActivity())
    }
}

/*
 * Shows a chosen image, translates it between Korean and Chinese, and gates each translation on an
 * unlock flag or a stored count of remaining image translations. The companion opens a
 * single-image gallery picker with crop and compression, then builds a new fragment carrying the
 * picked path under "KEY_IMAGE_PATH". setupViews reads that path, decodes the bitmap into
 * transBitmap, and binds the title bar, the VIP banner and the ViewModel observers. A button tap
 * goes through requestTranslate. It either hands the bitmap to TransImageVm or opens a dialog that
 * offers a reward ad or a VIP purchase. A granted reward writes a new count back to the same
 * preference key that requestTranslate reads.
 */
package com.brivaza.translate_ko.ui.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.base.lib.picture.CacheLoaderEngine
import com.base.lib.picture.CacheResourceCallback
import app.picture.PictureResultListener
import app.translate.engine.LanguagePair
import ui.base.BaseFragment
import com.brivaza.translate_ko.R
import app.ads.RewardAdLoader
import app.ads.RewardResult
import com.brivaza.translate_ko.manager.AuditVersionManager
import app.prefs.lifecycle.TransQuota
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.repos.sso.model.UserAsset
import com.brivaza.translate_ko.ui.activites.BuyCurrencyVipActivity
import app.ui.binding.UserInfoObserver
import app.ui.binding.VipInfoObserver
import app.ui.binding.openBuyVip
import app.ui.binding.openUserCenter
import app.ui.binding.openUserInfoOrLogin
import app.ui.dialog.MessageDialog
import com.brivaza.translate_ko.vms.TransImageVm
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.drarorix.base.common.Language
import com.drarorix.base.trans.base.ImgTransRest
import com.drarorix.base.utils.BitmapUtils
import com.drarorix.base.utils.startActivityWithData
import kotlinx.coroutines.launch

/**
 * Needs a "KEY_IMAGE_PATH" string argument; without one it shows an error and pops itself as soon
 * as its views are set up.
 */
class TransImageFragment : BaseFragment(R.layout.fm_trans_image) {

    /**
     * Runs the translation and publishes loading state and ImgTransRest results, which setupViews
     * observes.
     */
    private val transViewModel by viewModels<TransImageVm>()
    /**
     * Loads reward ads; its rewardLiveData feeds onUnlockResult, which grants the image
     * translation count.
     */
    private val unlockViewModel by viewModels<RewardAdLoader>()
    /**
     * The one decoded image this fragment owns; it is recycled when replaced and again in
     * onDestroy, so nothing else should hold it past that point.
     */
    private var transBitmap: Bitmap? = null

    /**
     * The path check comes first, so no listeners or observers are registered for a fragment that
     * is about to close.
     */
    override fun setupViews() {
        val path = arguments?.getString("KEY_IMAGE_PATH")
        if (path == null) {
            showErrorAndClose()
            return
        }
        // The title bar's avatar, nickname and VIP area each open a different user or purchase
        // screen, and the two user LiveData observers keep that bar current.
        val titleLayout = requireView().findViewById<ViewGroup>(R.id.layout_head_title)
        titleLayout.findViewById<AppCompatImageView>(R.id.iv_user_icon_title).setOnClickListener { openUserCenter(this, it) }
        titleLayout.findViewById<TextView>(R.id.tv_nick_name_title).setOnClickListener { openUserInfoOrLogin(this, it) }
        titleLayout.findViewById<LinearLayout>(R.id.ll_vip_container).setOnClickListener { openBuyVip(this, it) }

        UserManager.userInfoLiveData.observe(viewLifecycleOwner, UserInfoObserver(this, titleLayout))
        UserManager.userAssetLiveData.observe(viewLifecycleOwner, VipInfoObserver(titleLayout))

        // Decoding runs in a coroutine, so transBitmap stays null until it finishes; a button
        // tapped before then gets the "select an image first" toast in requestTranslate.
        lifecycleScope.launch {
            val bitmap = BitmapUtils.loadBitmapSuspend(requireContext(), path)
            if (bitmap == null) {
                showErrorAndClose()
            } else {
                // Recycling any earlier bitmap before the swap frees its memory, because only this
                // field refers to it.
                transBitmap?.recycle()
                transBitmap = bitmap
                transBitmap?.let {
                    requireView().findViewById<ImageView>(R.id.iv_to_trans_image).setImageBitmap(it)
                }
            }
        }

        // Shows the loading view while the ViewModel reports true and hides it on false.
        transViewModel.loading.observe(viewLifecycleOwner, { loading ->
            if (loading) {
                showLoading(200)
            } else {
                hideLoading()
            }
        })

        // On success the result value is read with !!, so a success result is expected to carry a
        // value; on failure its msg is toasted only while a context is attached.
        transViewModel.imageResult.observe(viewLifecycleOwner, {
            if (it.isSuccess()) {
                showTransResult(it.value!!)
            } else {
                context?.let { ctx -> Toast.makeText(ctx, it.msg, Toast.LENGTH_SHORT).show() }
            }
        })

        // The two buttons differ only in the LanguagePair they pass to requestTranslate.
        requireView().findViewById<Button>(R.id.btn_trans_to_zh).setOnClickListener(::onTransToZhClick)
        requireView().findViewById<Button>(R.id.btn_trans_to_ko).setOnClickListener(::onTransToKoClick)

        // Lets the ad loader tie itself to this fragment before the reward result is observed.
        unlockViewModel.observeFragment(this)
        unlockViewModel.rewardLiveData.observe(viewLifecycleOwner, ::onUnlockResult)

        requireView().findViewById<ConstraintLayout>(R.id.container_vip_float).setOnClickListener(::onVipFloatClick)
        requireView().findViewById<AppCompatImageView>(R.id.iv_close_float).setOnClickListener(::onCloseVipFloatClick)
        // This is a second observer on the same asset LiveData; it only toggles the VIP banner,
        // apart from the title bar observer above.
        UserManager.userAssetLiveData.observe(viewLifecycleOwner) {
            onVipStateChanged(it)
        }
    }

    /**
     * Passes the result to a new TransResultFragment through its transRest property before
     * attaching it.
     */
    private fun showTransResult(rest: ImgTransRest) {
        TransResultFragment().apply {
            this.transRest = rest
        }.attachTo(this)
    }

    /**
     * Passes Language.KO then Language.ZH; the Korean button below passes the reverse order.
     */
    private fun onTransToZhClick(view: View) {
        requestTranslate(LanguagePair(Language.KO, Language.ZH))
    }

    private fun onTransToKoClick(view: View) {
        requestTranslate(LanguagePair(Language.ZH, Language.KO))
    }

    /**
     * Reacts only to results whose rewarded flag is still false; LiveData hands its last value to
     * each new observer, so this flag stops the same reward being granted twice.
     */
    private fun onUnlockResult(result: RewardResult) {
        if (!result.rewarded) {
            result.rewarded = true
            // Grant the image translation quota after the reward ad.
            val editor = TransQuota.store.prefs.edit()
            // Overwrites the stored count with a fixed 30 rather than adding to what remains.
            editor.putInt("KEY_TRANS_IMAGE_TIMES", 30)
            // commit writes synchronously and returns whether it succeeded, and that result picks
            // the success or failure toast.
            if (editor.commit()) {
                Toast.makeText(requireContext(), "恭喜您，已获得20次图片翻译", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), "解锁失败，请联系客服。", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onVipFloatClick(view: View) {
        requireActivity().startActivityWithData(BuyCurrencyVipActivity::class.java)
    }

    private fun onCloseVipFloatClick(view: View) {
        requireView().findViewById<ConstraintLayout>(R.id.container_vip_float).visibility = View.GONE
    }

    /**
     * The purchase banner is visible only for non-VIP users; for a VIP it stays hidden even if it
     * was never closed by hand.
     */
    private fun onVipStateChanged(asset: UserAsset) {
        requireView().findViewById<View>(R.id.container_vip_float).visibility =
            if (!asset.isVip()) View.VISIBLE else View.GONE
    }

    /**
     * The toast is skipped when no context is attached, but popSelf still runs.
     */
    private fun showErrorAndClose() {
        context?.let { Toast.makeText(it, "图片错误", Toast.LENGTH_SHORT).show() }
        popSelf()
    }

    /**
     * A translation is allowed when "KEY_TRANS_IMAGE" is unlocked or when the stored count is
     * above zero. Otherwise the user sees the out-of-quota dialog. The count is only read here;
     * nothing in this method lowers it.
     */
    private fun requestTranslate(pair: LanguagePair) {
        val enable: Boolean =
            when {
                // An unlock skips the count read entirely.
                TransQuota.isUnlocked("KEY_TRANS_IMAGE") -> true
                else -> {
                    // Read the remaining times; a value of the wrong type is dropped.
                    val store = TransQuota.store
                    var times = 0
                    try {
                        // If the key holds a non-int value, getInt throws; the catch removes the
                        // key and times stays 0. For example, a stored string gives 0, which leads
                        // to the dialog.
                        times = store.prefs.getInt("KEY_TRANS_IMAGE_TIMES", 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        store.remove("KEY_TRANS_IMAGE_TIMES")
                    }
                    times > 0
                }
            }
        // With quota available, the method always returns here, whether or not a bitmap is loaded
        // yet.
        if (enable) {
            // A null transBitmap means decoding has not finished or failed, so a toast appears
            // instead of a translation.
            transBitmap?.let {
                transViewModel.transImage(it, pair)
            } ?: Toast.makeText(requireContext(), "请先选择图片", Toast.LENGTH_SHORT).show()
            return
        }
        // The ad offer sentence is added only when AuditVersionManager.shouldClear() is false, and
        // that same negated value is passed to the middle button.
        val msg = StringBuilder("您的图片翻译次数已使用完，您可以购买VIP无限使用图片翻译功能。")
        if (!AuditVersionManager.shouldClear()) msg.append("或者通过观看广告领取 20次图片翻译次数。")
        // The left button just dismisses. The middle button loads a reward ad tagged with the
        // count key, whose result comes back through onUnlockResult. The right button opens the
        // VIP purchase screen.
        MessageDialog().apply {
            message = msg.toString()
            setLeftButton("算了")
            setMiddleButton("免费领取", !AuditVersionManager.shouldClear()) {
                unlockViewModel.loadRewardAd(requireActivity(), "KEY_TRANS_IMAGE_TIMES")
            }
            setRightButton(
                text = "购买VIP",
                textColor = this@TransImageFragment.requireContext().getColor(R.color.vip_color)
            ) {
                BuyCurrencyVipActivity.start(requireActivity())
            }
        }.show(childFragmentManager, "unlock_trans_img")
    }

    /**
     * Recycles the bitmap here, when the fragment is destroyed rather than when its view is
     * destroyed, and clears the field so it cannot be recycled twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        transBitmap?.recycle()
        transBitmap = null
    }

    companion object {
        /**
         * Opens the picker on the given activity; the caller decides how the resulting fragment is
         * shown through addFragment, which runs only once a path comes back.
         */
        fun selectForTransImage(activity: FragmentActivity, addFragment: (TransImageFragment) -> Unit) {
            val model = PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
            // Create the shared image engine on first use.
            if (CacheLoaderEngine.instance == null) {
                // The second null check inside the lock stops a thread that passed the first check
                // from replacing an instance another thread has just set.
                synchronized(CacheLoaderEngine::class.java) {
                    if (CacheLoaderEngine.instance == null) {
                        CacheLoaderEngine.instance = CacheLoaderEngine()
                    }
                }
            }
            // The picker is limited to one image and uses dark bar colours plus white, grey and
            // orange text tints taken from app resources.
            val styledModel = model
                .imageEngine(CacheLoaderEngine.instance)
                .theme(R.style.picture_white_style)
                .isWeChatStyle(false)
                .setPictureStyle(PictureParameterStyle().apply {
                    isChangeStatusBarFontColor = false
                    isOpenCompletedNumStyle = false
                    isOpenCheckNumStyle = false
                    pictureStatusBarColor = Color.parseColor("#393a3e")
                    pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")
                    pictureTitleUpResId = R.drawable.picture_icon_arrow_up
                    pictureTitleDownResId = R.drawable.picture_icon_arrow_down
                    pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval
                    pictureLeftBackIcon = R.drawable.picture_icon_back
                    pictureTitleTextColor = ContextCompat.getColor(activity.baseContext, R.color.picture_color_white)
                    pictureCancelTextColor = ContextCompat.getColor(activity.baseContext, R.color.picture_color_white)
                    pictureCheckedStyle = R.drawable.picture_checkbox_selector
                    pictureBottomBgColor = ContextCompat.getColor(activity.baseContext, R.color.picture_color_grey)
                    pictureCheckNumBgStyle = R.drawable.picture_num_oval
                    picturePreviewTextColor = ContextCompat.getColor(activity.baseContext, R.color.picture_color_fa632d)
                    pictureUnPreviewTextColor = ContextCompat.getColor(activity.baseContext, R.color.picture_color_white)
                    pictureCompleteTextColor = ContextCompat.getColor(activity.baseContext, R.color.picture_color_fa632d)
                    pictureUnCompleteTextColor = ContextCompat.getColor(activity.baseContext, R.color.picture_color_white)
                    picturePreviewBottomBgColor = ContextCompat.getColor(activity.baseContext, R.color.picture_color_grey)
                    pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete
                    pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox
                    pictureOriginalFontColor = ContextCompat.getColor(activity.baseContext, R.color.app_color_white)
                    pictureExternalPreviewGonePreviewDelete = true
                    pictureNavBarColor = Color.parseColor("#393a3e")
                })
                .setPictureCropStyle(PictureCropParameterStyle(
                    ContextCompat.getColor(activity.baseContext, R.color.app_color_grey),
                    ContextCompat.getColor(activity.baseContext, R.color.app_color_grey),
                    Color.parseColor("#393a3e"),
                    ContextCompat.getColor(activity.baseContext, R.color.colorPrimary),
                    false
                ))
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(true)
            // Create the shared cache resources callback on first use.
            if (CacheResourceCallback.instance == null) {
                // Same check-lock-check pattern as the image engine, for the cache resource
                // callback.
                synchronized(CacheResourceCallback::class.java) {
                    if (CacheResourceCallback.instance == null) {
                        CacheResourceCallback.instance = CacheResourceCallback()
                    }
                }
            }
            // The picker has cropping on, with a free-style crop frame and an 800 by 800 crop
            // size, compression quality 80, a minimum compress size of 100, and camera capture on.
            styledModel
                .loadCacheResourcesCallback(CacheResourceCallback.instance)
                .setRequestedOrientation(-1)
                .isOriginalImageControl(false)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isEnablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(false)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(true)
                .isDragFrame(true)
                .isPreviewEggs(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .cropImageWideHigh(800, 800)
                .forResult(PictureResultListener {
                    // A null result means no image path came back, so no fragment is created.
                    if (it != null) {
                        addFragment(TransImageFragment().apply {
                            // Inside this apply, arguments refers to the new fragment, which has
                            // none yet, so a fresh Bundle is made; the key matches the one
                            // setupViews reads.
                            arguments = (arguments ?: Bundle()).apply {
                                putString("KEY_IMAGE_PATH", it)
                            }
                        })
                    }
                })
        }
    }
}

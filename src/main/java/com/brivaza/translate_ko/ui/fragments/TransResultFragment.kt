/*
 * Shows one finished translation: source and target text with their language names, speech
 * buttons, copy, full-screen view, a favorite toggle and, for image translations, the captured
 * photo. The result comes from newInstance, or after recreation from JSON that onSaveInstanceState
 * writes and onViewCreated reads back before calling the base class. setupViews points every
 * button at a private helper that receives the same result object. The favorite icon's selected
 * state comes only from a database count observed on the view lifecycle, and toggleFavorite reads
 * that state to pick the new value. A feed ad is requested with a width taken from the screen and
 * is shown when its LiveData emits.
 */
package com.brivaza.translate_ko.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.brivaza.translate_ko.R
import app.ads.AdBannerLoader
import com.brivaza.translate_ko.ads.csj.CSJFeedVm
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.activites.TextFullViewActivity
import app.ui.binding.TtsButtonController
import app.ui.binding.UserInfoObserver
import app.ui.binding.VipInfoObserver
import app.ui.binding.openBuyVip
import app.ui.binding.openUserCenter
import app.ui.binding.openUserInfoOrLogin
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.drarorix.base.repositories.zoom.history.toggleFavorite
import com.drarorix.base.trans.base.ImgTransRest
import com.drarorix.base.trans.base.TextTransRest
import app.engine.TtsPlayer
import ui.base.BaseFragment
import common.util.CommonUtils
import app.util.JsonUtils
import java.io.File
import kotlinx.coroutines.launch

class TransResultFragment : BaseFragment(R.layout.fm_trans_result) {

    /**
     * Public and mutable so newInstance can set it directly; while it is null, setupViews returns
     * at once and nothing on screen is bound.
     */
    var transRest: TextTransRest? = null
    /**
     * Created afresh in setupViews with the view lifecycle owner and cleared in onDestroyView, so
     * it is tied to one view at a time.
     */
    private var ttsHelper: TtsPlayer? = null
    /**
     * Scoped to this fragment through viewModels(), not to the view, so its ad state outlives a
     * destroyed view of the same fragment instance.
     */
    private val csjFeedViewModel: CSJFeedVm by viewModels()

    companion object {
        // The result is stored in a field, not in arguments, so it survives recreation only
        // through onSaveInstanceState and onViewCreated.
        fun newInstance(rest: TextTransRest): TransResultFragment {
            val fragment = TransResultFragment()
            fragment.transRest = rest
            return fragment
        }
    }

    override fun setupViews() {
        val rest = transRest ?: return
        ttsHelper = TtsPlayer(viewLifecycleOwner)

        requireView().findViewById<TextView>(R.id.tv_to_trans_simple).text = rest.srctext
        requireView().findViewById<TextView>(R.id.tv_trans_from_type).text =
            rest.transLanguage.src.chName
        requireView().findViewById<TextView>(R.id.tv_trans_from_text).text = rest.srctext
        requireView().findViewById<TextView>(R.id.tv_trans_to_type).text =
            rest.transLanguage.target.chName
        requireView().findViewById<TextView>(R.id.tv_trans_to_text).text = rest.targetText

        // Both controllers share the one player; the first speaks in the source language and the
        // second in the target language.
        TtsButtonController(ttsHelper!!)
            .bind(requireView().findViewById(R.id.fm_tts_from), rest.src)
        TtsButtonController(ttsHelper!!)
            .bind(requireView().findViewById(R.id.fm_tts_to), rest.target)

        val vgUserInfo = requireView().findViewById<ViewGroup>(R.id.layout_head_title)
        vgUserInfo.findViewById<AppCompatImageView>(R.id.iv_user_icon_title)
            .setOnClickListener {
                openUserCenter(this, it)
            }
        vgUserInfo.findViewById<TextView>(R.id.tv_nick_name_title).setOnClickListener {
            openUserInfoOrLogin(this, it)
        }
        vgUserInfo.findViewById<LinearLayout>(R.id.ll_vip_container).setOnClickListener {
            openBuyVip(this, it)
        }
        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed.
        UserManager.userInfoLiveData.observe(
            viewLifecycleOwner,
            UserInfoObserver(
                this,
                vgUserInfo
            )
        )
        UserManager.userAssetLiveData.observe(
            viewLifecycleOwner,
            VipInfoObserver(
                vgUserInfo
            )
        )

        requireView().findViewById<TextView>(R.id.tv_to_trans_simple)
            .setOnClickListener {
                openEditWithSource(rest)
            }

        requireView().findViewById<ImageView>(R.id.btn_close)
            .setOnClickListener {
                openEmptyEditor()
            }

        requireView().findViewById<ImageView>(R.id.iv_trans_from_copy)
            .setOnClickListener {
                copySourceText(rest)
            }
        requireView().findViewById<ImageView>(R.id.iv_trans_to_copy)
            .setOnClickListener {
                copyTargetText(rest)
            }
        requireView().findViewById<ImageView>(R.id.iv_trans_to_scale)
            .setOnClickListener {
                openFullTextView(rest)
            }
        requireView().findViewById<ImageView>(R.id.iv_favorite)
            .setOnClickListener {
                toggleFavorite(rest)
            }

        // Counts history rows that match the source language name, the source text and the target
        // language name.
        val dao = TransDbManager.getDb().historyDao()
        val observer = dao.observeCount(
            rest.transLanguage.src.name,
            rest.srctext,
            rest.transLanguage.target.name
        )
        // The icon is selected only when the count is exactly 1; a count of 0 or 2 leaves it
        // unselected.
        observer.observe(viewLifecycleOwner) { count ->
            requireView().findViewById<ImageView>(R.id.iv_favorite).isSelected =
                count == 1
        }

        // The language bar only displays the pair used for this result; its swap button is
        // disabled on this screen.
        run {
            val languageView = requireView().findViewById<View>(R.id.layout_change_language)
            val textTransLanguage = rest.transLanguage
            languageView.findViewById<TextView>(R.id.tv_src_language).text =
                textTransLanguage.src.chName
            languageView.findViewById<TextView>(R.id.tv_target_language).text =
                textTransLanguage.target.chName
            val ivChangeLanguage =
                languageView.findViewById<AppCompatImageView>(R.id.iv_change_language)
            ivChangeLanguage.isEnabled = false
        }

        //显示拍照图片
        if (rest is ImgTransRest) {
            val imgCacheFile = (rest as ImgTransRest).cacheFile
            val file = File(imgCacheFile)
            // The photo appears only if the cached file still exists; otherwise the image view
            // keeps whatever visibility the layout gives it.
            if (file.exists()) {
                val lpImage: ImageView =
                    requireView().findViewById(R.id.iv_transresult_to_trans_image)
                lpImage.visibility = View.VISIBLE
                Glide.with(this)
                    .load(file)
                    .into(lpImage)
                lpImage.setOnClickListener {
                    openImagePreview(file)
                }
            }
        }

        csjFeedViewModel.adState.observe(viewLifecycleOwner) {
            showAdInContainer(it)
        }
        //加载穿山甲广告
        val cc = (CommonUtils.screenWidthDp(requireContext()) - 20 * 2).toFloat()
        csjFeedViewModel.loadFeedAd(
            requireActivity(),
            "YOUR_FEED_AD_SLOT_ID", cc
        )
    }

    /**
     * The loaded ad draws itself into fm_ad_container; this method is called each time adState
     * emits.
     */
    private fun showAdInContainer(ad: AdBannerLoader) {
        val vg = requireView().findViewById<ViewGroup>(R.id.fm_ad_container)
        ad.showIn(vg)
    }

    override fun onDestroyView() {
        ttsHelper = null
        super.onDestroyView()
    }

    /**
     * Both editor helpers build a TransEditFragment with the key "TransEditFragment_TEXT"; this
     * one passes the source text so it can be edited again.
     */
    private fun openEditWithSource(rest: TextTransRest) {
        val fragment = TransEditFragment()
        val bundle = Bundle()
        bundle.putString("TransEditFragment_TEXT", rest.srctext)
        fragment.arguments = bundle
        fragment.attachTo(this@TransResultFragment)
    }

    /**
     * Passes an empty string under the same key, which opens the editor blank.
     */
    private fun openEmptyEditor() {
        val fragment = TransEditFragment()
        val bundle = Bundle()
        bundle.putString("TransEditFragment_TEXT", "")
        fragment.arguments = bundle
        fragment.attachTo(this@TransResultFragment)
    }

    //复制源文字
    private fun copySourceText(rest: TextTransRest) {
        copyToClipboard(rest.srctext)
    }

    //复制译文
    private fun copyTargetText(rest: TextTransRest) {
        copyToClipboard(rest.targetText)
    }

    //全屏查看译文
    private fun openFullTextView(rest: TextTransRest) {
        // When the fragment is detached, context is null and the tap does nothing.
        context?.also { ctx ->
            TextFullViewActivity.start(ctx, rest.targetText, rest.transLanguage.target)
        }
    }

    /**
     * Returns the launched Job. This method never sets the icon's isSelected itself; only the
     * count observer in setupViews changes it, after the database changes.
     */
    private fun toggleFavorite(rest: TextTransRest) = lifecycleScope.launch {
        showLoading()
        // The new favorite value is the inverse of what the icon shows now, so an unselected icon
        // asks for the item to become a favorite.
        val isFavorite =
            !requireView().findViewById<ImageView>(R.id.iv_favorite).isSelected
        val dao = TransDbManager.getDb().historyDao()
        dao.toggleFavorite(rest, isFavorite)
        hideLoading()
    }

    //全屏预览图片
    private fun openImagePreview(imgFile: File) {
        // The image path goes under the key "file", and the preview is shown in
        // parentFragmentManager using this fragment's id.
        val apath = imgFile.absolutePath
        val fragment = ImageShowFragment()
        val bundle = fragment.arguments ?: Bundle()
        bundle.putString("file", apath)
        fragment.arguments = bundle
        fragment.showSelf(
            parentFragmentManager, id
        )
    }

    //粘贴到剪贴板
    private fun copyToClipboard(content: String) {
        //获取剪切板管理器
        val cm = activity?.getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager? ?: return
        //设置内容到剪切板
        cm.setPrimaryClip(ClipData.newPlainText("Label", content))
        // When the clipboard service is unavailable, the method has already returned, so no toast
        // is shown.
        Toast.makeText(requireActivity(), "内容已经复制到粘贴板", Toast.LENGTH_SHORT).show()
    }


    /**
     * Alongside the JSON it saves whether the object is an ImgTransRest, because restoring it
     * needs the concrete type to keep cacheFile.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        setRetainInstance(true)
        transRest?.let {
            val json = JsonUtils.toJson(it)
            outState.putString("transRest", json)
            outState.putBoolean("transRestIsImg", it is ImgTransRest)
        }
    }

    /**
     * transRest is filled from saved state before super.onViewCreated runs, so any view setup
     * reached from there already sees it. A value set by newInstance takes priority, and a missing
     * or unparsable entry leaves it null, in which case setupViews shows nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //恢复状态
        if (transRest == null) {
            // With no saved state, or no "transRest" entry, transRest stays null.
            val jsonStr = savedInstanceState?.getString("transRest")
            transRest = jsonStr?.let {
                try {
                    // Gson builds the declared type, so the saved flag selects ImgTransRest
                    // when one was saved.
                    val isImg = savedInstanceState?.getBoolean("transRestIsImg") == true
                    JsonUtils.gson.fromJson<TextTransRest?>(
                        it,
                        if (isImg) object : TypeToken<ImgTransRest?>() {}.type
                        else object : TypeToken<TextTransRest?>() {}.type
                    )
                } catch (e: Exception) {
                    // A parse failure is logged and leaves transRest null rather than crashing the
                    // view.
                    e.printStackTrace()
                    null
                }
            }
        }
        // The base call comes last so that transRest is settled before it runs.
        super.onViewCreated(view, savedInstanceState)
    }

}

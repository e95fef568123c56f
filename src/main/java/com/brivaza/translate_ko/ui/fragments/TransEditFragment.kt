/*
 * Runs the text-entry screen for translation. The user can type, paste or receive recognized text,
 * swap languages, change engine, and then send the field to TransEditFragmentVM.trans. All text
 * passes through editVm.ocrResult. Each keystroke stores a typed segment through the TextWatcher.
 * Segments that were not typed are written back into the EditText by the observer, which then
 * refreshes the clear and translate buttons. Loading state, image path, results and errors come
 * back as LiveData watched in setupViews. A result stacks TransResultFragment and an error shows a
 * Snackbar. text and imgFile are read once, on the first setupViews, so they only count if set
 * before then.
 */
package com.brivaza.translate_ko.ui.fragments

import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ads.csj.CSJFeedVm
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.activites.TransSettingActivity
import com.brivaza.translate_ko.vms.TransEditFragmentVM
import com.drarorix.base.MessageException
import com.drarorix.base.trans.base.NotSupportLanguage
import com.drarorix.base.trans.base.NotSupportType
import common.util.CommonUtils
import app.util.isStringNotEmpty
import com.drarorix.base.utils.startActivityWithData
import app.ads.AdBannerLoader
import app.config.ViewIds
import app.core.ocr.OcrRequest
import app.engine.EngineSettings
import app.ui.binding.LanguageNameObserver
import app.ui.binding.UserInfoObserver
import app.ui.binding.VipInfoObserver
import app.ui.binding.LanguageSwapper
import app.ui.binding.openBuyVip
import app.ui.binding.openUserCenter
import app.ui.binding.openUserInfoOrLogin
import app.ui.pages.CopyClickListener
import app.ui.pages.DataSourceProvider
import app.ui.pages.SettingsClickListener
import app.viewmodels.TextSegment
import ui.base.BaseFragment
import java.io.File

class TransEditFragment : BaseFragment(R.layout.fm_trans_edit) {

    /**
     * Scoped to this fragment rather than its view, so ocrResult and imagePath keep their values
     * when the view is recreated; initialTextApplied stops the starting text from overwriting them
     * then.
     */
    private val editVm by viewModels<TransEditFragmentVM>()

    /**
     * Fragment-scoped view model that loads the feed ad and hands back a loader through adState.
     */
    private val csjFeedVm: CSJFeedVm by viewModels()

    // Starting text and image path handed over by the image OCR screen (ImageTransFm).
    var text: String? = null
    var imgFile: String? = null

    // Set once the starting text has been pushed, so a recreated view keeps the current text.
    private var initialTextApplied = false

    /**
     * Every observer uses viewLifecycleOwner, so each is dropped with the view and registered
     * again when setupViews runs for a new view.
     */
    override fun setupViews() {
        requireView().findViewById<TextView>(ViewIds.btn_trans).setOnClickListener(this::onTransClick)
        requireView().findViewById<TextView>(ViewIds.btn_cancle).setOnClickListener(this::onCancelClick)
        requireView().findViewById<TextView>(ViewIds.btn_paste).setOnClickListener(this::onPasteClick)
        requireView().findViewById<TextView>(ViewIds.btn_clear).setOnClickListener(this::onClearClick)
        requireView().findViewById<TextView>(ViewIds.iv_trans_img).setOnClickListener(this::onOcrClick)
        requireView().findViewById<EditText>(ViewIds.et_input).apply {
            // request focus and open keyboard
            requestFocus()
            val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput flips the keyboard's state, so it opens here only if it is hidden at
            // this moment.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        requireView().findViewById<TextView>(ViewIds.et_input).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                 //NOOP
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                //noop
            }

            // Example: typing "ab" sets the tip to "2/500" and stores TextSegment("ab", true). The
            // 500 is only displayed, and nothing here limits the input length.
            override fun afterTextChanged(editable: Editable?) {
                // save editting text
                view?.findViewById<TextView>(ViewIds.tv_edit_length_tips)?.text ="${editable?.length ?: 0}/500"
                // Marking the segment as typed makes the observer skip setText, which would
                // otherwise fire this watcher again and loop.
                editVm.ocrResult.value = (TextSegment(editable.toString(),true))
            }

        })
        requireView().findViewById<AppCompatImageView>(ViewIds.iv_engine_switcher).setOnClickListener(this::onEngineClick)
        // LanguageNameObserver redraws the language names in this layout each time
        // EngineSettings.languageLive changes.
        requireView().findViewById<View>(ViewIds.layout_trans_input).findViewById<View>(ViewIds.layout_change_language).apply {
            // 切换语言
            findViewById<AppCompatImageView>(ViewIds.iv_change_language).apply {
                setOnClickListener { LanguageSwapper.swapLanguages(it) }
                isEnabled = true
            }
            // 语言名称
            EngineSettings.languageLive.observe(viewLifecycleOwner, LanguageNameObserver(this))
        }
        requireView().findViewById<ViewGroup>(ViewIds.layout_head_title).apply {
            findViewById<AppCompatImageView>(ViewIds.iv_user_icon_title).setOnClickListener { openUserCenter(this@TransEditFragment, it) }
            findViewById<TextView>(ViewIds.tv_nick_name_title).setOnClickListener { openUserInfoOrLogin(this@TransEditFragment, it) }
            findViewById<LinearLayout>(ViewIds.ll_vip_container).setOnClickListener { openBuyVip(this@TransEditFragment, it) }
            // User info and asset changes redraw the header's name, icon and VIP area through
            // their observers.
            UserManager.userInfoLiveData.observe(viewLifecycleOwner,
                UserInfoObserver(this@TransEditFragment, this)
            )
            UserManager.userAssetLiveData.observe(viewLifecycleOwner, VipInfoObserver(this))
        }
        // Only segments not typed (initial arguments, clear) are pushed into the EditText.
        // Typed text is already in the field.
        editVm.ocrResult.observe(viewLifecycleOwner) {
            if (!it.typed) {
                requireView().findViewById<EditText>(ViewIds.et_input).setText(it.text)
            }
            // Runs for both kinds and reads the EditText itself, so after setText it sees the new
            // text.
            updateButtonState()
        }
        // update engine
        EngineSettings.engineStateLive.observe(viewLifecycleOwner) {
            // Redrawn from engineStateLive each time the engine changes, including changes made in
            // TransSettingActivity.
            requireView().findViewById<TextView>(ViewIds.tv_engine_settings).text =
                "当前引擎：${it.engine.engineName}"
        }
        // The VM's loading flag drives BaseFragment's loading indicator.
        editVm.loading.observe(viewLifecycleOwner) {
            if (it){
                showLoading()
            }else{
                hideLoading()
            }
        }
        editVm.imagePath.observe(viewLifecycleOwner){
            // imagePath is treated as a file path. The preview is shown only when that file
            // exists, and a null or missing path hides it.
            if (it!=null&& File(it).exists()){
                requireView().findViewById<ImageView>(ViewIds.iv_to_trans_image).setVisibility(View.VISIBLE)
                Glide.with(this)
                    .load(File(it))
                    .into(requireView().findViewById<ImageView>(ViewIds.iv_to_trans_image))

                // The listener keeps the path as it is at this moment, and each new path installs
                // a fresh listener.
                requireView().findViewById<ImageView>(ViewIds.iv_to_trans_image).setOnClickListener(ImageOpenListener(it,this))

            } else {
                requireView().findViewById<ImageView>(ViewIds.iv_to_trans_image).setVisibility(View.GONE)
            }
        }

        editVm.transResult.observe(viewLifecycleOwner) {
            // Each emitted result attaches a new TransResultFragment over this one.
            TransResultFragment.newInstance(it).attachTo(this)
        }

        editVm.error.observe(viewLifecycleOwner) {
            // Reads the field as it is now, not the text that was sent, so edits made while
            // waiting reach the Snackbar action.
            val input = requireView().findViewById<EditText>(ViewIds.et_input).text.toString()
            showTransError(it, input)

        }

        // Not typed, so the starting text is written into the field. A missing key gives "" and
        // null arguments give an empty segment, leaving the buttons disabled.
        if (!initialTextApplied) {
            initialTextApplied = true
            editVm.ocrResult.value = (arguments?.getString("TransEditFragment_TEXT", "")
                ?.let { TextSegment(it, false) } ?: TextSegment("", false))
            // Text recognized by ImageTransFm replaces the starting text, and its image is previewed.
            text?.let { editVm.ocrResult.value = TextSegment(it, false) }
            imgFile?.let { editVm.imagePath.value = it }
        }

        // Each adState emission places that loader's ad in fm_ad_container.
        csjFeedVm.adState.observe(viewLifecycleOwner) { loader ->
            onAdReady(loader)
        }
        // Example: a 360dp-wide screen gives an ad width of 320f.
        val adWidth = (CommonUtils.getScreenWidthDp(requireContext()) - 40).toFloat()
        csjFeedVm.loadFeedAd(requireActivity(), "YOUR_CSJ_AD_SLOT_ID",adWidth)

    }

    private fun onAdReady(adLoader: AdBannerLoader) {
        adLoader.showIn(view?.findViewById<ViewGroup>(ViewIds.fm_ad_container)!!)
    }

    /**
     * The two unsupported cases show the exception's message, which becomes the text "null" when
     * the message is null. MessageException shows its msg, and any other throwable shows a fixed
     * failure text.
     */
    private fun showTransError(th: Throwable, original: String) {
        //text error
        val errorMsg = when (th) {
            is NotSupportLanguage -> {
                th.message.toString()
            }
            is NotSupportType -> {
                th.message.toString()
            }
            is MessageException -> {
                th.msg
            }
            else -> {
                "翻译失败"
            }
        }
        // Unsupported language or type errors get an action built from SettingsClickListener. All
        // other errors get a CopyClickListener holding the input text.
        if (th is NotSupportLanguage || th is NotSupportType ){
            Snackbar.make(requireView().findViewById(ViewIds.et_input), errorMsg, Snackbar.LENGTH_SHORT).apply {
                setAction("ok", SettingsClickListener(this@TransEditFragment))
                show()
            }

        }else{
            Snackbar.make(requireView().findViewById(ViewIds.et_input), errorMsg, Snackbar.LENGTH_SHORT).apply {
                setAction("重试", CopyClickListener(fragment = this@TransEditFragment, original))
                show()
            }
        }


        Log.e("MainActivity", "请求失败$th")
        th.printStackTrace()
    }

    /**
     * Both the clear and translate buttons follow the same isStringNotEmpty check, so an empty
     * field disables both.
     */
    private fun updateButtonState() {
        val s = requireView().findViewById<EditText>(ViewIds.et_input).text.toString()
        if (isStringNotEmpty(s)) {
            requireView().findViewById<TextView>(ViewIds.btn_clear).isEnabled = true
            requireView().findViewById<TextView>(ViewIds.btn_trans).isEnabled = true
        } else {
            requireView().findViewById<TextView>(ViewIds.btn_clear).isEnabled = false
            requireView().findViewById<TextView>(ViewIds.btn_trans).isEnabled = false
        }
    }

    private fun onCancelClick(view: View) {
        popSelf()

    }

    private fun onClearClick(view: View) {
        // Not typed, so the field is emptied. The resulting watcher call then stores an
        // empty typed segment. A null imagePath hides the image preview.
        editVm.ocrResult.value=(TextSegment("", false))
        editVm.imagePath.value=(null)
    }


    /**
     * Each clip item is coerced to text and appended at the end of the field, not at the cursor.
     * Example: items "a" and "b" pasted onto "x" give "xab". Each append fires the watcher, which
     * stores a typed segment.
     */
    private fun onPasteClick(view: View) {
        //paste
        activity?.apply {
            val clipboardManager : ClipboardManager? = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if (clipboardManager?.hasPrimaryClip()==true) {
                val clipData = clipboardManager?.primaryClip!!
                val count = clipData.itemCount
                for (i in 0 until count) {
                    val addedText = clipData.getItemAt(i).coerceToText(context)
                    requireView().findViewById<EditText>(ViewIds.et_input).append(addedText)
                }
            }else{
                // Shown only when the clipboard has no primary clip, or when no ClipboardManager
                // is obtained.
                Toast.makeText(this, "粘贴板没有内容", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The chosen image fragment is wrapped in an OcrRequest and posted to the host's dataSource.
     * If the activity is not a DataSourceProvider, the selection is dropped.
     */
    private fun onOcrClick(view: View) {
        TransImageFragment.selectForTransImage(requireActivity()) {imageFragment ->
            val action = OcrRequest(imageFragment, true)
            (activity as? DataSourceProvider)?.apply {
                this.dataSource.ocrRequest.postValue(action)
            }
        }
    }

    /**
     * The translate button is enabled only for non-empty text, so this normally sends a non-empty
     * field.
     */
    private fun onTransClick(v: View) {
        //text trans
        editVm.trans(
            requireView().findViewById<EditText>(ViewIds.et_input).text.toString()
        )
    }

    /**
     * Opens the settings screen. The engine label is updated by the engineStateLive observer, not
     * by this call.
     */
    private fun onEngineClick(view: View) {
        requireActivity().startActivityWithData(
            TransSettingActivity::class.java
        )
    }




    /**
     * Hides the keyboard using the input field's window token before popping, so the cancel button
     * also closes the keyboard.
     */
    override fun popSelf(enterNext: Boolean) {
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireView().findViewById<EditText>(ViewIds.et_input).windowToken, 0)
        super.popSelf(enterNext)
    }

    /**
     * Opens ImageShowFragment for the file at path, with the edit fragment as the host.
     */
    class ImageOpenListener(private val path: String,private val fragment: TransEditFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            ImageShowFragment.showImageFragment(File(path),fragment)
        }

    }
}

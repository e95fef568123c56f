/*
 * Lets the user pick an image from the gallery or camera, preview it, and run OCR on it in the
 * chosen source language. The current image lives in `bitmap`: onImageSelected swaps it in and
 * recycles the previous one, and onDestroyView recycles it when the view goes away. startOcr reads
 * that image, recognizes text, saves the image to a file and passes both on as a new fragment
 * through the activity's view model. The language switcher is bound to TransLanguageController for
 * the view's lifetime.
 */
package com.brivaza.translate_ko.ui.fragments

import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.viewcontroller.TransLanguageController
import com.drarorix.base.MessageException
import com.drarorix.base.common.Language
import com.drarorix.base.img.ImageSelector
import com.drarorix.base.manager.TransSettings
import com.drarorix.base.ocr.OcrFacotry
import com.drarorix.base.ui.BaseFragment
import com.drarorix.base.utils.FileUtils
import app.base.lib.event.FragmentEvent

import kotlinx.coroutines.launch

class ImageTransFm : BaseFragment(R.layout.fm_trans_img) {

    var bitmap: Bitmap? = null

    override fun initView() {
        requireView().findViewById<FrameLayout>(R.id.fm_conatiner_dcim).setOnClickListener {
            selectImage(false)
        }
        requireView().findViewById<FrameLayout>(R.id.fm_conatiner_camera).setOnClickListener {
            selectImage(true)
        }
        requireView().findViewById<TextView>(R.id.tv_delete_img).setOnClickListener {
            // Passing null clears the preview, recycles the current image and deselects both
            // buttons.
            if (bitmap != null) onImageSelected(null)
        }
        requireView().findViewById<TextView>(R.id.tv_start_ocr).setOnClickListener {
            val bm = bitmap
            // The button stays clickable without an image, so this check shows a hint instead of
            // starting OCR.
            if (bm != null) {
                startOcr()
            } else {
                context?.let { it1 -> Toast.makeText(it1, "请先选择图片", Toast.LENGTH_SHORT).show() }
            }
        }
        requireView().findViewById<View>(R.id.layout_change_language).apply {
            TransLanguageController.bind(this, viewLifecycleOwner)
        }
    }

    /**
     * Runs OCR on the selected image, saves the image and hands the recognized text
     * to a new [TransEditFragment] through the activity's view model.
     */
    private fun startOcr() {
        lifecycleScope.launch {
            showLoading()
            // Falls back to Chinese when no language settings have been loaded yet.
            val trans = TransSettings.transLanguageData.value?.src ?: Language.ZH
            // OCR and saving work on a private copy, so clearing the image or destroying the
            // view meanwhile does not affect them.
            val src = bitmap?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
            if (src == null) {
                dismissLoading()
                return@launch
            }
            val rest = OcrFacotry.ocr(trans, src)
            if (!rest.success) {
                val error = rest.error
                // A MessageException carries a user-facing message, which is preferred over the
                // result's own msg.
                val msg = if (error is MessageException) error.msg else rest.msg
                context?.let { it ->
                    Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
                }
                dismissLoading()
                return@launch
            }
            val file = FileUtils.createImageFile()
            FileUtils.saveBitmapSuspend(src, file)
            // If the activity does not implement FragmentViewModelOwer, the image is still saved
            // but no result screen is opened.
            val ower = activity as? FragmentViewModelOwer
            if (ower != null) {
                ower.getViewModel().fragmentLD.postValue(FragmentEvent(TransEditFragment().apply {
                    // Each recognized word becomes its own line, and a missing result or word list
                    // yields empty text.
                    text = rest.value?.words?.joinToString(separator = "\n") ?: ""
                    imgFile = file.absolutePath
                }, false))
            }
            dismissLoading()
        }
    }

    private fun selectImage(isCamera: Boolean = false) {
        ImageSelector.loadBitmap(this, isCamera) { onImageSelected(it) }
    }

    private fun onImageSelected(it: Bitmap?) {
        requireView().findViewById<ImageView>(R.id.iv_selected).setImageBitmap(it)
        // The old image is recycled only after the ImageView has switched to the new one, so the
        // view never draws a recycled bitmap.
        bitmap?.recycle()
        bitmap = it
        requireView().findViewById<TextView>(R.id.tv_start_ocr).apply {
            // The selected state marks whether an image is present, for both the OCR and delete
            // buttons.
            isSelected = it != null
        }
        requireView().findViewById<TextView>(R.id.tv_delete_img).apply {
            isSelected = it != null
        }
    }

    override fun onDestroyView() {
        // Recycling here frees the image memory before the view is torn down, and nulling it keeps
        // onImageSelected from recycling it again.
        bitmap?.recycle()
        bitmap = null
        super.onDestroyView()
    }

}

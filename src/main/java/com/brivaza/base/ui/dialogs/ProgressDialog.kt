/*
 * Shows a progress dialog whose style, title and maximum come from fragment arguments. Style 1
 * shows progressDoneImageView; any other style shows progressView and secondText instead.
 * onViewReady sets the maximum and a starting progress of 0 on whichever view is shown and writes
 * the percentage text.
 */
package com.brivaza.base.ui.dialogs

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.brivaza.base.databinding.BaseDialogProgressBinding
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogConfig
import com.brivaza.base.utils.ScreenUtils
import app.core.AppHolder

class ProgressDialog : BaseDialog<BaseDialogProgressBinding>(
    DialogConfig().apply {
        width = (ScreenUtils.screenWidth(AppHolder.context) * 0.9).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        cancelable = true
        canceledOnTouchOutside = false
        dimAmount = 0.7f
    }
) {

    var style: Int = 1
    var max: Int = 100
    // Passed to progressView as lattice and shown as the denominator in secondText.
    val latticeCount: Int = 1

    override fun onViewReady(view: View) {
        // Bundle.getInt yields 0 for a missing key, so the style default applies only without
        // arguments; a missing KEY_STYLE gives style 0.
        style = arguments?.getInt("KEY_STYLE") ?: 1
        val title = arguments?.getString("KEY_TITLE") ?: ""
        binding.textText.text = title
        val styleLoop = style == 1
        binding.progressDoneImageView.visibility = if (styleLoop) View.VISIBLE else View.GONE
        binding.progressView.visibility = if (styleLoop) View.GONE else View.VISIBLE
        binding.secondText.visibility = if (styleLoop) View.GONE else View.VISIBLE
        // Unlike KEY_STYLE, this read gives 100 both when there are no arguments and when the key
        // is missing.
        max = arguments?.getInt("KEY_MAX", 100) ?: 100
        if (styleLoop) {
            binding.progressDoneImageView.max = max
        } else {
            binding.progressView.max = max
            binding.progressView.lattice = latticeCount
        }
        val progress = 0
        if (style == 1) {
            binding.progressDoneImageView.progress = progress
        } else {
            binding.progressView.progress = progress
            // This uses integer division, so with progress 0 and max 100 the text is 0/1.
            binding.secondText.text = "${progress / max}/$latticeCount"
        }
        // With progress 0 and max 100, this gives 0 * 100 / 100, shown as 0.0%.
        binding.timeText.text = String.format("%.1f%%", progress * 100f / max)
    }
}

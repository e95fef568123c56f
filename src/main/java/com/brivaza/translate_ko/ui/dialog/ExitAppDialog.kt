/*
 * An activity that asks whether to exit and shows a feed ad. The middle button finishes with
 * RESULT_CANCELED and the right one with RESULT_OK, so the caller reads the choice from the result
 * code. Each AdBannerLoader the view model emits is drawn into fm_ad_container.
 */
package com.brivaza.translate_ko.ui.dialog

import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ads.csj.CSJFeedVm
import com.drarorix.base.ui.BaseActivity
import com.drarorix.base.utils.dpToPx
import app.ads.AdBannerLoader

class ExitAppDialog : BaseActivity() {
    private val feedViewModel by viewModels<CSJFeedVm>()

    private fun onCancelClick(view: View) {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onConfirmClick(view: View) {
        setResult(RESULT_OK)
        finish()
    }

    private fun showAdInContainer(adLoader: AdBannerLoader) {
        val container = findViewById<LinearLayout>(R.id.fm_ad_container)
        adLoader.showIn(container)
    }

    override fun initView() {
        // Portrait is locked on every API level except 26, where no orientation is requested.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        findViewById<TextView>(R.id.button_middle).setOnClickListener { onCancelClick(it) }
        findViewById<TextView>(R.id.button_right).setOnClickListener { onConfirmClick(it) }

        feedViewModel.adState.observe(this, Observer {
            showAdInContainer(it)
        })

        // 90% of the screen width less 25dp, in dp
        val metrics = App.context.resources.displayMetrics
        // With widthPixels 1080, density 3 and dpToPx(25f) giving 75 px, (972 − 75) / 3 = 299 dp.
        val containerWidth = ((metrics.widthPixels * 0.9 - dpToPx(25f)) / metrics.density).toFloat()
        feedViewModel.loadFeedAd(this, "CSJ_FEED_CODE_ID", containerWidth)
    }

    override fun getLayoutId(): Int = R.layout.dialog_exit_app
}

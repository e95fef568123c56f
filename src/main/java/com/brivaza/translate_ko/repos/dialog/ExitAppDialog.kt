/*
 * Exit confirmation shown as a full Activity rather than a fragment dialog. initView wires the
 * exit and keep buttons, starts observing the feed ad state, then asks CSJFeedVm to load a feed ad
 * sized to the dialog width. The observer is attached before loadFeedAd so any state the load
 * posts is seen.
 */
package com.brivaza.translate_ko.repos.dialog

import android.content.pm.ActivityInfo
import android.os.Build
import android.widget.TextView

import androidx.activity.viewModels

import com.brivaza.base.ui.activity.BackClickListener
import com.brivaza.base.ui.dialogs.ConfirmClickListener
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ads.csj.CSJFeedVm
import com.brivaza.translate_ko.ads.csj.GromoreConst
import com.drarorix.base.ui.BaseActivity
import com.drarorix.base.utils.dpToPx
import com.brivaza.base.utils.ScreenUtils
import common.util.CommonUtils

/**
 * 退出App的对话框。
 */
class ExitAppDialog: BaseActivity() {
    companion object {
        const val INITIAL_STATE: Int = 0
    }
    override fun getLayoutId(): Int = R.layout.dialog_exit_app
    private val feedViewModel by viewModels<CSJFeedVm>()

    override fun initView() {
        // Android 8.0 (API 26) 上不锁定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Android 8.0 throws when a translucent activity requests a fixed orientation, so the
            // lock is skipped on that version.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        findViewById<TextView>(R.id.btn_exit)
            .setOnClickListener(ConfirmClickListener(2, this))
        findViewById<TextView>(R.id.btn_keep)
            .setOnClickListener(BackClickListener(2, this))
        feedViewModel.adState.observe(this,
            ExitAppObserver(INITIAL_STATE, this)
        )
        //注意：这里宽度参数是dp单位的float。
        val adWidth = CommonUtils.px2dp((ScreenUtils.screenWidth(App.context) * 0.9 - dpToPx(25f)).toInt()).toFloat()
        // Width example: a 1080 px screen at density 3 gives 1080 * 0.9 = 972 px, minus 25 dp (75
        // px) = 897 px, about 299 dp passed here.
        feedViewModel.loadFeedAd(this, GromoreConst.splashCodeId, adWidth)
    }
}

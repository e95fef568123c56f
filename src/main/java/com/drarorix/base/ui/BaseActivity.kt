/*
 * Base screen whose onCreate applies the status bar style, makes the hardware volume keys adjust
 * the music stream, inflates the layout from getLayoutId, makes a tv_top_title view close the
 * screen when tapped, and then calls onActivityReady. By default onActivityReady only calls
 * initView. Loading dialogs go through a LoadingHelper that uses this activity's fragment manager
 * and lifecycle scope.
 */
package com.drarorix.base.ui

import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.res.base.R
import ui.base.LoadingCallbacks
import ui.base.StatusBarProvider
import ui.base.StatusBarStyle

abstract class BaseActivity: AppCompatActivity(), StatusBarProvider, LoadingCallbacks,
    com.cytavel.kace.AndroidExtensions by com.cytavel.kace.CachedViewOwner() {

    abstract fun getLayoutId(): Int

    open fun initView() {}

    override fun getStatusBarStyle(): StatusBarStyle =
        StatusBarStyle.Styles.LIGHT_GRAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = getStatusBarStyle()
        // With NONE, apply is never called for this screen.
        if (style != StatusBarStyle.Styles.NONE) {
            style.apply(this)
        }
        volumeControlStream = AudioManager.STREAM_MUSIC //音量控制
        setContentView(getLayoutId())
        // The lookup is nullable, so layouts without tv_top_title get no close action.
        findViewById<View?> (R.id.tv_top_title)?.apply {
            setOnClickListener {
                finish()
            }
        }
        // Runs after setContentView, so overrides of onActivityReady and initView can find the
        // inflated views.
        onActivityReady(savedInstanceState)
    }

    /**
     * Activity的View都被填充完成进入准备好状态
     */
    open fun onActivityReady(savedInstanceState: Bundle?) {
        initView()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()

    }

    private var loadingHelper = LoadingHelper()
    override fun showLoading(delay: Long?, cancelable: Boolean) {
        // A finishing activity never schedules a loading dialog.
        if (!isFinishing) {
            loadingHelper.pending = true
            loadingHelper.showInScope(supportFragmentManager, lifecycleScope, delay ?: loadingHelper.delay, cancelable)
        }
    }

    override fun hideLoading() {
        loadingHelper.hide()
    }
}

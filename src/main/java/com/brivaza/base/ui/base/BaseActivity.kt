/*
 * Base activity that sets itself up in a final onCreate. On a restored launch it starts the launch
 * intent again, at most once per process. Then it applies the status bar style, sets the content
 * view, wires the top bar back button and calls both initView hooks. Loading UI goes through a
 * LoadingHelper on the support fragment manager.
 */
package com.brivaza.base.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.R
import com.brivaza.base.ui.LoadingHelper
import com.brivaza.base.ui.StatusBarDealer
import com.brivaza.base.ui.StatusBarType
import com.brivaza.base.ui.UILoadingable
import com.brivaza.base.ui.activity.BackClickListener

abstract class BaseActivity : AppCompatActivity(), StatusBarDealer, UILoadingable {

    companion object {
        /**
         * This flag is shared by all subclasses for the life of the process. It is set even when
         * no launch intent is found, so later restored activities never relaunch.
         */
        @JvmField
        var restartHandled = false
    }

    private val loadingHelper = LoadingHelper()

    open fun getContentView(): View? {
        return null
    }

    open fun initView() {}

    /**
     * Runs right after initView(), with the state onCreate was given.
     */
    open fun initView(savedInstanceState: Bundle?) {}

    override fun getStatusBarType(): StatusBarType {
        return StatusBarType.DEFAULT // 根据需要设置默认状态栏风格
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && restartHandled.not()) {
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                // 重新构建启动 Intent
                it.putExtra("KEY_LOAD_DATA", true)
                it.putExtra("KEY_ENTER_MAIN", false)
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(it)
            }
            restartHandled = true
        }

        // NONE skips applying any status bar style.
        getStatusBarType().takeIf { it != StatusBarType.NONE }?.effect(this)
        // With null, no content is set here, so the back-button lookup below finds no view,
        // because initView runs only after it.
        getContentView()?.also { setContentView(it) }

        // 设置 back 按钮的默认行为
        findViewById<View>(R.id.ui_topbar_back)?.setOnClickListener(
            BackClickListener(1, this)
        )

        initView()
        initView(savedInstanceState)
    }

    override fun dismissLoading() {
        loadingHelper.dismiss()
    }

    final override fun showLoading(delayMillis: Long?, canCancelable: Boolean) {
        with(loadingHelper) {
            // Showing is skipped while finishing or after state is saved, because a fragment
            // manager with saved state rejects plain commits.
            if (this@BaseActivity.isFinishing || supportFragmentManager.isStateSaved) return
            show(
                supportFragmentManager,
                lifecycleScope,
                delayMillis,
                canCancelable
            )
        }
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Errors while restoring view state are printed and swallowed, so the activity goes on
        // with whatever state did restore.
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

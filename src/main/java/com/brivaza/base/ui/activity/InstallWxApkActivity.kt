/*
 * Shows the details of an apk given as the launching intent's data Uri, then lets the user go on
 * or return to this app's launcher screen. initView first calls tryParse, which may ask for
 * storage permission before passing the Uri to the view model. Results come back through
 * apkResult: a failure becomes a tappable message that finishes the activity, and a success fills
 * the views and wires the button to a confirmation dialog. A package added/replaced receiver is
 * registered in initView and unregistered in onDestroy, so the two calls must stay paired.
 */
package com.brivaza.base.ui.activity

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.brivaza.base.bean.Rest
import com.brivaza.base.databinding.ActivityInstallWxApkBinding
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.PermissionUtils
import com.brivaza.vms.LoadState
import com.permissionx.guolindev.PermissionX

class InstallWxApkActivity : VBActivity<ActivityInstallWxApkBinding>() {

    /**
     * Scoped to this activity; its apkResult and loadState LiveData drive every view change here.
     */
    private val viewModel: InstallWechatApkVm by viewModels()

    private val installReceiver = AppInstallReceiver().apply {
        callback = null
    }

    override fun initView() {
        tryParse()
        viewModel.loadState.apply {
            // Drops earlier observers owned by this activity first, so a repeated initView does
            // not stack a second observer.
            removeObservers(this@InstallWxApkActivity)
            // Only LOADING hides the message text; other states leave the views as they are.
            observe(this@InstallWxApkActivity) { state ->
                if (state == LoadState.LOADING) {
                    binding.secondText.visibility = View.GONE
                }
            }
        }
        viewModel.apkResult.observe(this) {
            // A failed Rest replaces the whole layout with its message, and tapping that message
            // finishes the activity.
            if (it.isSuccess.not()) {
                showError(it.msg) { finish() }
            } else {
                // A successful Rest is taken to carry a value; a null one would throw here.
                it.value!!.apply {
                    binding.imageView.setImageDrawable(icon)
                    binding.firstText.text = appName
                    binding.fourthText.text = packageName
                    binding.thirdText.text = versionName
                    binding.button.setOnClickListener {
                        showDialog { finish() }
                    }
                }
            }
        }
        val intent = IntentFilter().apply {
            addAction("android.intent.action.PACKAGE_ADDED")
            addAction("android.intent.action.PACKAGE_REPLACED")
            addCategory("android.intent.category.DEFAULT")
        }
        registerReceiver(installReceiver, intent)
    }

    fun showError(msg: String?, onClick: () -> Unit) {
        binding.secondText.text = msg
        binding.secondText.visibility = View.VISIBLE
        binding.layout.visibility = View.GONE
        binding.secondText.setOnClickListener { onClick() }
    }

    private fun showDialog(onContinue: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("非微信官方包，即无法通过微信认证，是否直接打开")
            .setPositiveButton("继续") { _, _ -> onContinue() }
            .setNegativeButton("运行最新微信") { _, _ -> launchMainAndFinish() }
            .show()
    }

    /**
     * Built anew on each read; null when the package has no launcher activity.
     */
    private val launchMainActivityIntent: Intent?
        get() = packageManager.getLaunchIntentForPackage(packageName)?.apply {
            putExtra("KEY_LOAD_DATA", true)
            putExtra("KEY_ENTER_MAIN", true)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

    private fun launchMainAndFinish() {
        launchMainActivityIntent?.apply {
            startActivity(this)
        }
        // Runs even when no launch intent exists, so the screen always closes.
        finish()
    }

    fun tryParse() {
        val data = intent.data
        intent.type
        // A file:// apk can only be read with storage permission; ask first and retry once granted.
        // A refusal ends in the parse-failure message.
        if (data?.scheme == "file" &&
            !PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            PermissionX.init(this@InstallWxApkActivity)
                .permissions(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .request { allGranted, _, _ ->
                    if (allGranted) tryParse()
                    else viewModel.apkResult.postValue(Rest.failWithMessage(msg = "安装包解析失败， 点击返回"))
                }
            // Returning here means loadData waits for the permission result; the retry passes the
            // permission check and continues below.
            return
        }
        // Missing data posts the same failure message that a permission refusal does.
        if (data == null) {
            viewModel.apkResult.postValue(Rest.failWithMessage(msg = "安装包解析失败， 点击返回"))
        } else {
            viewModel.loadData(data)
        }
    }

    override fun onBackPressed() {
        // With no enabled dispatcher callbacks, back leads to the launcher screen instead of the
        // default back behaviour.
        if (onBackPressedDispatcher.hasEnabledCallbacks().not()) {
            launchMainAndFinish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(installReceiver)
    }
}

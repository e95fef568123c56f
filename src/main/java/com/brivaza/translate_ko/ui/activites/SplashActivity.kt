/*
 * Runs the app's start-up gate: a user-agreement dialog, then a minor-mode choice, then a
 * phone-state permission prompt, each stored in preferences so later launches skip to the next
 * step. After the gate it may sync start-up data, then either loads a splash ad through the shared
 * view model or signals completion at once. Completion arrives as showState turning true, which
 * onStartMainObserved turns into opening MainActivity and finishing. The sync, ad and main-screen
 * extras are set by SplashStartIntentInit and each defaults to true when absent.
 */
package com.brivaza.translate_ko.ui.activites

import android.Manifest
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ads.SplashLoadListener
import app.ads.KoYinViewModel
import app.prefs.lifecycle.AppPrefsHolder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.brivaza.base.utils.hasPermission
import com.drarorix.base.utils.getAppName
import com.brivaza.base.utils.installTime
import com.drarorix.base.utils.startActivityWithConfig
import com.drarorix.base.utils.startActivityWithData
import app.engine.AppPrefs
import ui.base.DialogConfig
import ui.base.StatusBarStyle
import ui.base.TransStatusBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.android.material.snackbar.Snackbar
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ads.AdSettings
import com.brivaza.translate_ko.ads.csj.CSJConst
import com.brivaza.translate_ko.repos.DataInitRepo
import com.brivaza.translate_ko.ui.dialog.MinorAgreeDialog
import com.brivaza.translate_ko.ui.dialog.UserAgreeDialog
import com.permissionx.guolindev.PermissionX
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch

class SplashActivity : KorActivity() {
    /**
     * Shared with SplashLoadListener, so ad callbacks and this activity meet through its LiveData
     * and fields.
     */
    private val viewModel: KoYinViewModel by viewModels()

    override fun getStatusBarStyle(): StatusBarStyle {
        // Transparent status bar with dark icons over the splash background.
        return TransStatusBar("", lightIcons = false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {

        // Keeps the screen awake while the splash waits on dialogs, data sync or the ad.
        this.window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
        findViewById<TextView>(R.id.tv_app_name).text = getAppName()
        // Checked in order: agreement first, then whether minor_mode was ever stored; contains
        // means a stored false still counts as answered, so only a missing key reopens the minor
        // dialog.
        if (AppPrefs.shouldShowUserAgreement()) {
            val config = DialogConfig()
            config.width = ViewGroup.LayoutParams.MATCH_PARENT
            config.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Not cancelable, so the user must pick agree or cancel.
            config.cancelable = false
            config.background = ColorDrawable(getColor(R.color.app_color_translucent))
            UserAgreeDialog().apply {
                dialogConfig = config
                // The flag is committed synchronously before the minor dialog opens, so a relaunch
                // after this point skips the agreement.
                actionAgree = {
                    AppPrefs.prefs.prefs.edit(commit = true) {
                        putBoolean("userAgreeConfirm", true)
                    }
                    showMinorAgreeDialog()
                    false
                }
                // Declining closes the splash without storing anything, so the agreement shows
                // again next launch.
                actionCancle = {
                    finish()
                    false
                }
            }.show(this.supportFragmentManager, "useragree")
        }
        else if(!AppPrefs.prefs.prefs.contains("minor_mode")){
            showMinorAgreeDialog()
        }
        else{
            checkPhonePermission()
        }
        //observers
        viewModel.showState.observe(this, Observer { showed ->
            onStartMainObserved(showed)
        })

        //图标
        Glide.with(this)
                .load(R.mipmap.ic_launcher)
                .transform(CenterCrop(), RoundedCorners(10))
                .into(findViewById<ImageView>(R.id.iv_app_icon))

    }

    override fun onDestroy() {
        // Ad views are cleared from the container before the activity is torn down.
        findViewById<FrameLayout>(R.id.cl_splash_container).removeAllViews()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //屏蔽返回键和Home键
        return when (keyCode) {
            // Returning true consumes the key, so back does not leave the splash.
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // The splash is resumed only between onResume and onPause.
        viewModel.resumedState.value = false
    }

    override fun onResume() {
        super.onResume()
        // The view model sees true only while the splash is in the foreground.
        viewModel.resumedState.value = true
    }

    private fun checkPhonePermission(){
        // The SDK is initialised on every path into the permission step, whether granted or not.
        App.app.initSdk()
        if(!hasPermission(Manifest.permission.READ_PHONE_STATE)){
            val permissionStore = AppPrefsHolder.prefs
            var requirePermission = 0L
            // getLong throws if the key holds another type; the bad key is then removed and 0 is
            // kept, which forces a prompt.
            try {
                requirePermission = permissionStore.prefs.getLong("RequirePermission", requirePermission)
            } catch (e: Exception) {
                e.printStackTrace()
                permissionStore.removeKey("RequirePermission")
            }
            // 3,600,000 ms is one hour: asked 30 minutes ago gives 1,800,000, below the limit, so
            // no prompt; a stored 0 always prompts.
            if(System.currentTimeMillis()-requirePermission < 3600_000){
                //1个小时内不要重复提示
                enterNormally()
                return
            }
            Toast.makeText(this,"为了保证用户唯一性以及方便为您提供准确服务，请予以授权！",Toast.LENGTH_SHORT).show()
            // The time is saved before asking, so even a dismissed request suppresses the prompt
            // for the next hour.
            val requestTime = System.currentTimeMillis()
            val editor = permissionStore.prefs.edit()
            print("put long")
            editor.putLong("RequirePermission", requestTime)
            editor.commit()
            // The result is ignored: granted or denied, start-up continues the same way.
            PermissionX.init(this)
                    .permissions(android.Manifest.permission.READ_PHONE_STATE)
                    .request { allGranted, grantedList, deniedList ->
                        enterNormally()
                    }
        }
        else{
            enterNormally()
        }
    }

    private fun enterNormally(){
        // Runs in the activity's lifecycle scope, so it is cancelled if the splash is destroyed
        // mid-sync.
        this.lifecycleScope.launch {
            if(intent.getBooleanExtra(KEY_SYNC_DATA,true)) {
                val dataInitSuccess = DataInitRepo.init()
                if (!dataInitSuccess) {
                    //网络故障相关
                    val snackbar = Snackbar.make(findViewById<FrameLayout>(R.id.cl_splash_container), "服务器连接失败，请检查网络重试", Snackbar.LENGTH_INDEFINITE)
                    snackbar.setAction("重试") {
                        enterNormally()
                    }
                    snackbar.show()
                    return@launch
                }
            }
            // Set only after a successful sync or when syncing is turned off.
            viewModel.ready = true
            findViewById<FrameLayout>(R.id.cl_splash_container).visibility = View.VISIBLE
            if (!intent.getBooleanExtra(KEY_SHOW_AD, true)) {
                //实际不展示广告
                viewModel.showState.postValue(true)
                return@launch
            }
            // When waitSuccess is false the ad step is skipped and showState goes true.
            if (CSJConst.waitSuccess()) {
                val container = findViewById<FrameLayout>(R.id.cl_splash_container)
                if(!AdSettings.shouldShowAd() || !AdSettings.loadSplashType().splash) {
                    MobclickAgent.onEventObject(App.context, "ad_not_show", mapOf(
                            "install_time" to installTime(App.context),
                            "ad_position" to "splash"
                    ))
                    // With ads off, the skip is logged and finishedState is set instead of
                    // showState.
                    viewModel.finishedState.value = true
                }
                else{
                    val metrics = DisplayMetrics()
                    (this@SplashActivity.getSystemService("window") as WindowManager).defaultDisplay.getMetrics(metrics)
                    val adSlot = AdSlot.Builder()
                            .setCodeId("YOUR_SPLASH_CODE_ID")//广告位id
                            .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
                            .build()
                    // The ad client is cached in the view model, so it is created once and reused
                    // across recreations.
                    val adNative = viewModel.adNative ?:
                    TTAdSdk.getAdManager().createAdNative(this@SplashActivity).also {
                        viewModel.adNative = it
                    }
                    // The load waits at most 5000 ms; the listener reports into the view model and
                    // draws into the container.
                    adNative.loadSplashAd(adSlot, SplashLoadListener(viewModel, container), 5000)
                }
            } else {
                viewModel.showState.postValue(true)
            }
        }
    }

    private fun showMinorAgreeDialog(){
        MinorAgreeDialog.newInstance().apply {
            // The choice is committed synchronously, then both dialog paths meet in
            // checkPhonePermission.
            actionCallback = { minor ->
                AppPrefs.prefs.prefs.edit(commit = true) {
                    putBoolean("minor_mode", minor)
                }
                checkPhonePermission()
                false
            }
        }.show(this.supportFragmentManager, "MinorAgreeDialog")
    }

    private fun onStartMainObserved(showed: Boolean) {
        if (showed) {
            // Absent extra means true; either way the splash finishes once showState is true.
            if (intent.getBooleanExtra(KEY_START_MAIN, true)) {
                //直接进入主页
                startActivityWithData(MainActivity::class.java)
            }
            this@SplashActivity.finish()
        }
    }

    companion object{
        /**
         * Extra keys written by SplashStartIntentInit and read back in enterNormally and
         * onStartMainObserved.
         */
        val KEY_START_MAIN = "KEY_START_MAIN"
        val KEY_SHOW_AD = "KEY_SHOW_AD"
        val KEY_SYNC_DATA = "KEY_SYNC_DATA"

        /**
         * Shows the splash over activity (back to the app): showWelcome opens MainActivity
         * afterwards, useFinish runs the start-up data sync first, loadAd shows the splash ad.
         */
        fun start(activity: Activity, showWelcome: Boolean, useFinish: Boolean, loadAd: Boolean) {
            activity.startActivityWithConfig(SplashActivity::class.java, SplashStartIntentInit(showWelcome, useFinish, loadAd))
        }
    }
}

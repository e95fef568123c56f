/*
 * Builds the about screen: a column of menu rows made from SettingsFragment.MenuItem entries, a
 * version label and an about text read from AppConfig.commonConfig. The update check is a two-step
 * handshake: checkUpdate raises awaitingVersion and starts the request, and the versionInfo
 * observer acts only while that flag is up. This way the observer shows a toast or an UpdateDialog
 * only after the user has asked for a check.
 */
package com.brivaza.translate_ko.ui.activites

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import app.config.ViewIds
import app.net.urls.Hosts
import app.net.urls.KoUrl
import com.brivaza.base.utils.gson
import app.util.isStringNotEmpty
import app.util.toJson
import app.core.viewmodel.AboutViewModel
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.dialog.UpdateDialog
import com.brivaza.translate_ko.ui.fragments.SettingsFragment
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.repositories.trans.datas.AppVersionBean
import com.brivaza.base.utils.getVersionName
import com.drarorix.base.utils.copyToClipboard
import com.drarorix.base.utils.getAppName
import com.drarorix.base.utils.getChannel
import com.drarorix.base.utils.getVersion
import com.drarorix.base.utils.setOnMultiClickListener
import com.drarorix.base.utils.startActivityWithData

class AboutUsActivity : KorActivity(){

    val viewModel: AboutViewModel by viewModels()

    /**
     * Lets the observer tell a user-requested check from any other versionInfo value it receives.
     * The flag is cleared on the first accepted value, so each tap produces at most one result.
     */
    private var awaitingVersion = false

    private fun checkUpdate() {
        // The flag is raised before the request starts, so a result delivered right away is still
        // accepted.
        awaitingVersion = true
        AppConfig.checkUpdate()
    }

    /**
     * A null bean means the request failed. Otherwise the remote code is compared with the
     * installed version code: if the installed code is 12, a remote 12 shows the up-to-date toast
     * and a remote 13 opens UpdateDialog.
     */
    fun onVersionChecked(it: AppVersionBean?) {
        if(it == null) {
            Toast.makeText(this, "请求失败， 请重试", Toast.LENGTH_SHORT).show()
        } else {
            val versionCode = getVersion(this)
            if(it.code <= versionCode) {
                Toast.makeText(this, "已经是最新版本了", Toast.LENGTH_SHORT).show()
            } else {
                UpdateDialog.newInstance(it)
                    .show(supportFragmentManager, "updateDialog")
            }

        }

    }

    private fun openFeedBack() {
        startActivityWithData(FeedbackActivity::class.java)
    }

    private fun openPrivacy() {
        val uri = Uri.parse(KoUrl.privacyUrl(this))
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("uri", uri)
        }
        if ((intent as Any) !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    private fun openUserAgree() {
        val appName = getAppName()
        // The agreement page address goes through Hosts.local, and the app name is appended as a
        // query parameter.
        val uri = Uri.parse(Hosts.local("https://service.example/static/projs/ja_translate_ko/user-agree.html") + "?appName=${appName}")
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("uri", uri)
        }
        if ((intent as Any) !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }
    /**
     * Always returns true, so the long click is consumed even when the content is null and nothing
     * is copied.
     */
    private fun copyTextOnLongClick(aboutUsContent:String?, it:View):Boolean {
        aboutUsContent?.let {
            copyToClipboard(it, "内容已复制到粘贴板")
        }
        return true
    }
    override fun initView() {
        viewModel.versionInfo.observe(this) {
            if (awaitingVersion) {
                awaitingVersion = false
                onVersionChecked(it)
            }
        }
        // List order is display order. The last entry's divider is hidden below, so reordering
        // changes which row has no line.
        val menuItems = listOf(
            SettingsFragment.MenuItem(R.drawable.settings_item_feedback, "意见反馈", ::openFeedBack),
            SettingsFragment.MenuItem(R.drawable.settings_item_privacy, "隐私协议", ::openPrivacy),
            SettingsFragment.MenuItem(R.drawable.settings_item_useragree, "用户协议", ::openUserAgree),
            SettingsFragment.MenuItem(R.drawable.settings_item_update, "检查更新", ::checkUpdate),
            SettingsFragment.MenuItem(R.drawable.svg_ic_email, "客服邮箱：service@translator.example") {
                App.context.copyToClipboard("service@translator.example", "邮箱已复制到粘贴板")
            },
            SettingsFragment.MenuItem(R.drawable.svg_ic_customer, "客服qq: 123456789") {
                App.context.copyToClipboard("123456789", "QQ号已复制到粘贴板")
            }
        )
        val inflater = LayoutInflater.from(this)
        // Each row is inflated without being attached, then added explicitly. Its click runs the
        // entry's action lambda or function reference.
        menuItems.forEachIndexed { index, item ->
            val view = inflater.inflate(R.layout.layout_settings_item,
                findViewById<LinearLayout>(ViewIds.layout_settings_container),
                false)
            view.findViewById<TextView>(ViewIds.tv_settings_item_title).text = item.title
            view.findViewById<AppCompatImageView>(ViewIds.iv_settings_item_icon)
                .setImageResource(item.iconRes)
            view.setOnClickListener {
                item.action.invoke()
            }
            findViewById<LinearLayout>(ViewIds.ll_setting_container).addView(view)
            // With six entries only index 5 passes this check, which removes the divider under the
            // final row.
            if(index == menuItems.size-1) {
                view.findViewById<View>(ViewIds.v_settings_item_line).visibility = View.GONE
            }
        }

        var versionName = getVersionName(this)

        findViewById<TextView>(ViewIds.tv_version).text = "版本:"+versionName

        // Five clicks on the version label extend it to show the channel as well. Until then only
        // the version name appears.
        findViewById<TextView>(ViewIds.tv_version).setOnMultiClickListener(5) {
            findViewById<TextView>(ViewIds.tv_version).text = "版本:"+getVersionName(this)+"\t渠道号:"+getChannel(this)
        }

        // The about_app value is used directly when it is a String. Any other value is serialized
        // to JSON and parsed back as a String through AboutUsStringTypeToken. If parsing throws,
        // the exception is printed and the result is null, the same as a missing config or key.
        val aboutUsContent = AppConfig.commonConfig?.let {
            val content = it.get("about_app")
            content
        }?.let {
            if (it !is String) {
                val json = toJson(it)
                try {
                    val fromJson = gson.fromJson<String>(
                        json,
                        AboutUsStringTypeToken().type
                    )
                    fromJson
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else it
        }

        // A null or empty result hides the about TextView instead of showing a blank area.
        aboutUsContent.let {
            val stringNotEmpty = isStringNotEmpty(it)
            if (stringNotEmpty) {
                findViewById<TextView>(ViewIds.tv_about_us).text = it
            } else{
                findViewById<TextView>(ViewIds.tv_about_us).visibility = View.GONE
            }
        }

        // The listener is attached even when the view is hidden. It copies the resolved text, not
        // the TextView's current contents.
        findViewById<TextView>(ViewIds.tv_about_us).setOnLongClickListener{
            copyTextOnLongClick(aboutUsContent,it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }
}

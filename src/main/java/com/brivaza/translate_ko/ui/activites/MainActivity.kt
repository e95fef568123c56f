/*
 * Hosts a bottom tab bar whose entries come from the companion tabs array, each getting an
 * inflated custom tab view and a fragment stored at the same index in fms. Selecting a tab calls
 * showFragment, which adds that fragment to home_container the first time and afterwards just
 * shows it, hiding the previous one. initView also watches app version data to offer an update
 * dialog, routes MainViewModel fragment requests into the floating container, and shows
 * interstitial ads as they load. The status bar style follows the shown fragment, and a comment
 * dialog is offered on tab switches, back presses and resume once its time gates pass.
 */
package com.brivaza.translate_ko.ui.activites

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.dialog.ExitAppDialog
import com.brivaza.translate_ko.ui.dialog.UpdateDialog
import com.brivaza.translate_ko.ui.fragments.SettingsFragment
import com.brivaza.translate_ko.ui.fragments.TabFindFragment
import com.brivaza.translate_ko.ui.fragments.TabSpeechFragment
import com.brivaza.translate_ko.ui.fragments.TabTransYinFragment
import com.brivaza.translate_ko.ui.fragments.TextTransFm
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.repositories.trans.datas.AppVersionBean
import com.drarorix.base.utils.TimeUnit
import com.drarorix.base.utils.getVersion
import app.config.ViewIds
import app.ads.InteractionAdLoader
import app.ui.dialog.CommentDialog
import app.ui.pages.DataSourceProvider
import app.core.AppHolder
import app.engine.AppPrefs
import app.common.core.model.MainViewModel
import app.core.data.DataSource
import ui.base.DialogConfig
import ui.base.StatusBarProvider
import ui.base.StatusBarStyle

class MainActivity : KorActivity(), DataSourceProvider {

    private val viewModel: MainViewModel by viewModels()
    /**
     * Obtained through viewModels() like viewModel, so it is scoped to this activity and its ad
     * holder outlives recreation.
     */
    private val interstitialAdLoader: InteractionAdLoader by viewModels()

    companion object {
        // Array order fixes the tab positions: tab i on screen maps to fms[i].
        val tabs = arrayOf(
            TabItem("翻译", R.drawable.tab_txt_normal) { TextTransFm() },
            TabItem("语音", R.drawable.svg_ic_sound) { TabSpeechFragment() },
            TabItem("音译", R.drawable.svg_ic_yin) { TabTransYinFragment() },
            TabItem("发现", R.drawable.tab_imgtrans_normal) { TabFindFragment() },
            TabItem("我的", R.drawable.tab_setting_normal) { SettingsFragment() },
        )
    }

    /**
     * MainViewModel itself serves as the DataSource handed to pages that ask this activity.
     */
    override val dataSource: DataSource
        get() = viewModel

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * A factory rather than an instance, so each initView run builds fresh fragments.
     */
    class TabItem(val title: String, @DrawableRes val iconRes: Int, val fragmentCreater: () -> Fragment)


    /**
     * Filled only in initView; showFragment before that throws because the property is lateinit.
     */
    lateinit var fms: MutableList<Fragment>

    /**
     * Only RESULT_OK from the exit screen closes the activity; any other result keeps the app
     * open.
     */
    private val exitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK) {
            return@registerForActivityResult
        }
        finish()
    }


    /**
     * Null until the first showFragment; it holds the fragment to hide on the next switch.
     */
    private var currentFragment: Fragment? = null

    override fun initView() {
        fms = mutableListOf()
        tabs.forEach {

            // Inflated against the TabLayout for layout params but not attached, since setting
            // customView attaches it.
            val view = LayoutInflater.from(this).inflate(R.layout.main_tab_item, findViewById<TabLayout>(ViewIds.tab_main), false)
            // Only the first tab is added as selected (tabCount is 0 before it is added); the
            // listener is registered afterwards, so tab 0 is shown by the explicit call below.
            findViewById<TabLayout>(ViewIds.tab_main).addTab(findViewById<TabLayout>(ViewIds.tab_main).newTab().apply {
                customView = view
            }, findViewById<TabLayout>(ViewIds.tab_main).tabCount == 0)

            view.findViewById<AppCompatImageView>(ViewIds.icon_tab).setImageResource(it.iconRes)
            view.findViewById<TextView>(ViewIds.tv_tab).text = it.title
            val fragment = it.fragmentCreater()
            fms.add(fragment)
        }
        findViewById<TabLayout>(ViewIds.tab_main).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showFragment(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        showFragment(0)
        AppConfig.appVersion.observe(this) {
            // Returns while no value has arrived, keeping the observer for a later emission.
            val appVersionBean = it?.value as AppVersionBean? ?: return@observe
            // the version is only checked once per screen
            AppConfig.appVersion.removeObservers(this)
            if (appVersionBean.code > getVersion(this)) {
                if (!appVersionBean.forceUpdate) {
                    // A non-forced update is skipped only when the stored ignored code equals this
                    // exact code; if reading fails, the key is removed and treated as empty.
                    val ignoreStr = try {
                        AppPrefs.prefs.prefs.getString("ignore_update_version", "") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppPrefs.prefs.removeKey("ignore_update_version")
                        ""
                    }
                    if (ignoreStr == appVersionBean.code.toString()) return@observe
                }
                // Forced updates skip the ignore check and always show.
                UpdateDialog.newInstance(appVersionBean).show(supportFragmentManager, "update")
            }
        }

        AppConfig.checkUpdate()
        // Both branches put the fragment in the floating container; the status bar is then set
        // from that fragment.
        viewModel.fragmentRequest.observe(this) {
            val fragment = it.fragment
            if (it.inStack) {
                fragment.showInStack(supportFragmentManager, R.id.fm_float_conatiner)
            } else
                fragment.showSelf(supportFragmentManager, R.id.fm_float_conatiner)
            updateBarConfig(fragment)
        }
        interstitialAdLoader.holderLiveData.observe(this) {
            it.showAd(this)
        }
        interstitialAdLoader.loadAd(this, true)
    }

    fun showFragment(index: Int) {
        // Ignores switches while not resumed, except the very first call (currentFragment null),
        // so initView can show tab 0 before resume.
        if (lifecycle.currentState != Lifecycle.State.RESUMED && currentFragment != null) return

        showCommentIfDue()

        // An out-of-range index yields null: the old fragment is still hidden, currentFragment
        // becomes null and the bar falls back to the activity style.
        val toFragment = if (fms.size > index) fms[index] else null
        if (toFragment == currentFragment) return
        if (toFragment != null) {
            if (toFragment.isAdded) {
                supportFragmentManager.beginTransaction().run {
                    // Only the visible tab is capped at RESUMED; the hidden one drops to STARTED
                    // below.
                    setMaxLifecycle(toFragment, Lifecycle.State.RESUMED)
                    show(toFragment)
                    commit()
                }
            } else {
                supportFragmentManager.beginTransaction().run {
                    add(R.id.home_container, toFragment)
                    setMaxLifecycle(toFragment, Lifecycle.State.RESUMED)
                    show(toFragment)
                    commit()
                }
            }
        }
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction().run {
                setMaxLifecycle(currentFragment!!, Lifecycle.State.STARTED)
                hide(currentFragment!!)
                commit()
            }
        }
        currentFragment = toFragment
        updateBarConfig(toFragment)
    }

    fun updateBarConfig(fragment: Fragment?) {
        // Fragments that are not StatusBarProvider use the activity default.
        val new = (fragment as? StatusBarProvider)?.getStatusBarStyle() ?: getStatusBarStyle()
        if (new != barConfig) {
            new.apply(this)
            barConfig = new
        }

    }

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.Styles.TRANS_LIGHT_NO_PADDING
    }

    /**
     * Starts equal to the activity default, so a fragment without its own style applies nothing
     * until a different style has been applied.
     */
    private var barConfig: StatusBarStyle = getStatusBarStyle()


    /**
     * Returns true only when the dialog was shown, which lets onBackPressed consume the press.
     * Example: open_comment never set reads 0, so the first gate passes; after three minutes of
     * uptime and last_notify_comment 0, the timestamp is written and the dialog shows, while
     * another call within 30 minutes returns false.
     */
    fun showCommentIfDue(): Boolean {
        var isShow = false
        val current = System.currentTimeMillis()
        val openCommentTime = try {
            AppPrefs.prefs.prefs.getLong("open_comment", 0L)
        } catch (e: Exception) {
            e.printStackTrace()
            AppPrefs.prefs.removeKey("open_comment")
            0L
        }
        // five days since the comment page was opened
        if ((current - openCommentTime) >= 432000000L) {
            // three minutes since launch
            if ((System.currentTimeMillis() - AppHolder.launchTime) >= 180000L) {

                val lastTime = try {
                    AppPrefs.prefs.prefs.getLong("last_notify_comment", 0L)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppPrefs.prefs.removeKey("last_notify_comment")
                    0L
                }
                // The new timestamp is written with a synchronous commit before showing, so a
                // quick second call, such as onResume right after a tab switch, fails this
                // 30-minute gate.
                if ((System.currentTimeMillis() - lastTime) >= TimeUnit.MINUTE.toMs(30)) {
                    val editor = AppPrefs.prefs.prefs.edit()
                    print("put long")
                    editor.putLong("last_notify_comment", System.currentTimeMillis())
                    editor.commit()
                    isShow = true
                }
            }
        }
        if (isShow) {
            val config = DialogConfig()

            config.height = ViewGroup.LayoutParams.MATCH_PARENT
            config.width = ViewGroup.LayoutParams.MATCH_PARENT
            config.background = ColorDrawable(0x77000000)
            // Not cancelable, so the dialog must be closed through its own controls.
            config.cancelable = false
            val dialog = CommentDialog()
            dialog.dialogConfig = config
            dialog.show(supportFragmentManager, "comment")
        }

        return isShow
    }

    override fun onBackPressed() {

        if (showCommentIfDue()) return
        // Enabled callbacks, such as those registered by fragments, handle back first; only with
        // none does the exit screen open.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            exitLauncher.launch(Intent(this, ExitAppDialog::class.java), null)
        }
    }

    override fun onResume() {
        super.onResume()
        showCommentIfDue()
    }
}

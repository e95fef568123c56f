/*
 * Exercises the main activity's settings tab, and the screens reached from it, under Robolectric
 * against the backend started once for the class; the backend's feedbacks and rangesAsked are read
 * back. Rows are found by their title text and clicked through their parent view. The started
 * intent is then built into the next activity, so each screen is a fresh activity fed the intent
 * its caller made. Several tests depend on state that outlives an activity, such as preferences,
 * teen mode and a partly downloaded file.
 */
package com.brivaza.translate_ko

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import app.engine.AppPrefs
import backend.feedbacks
import com.brivaza.translate_ko.ui.dialog.ExitAppDialog
import backend.rangesAsked
import backend.updateApk
import download.worker.task.DownloadTask
import com.brivaza.translate_ko.ui.activites.AboutUsActivity
import com.brivaza.translate_ko.ui.activites.CommonSettingActivity
import com.brivaza.translate_ko.ui.activites.FeedbackActivity
import com.brivaza.translate_ko.ui.activites.MainActivity
import com.brivaza.translate_ko.ui.activites.WebViewActivity
import com.brivaza.translate_ko.utils.TeenUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 18–20 and 22: the 我的 tab's rows, about, legal pages, feedback, teen mode, cache, update, rating, exit. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = StartTest.startBackend()
    }

    /**
     * At 0 seconds it still runs every task already due; larger values advance the clock so that
     * delayed tasks run.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Clicks the row titled [title] among the settings rows under [root] and returns the screen it starts. */
    private fun <T : AppCompatActivity> openRow(from: AppCompatActivity, root: View, title: String, cls: Class<T>): T {
        val rows = ArrayList<View>()
        // findViewsWithText matches the title, and the click goes to the first match's parent, the
        // row that holds the title.
        root.findViewsWithText(rows, title, View.FIND_VIEWS_WITH_TEXT)
        (rows.first().parent as View).performClick()
        idle()
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    private fun settingsTab(): MainActivity {
        // Resets the recorded running time to zero before launch; the rating test below expects no
        // comment dialog right after this.
        StartTest.appRunningFor(0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 4 is the settings tab, whose fragment the tests read as main.fms[4].
        main.findViewById<TabLayout>(R.id.tab_main).getTabAt(4)!!.select()
        idle()
        return main
    }

    @Test
    fun shareSendsTheAppTextAndTheGroupRowCopiesTheNumberWhenNoQqOpensIt() {
        val main = settingsTab()
        fun row(title: String) {
            val rows = ArrayList<View>()
            main.fms[4].requireView().findViewsWithText(rows, title, View.FIND_VIEWS_WITH_TEXT)
            (rows.first().parent as View).performClick()
            idle()
        }
        row("推荐给朋友")
        // The share row's started intent carries the SEND intent as its EXTRA_INTENT extra.
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("我发现一个好用的软件:韩语翻译，你也快来试试吧。应用商店搜索韩语翻译", send.getStringExtra(Intent.EXTRA_TEXT))
        // With checkActivities(true), starting an intent that no activity resolves throws, so the
        // group row falls back to copying the number.
        shadowOf(App.app).checkActivities(true) // no QQ on this device
        row("加群交流")
        // The fallback puts the group number on the clipboard and reports it in a toast.
        assertEquals("123456789", App.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("一键加群失败， QQ群号已经复制到粘贴板", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutOpensThePrivacyAndUserAgreementPagesOfTheBackend() {
        val main = settingsTab()
        val about = openRow(main, main.fms[4].requireView(), "关于我们", AboutUsActivity::class.java)
        // Each legal page opens in the web view at the backend's static path for its file name.
        for ((row, page) in listOf("隐私协议" to "privacy.html", "用户协议" to "user-agree.html")) {
            val web = openRow(about, about.window.decorView, row, WebViewActivity::class.java)
            val url = web.findViewById<com.tencent.smtt.sdk.WebView>(R.id.wb_engine).url
            assertTrue(url, url.startsWith("${StartTest.backend.origin}/static/projs/ja_translate_ko/$page"))
            // substringBefore drops the query string. The page is then fetched straight over HTTP
            // and must contain its own row title.
            assertTrue(java.net.URL(url.substringBefore("?")).readText().contains(row))
        }
    }

    @Test
    fun afterThreeMinutesOfUseTheRatingPromptOpensTheMarketThenWaitsFiveDays() {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${App.app.packageName}"))
        // Gives the market intent a resolving activity so that opening the store can succeed.
        shadowOf(App.app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "market.example"; name = "Market" }
        })
        val main = settingsTab()
        assertTrue(main.supportFragmentManager.findFragmentByTag("comment") == null)
        // Four minutes of use exceeds the three minutes after which the prompt is due.
        StartTest.appRunningFor(4 * 60_000L)
        assertTrue(main.showCommentIfDue())
        assertFalse(main.showCommentIfDue()) // once in 30 minutes
        idle()
        // The good-review button opens the market intent registered above.
        StartTest.click(main.supportFragmentManager.findFragmentByTag("comment") as DialogFragment, R.id.btn_good_comment)
        assertEquals("market", shadowOf(main).nextStartedActivity.data!!.scheme)
        // Clearing last_notify_comment removes the 30-minute spacing, so the false that follows
        // comes only from the wait after the market was opened.
        AppPrefs.prefs.removeKey("last_notify_comment")
        assertFalse(main.showCommentIfDue()) // five days after the market was opened
        // Restores the running time to zero so that later tests start with the prompt not due.
        StartTest.appRunningFor(0)
    }

    /**
     * Fills both fields, submits, and advances the clock one second per check until the view
     * model's load state leaves LOADING, so each call returns only after the reply has been
     * handled.
     */
    private fun send(fb: FeedbackActivity, text: String) {
        fb.findViewById<EditText>(R.id.et_feedback_info).setText(text)
        fb.findViewById<EditText>(R.id.et_feedback_address).setText("qq 42")
        fb.findViewById<View>(R.id.btn_feedback_perform).performClick()
        StartTest.idleUntil { idle(1); fb.getViewModel().loadState.value != com.drarorix.base.viewmodels.LoadState.LOADING }
    }

    @Test
    fun settingsTabListsTheServersAppsAndItsAboutRowOpensFeedbackWhichSendsFiveADay() {
        val main = settingsTab()
        val recommend = main.fms[4].requireView().findViewById<View>(R.id.layout_recommend_container)
        // The recommendation block is waited for until it becomes visible with the backend's list.
        StartTest.idleUntil { recommend.visibility == View.VISIBLE }
        assertEquals("精品推荐", recommend.findViewById<TextView>(R.id.window_name).text.toString())
        // With teen protection off, three apps are listed; the teen test expects two with it on.
        assertEquals(3, recommend.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        val about = openRow(main, main.fms[4].requireView(), "关于我们", AboutUsActivity::class.java)
        val fb = openRow(about, about.window.decorView, "意见反馈", FeedbackActivity::class.java)
        val before = StartTest.backend.feedbacks.size

        // Text made only of spaces is refused with the fill-in toast.
        send(fb, "   ")
        assertEquals("请填写您的建议或您遇到的问题", ShadowToast.getTextOfLatestToast())
        // Five sends each reach the backend, raising its count by exactly five; the last entry
        // pairs the text with the contact.
        for (i in 1..5) send(fb, "建议 $i")
        assertEquals(before + 5, StartTest.backend.feedbacks.size)
        assertEquals("建议 5" to "qq 42", StartTest.backend.feedbacks.last())
        // A sixth send gets the too-frequent toast, and the backend's count stays where it was.
        send(fb, "建议 6")
        assertEquals("亲，提交的太频繁了，服务器休息一下~", ShadowToast.getTextOfLatestToast())
        assertEquals(before + 5, StartTest.backend.feedbacks.size)
    }

    /**
     * Selects tab 4 and waits for the block to show before counting the listed apps.
     */
    private fun recommendedApps(main: MainActivity): Int {
        main.findViewById<TabLayout>(R.id.tab_main).getTabAt(4)!!.select()
        idle()
        val recommend = main.fms[4].requireView().findViewById<View>(R.id.layout_recommend_container)
        StartTest.idleUntil { recommend.visibility == View.VISIBLE }
        return recommend.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter!!.itemCount
    }

    @Test
    fun teenProtectionChosenAtTheStartHidesTheAdultAppAndAdultOnTheTabShowsIt() {
        // Starting with minor = true lists 2 recommended apps instead of 3.
        val main = StartTest.startMain(minor = true)
        assertEquals(2, recommendedApps(main))
        val rows = ArrayList<View>()
        main.fms[4].requireView().findViewsWithText(rows, "青少年守护模式", View.FIND_VIEWS_WITH_TEXT)
        (rows.first().parent as View).performClick()
        idle()
        // After the dialog is confirmed, a new main activity lists all 3 again.
        StartTest.click(main.fms[4].childFragmentManager.findFragmentByTag("MinorAgreeDialog") as DialogFragment, R.id.btn_agreee_confirm)
        assertEquals(3, recommendedApps(Robolectric.buildActivity(MainActivity::class.java).setup().get()))
    }

    @Test
    fun backOpensTheExitScreenWhoseExitEndsMain() {
        val main = settingsTab()
        // Back starts the exit screen for a result instead of finishing straight away.
        main.onBackPressed()
        val exit = shadowOf(main).nextStartedActivityForResult
        val dialog = Robolectric.buildActivity(ExitAppDialog::class.java, exit.intent).setup().get()
        dialog.findViewById<View>(R.id.button_right).performClick()
        assertTrue(dialog.isFinishing)
        // The exit screen's result code is handed back by hand, after which main is finishing.
        shadowOf(main).receiveResult(exit.intent, shadowOf(dialog).resultCode, null)
        assertTrue(main.isFinishing)
    }

    private fun password(activity: AppCompatActivity, psw: String) {
        // The password dialog is looked up by its updateTeenModel tag, filled in and confirmed.
        val dialog = activity.supportFragmentManager.findFragmentByTag("updateTeenModel") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.edit_psw).setText(psw)
        dialog.requireView().findViewById<View>(R.id.txt_psw_confirm).performClick()
        idle()
    }

    @Test
    fun teenModeTurnsOnWithAPasswordAndOffOnlyWithIt() {
        val settings = Robolectric.buildActivity(CommonSettingActivity::class.java).setup().get()
        val switch = settings.findViewById<Switch>(R.id.switch_tainager)
        switch.isChecked = true
        idle()
        // Turning the switch on asks for a new password, and 1234 becomes the one that later
        // checks compare against.
        password(settings, "1234")
        assertTrue(TeenUtils.isTeenModeOn())

        switch.isChecked = false
        idle()
        // A wrong password leaves teen mode on and the switch checked again.
        password(settings, "0000")
        assertTrue(TeenUtils.isTeenModeOn() && switch.isChecked)
        assertEquals("密码验证失败", ShadowToast.getTextOfLatestToast())

        switch.isChecked = false
        idle()
        password(settings, "1234")
        assertFalse(TeenUtils.isTeenModeOn())

        // the clear row empties the cache on its second tap
        val cached = java.io.File(settings.cacheDir, "tts/a.mp3").apply { parentFile!!.mkdirs(); writeText("x") }
        // The first tap only warns and leaves the file in place; the second tap deletes tts/a.mp3
        // under cacheDir.
        settings.findViewById<View>(R.id.ll_clear).performClick()
        assertEquals("再点击一次清除缓存", ShadowToast.getTextOfLatestToast())
        assertTrue(cached.exists())
        settings.findViewById<View>(R.id.ll_clear).performClick()
        assertFalse(cached.exists())
    }

    @Test
    fun updateResumesTheApkDownloadThenAsksToInstallAndIgnoreStopsThePrompt() {
        val url = "${StartTest.backend.origin}/app/download/translate_ko.apk"
        val part = DownloadTask(App.app, url)
        // Sets up a half-finished download. The cache file holds the first 1000 bytes of the
        // update followed by zeros up to full size, and the data file records the total length and
        // 1000 bytes done; rangesAsked below checks the resume from byte 1000.
        part.cacheFile.writeBytes(updateApk.copyOf(1000) + ByteArray(updateApk.size - 1000))
        java.io.DataOutputStream(part.dataFile.outputStream()).use { it.writeLong(updateApk.size.toLong()); it.writeLong(1000) }

        shadowOf(App.app).grantPermissions(android.Manifest.permission.INTERNET) // granted at install on a device
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The update dialog appears some time after launch, hence the wait for its tag.
        StartTest.idleUntil { main.supportFragmentManager.findFragmentByTag("update") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("update") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.btn_update_confirm).performClick()
        var install: Intent? = null
        // 30 is passed as idleUntil's limit for the download. Each started activity is consumed,
        // and kept only if its type is the APK MIME type.
        StartTest.idleUntil(30) {
            shadowOf(App.app).nextStartedActivity?.let { if (it.type == "application/vnd.android.package-archive") install = it }
            install != null
        }
        // The install intent points at the app's file provider, and the finished file matches the
        // update byte for byte.
        assertEquals("com.brivaza.translate_ko.fileprovider", install!!.data!!.authority)
        assertTrue(updateApk.contentEquals(part.apkFile.readBytes()))
        assertTrue(StartTest.backend.rangesAsked.contains("bytes=1000-"))

        // The next launch prompts again; its cancel button is the ignore action.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartTest.idleUntil { again.supportFragmentManager.findFragmentByTag("update") != null }
        (again.supportFragmentManager.findFragmentByTag("update") as DialogFragment)
            .requireView().findViewById<View>(R.id.btn_update_cancle).performClick()
        idle()
        val third = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two seconds of clock give the third launch time to show a dialog, and none appears after
        // the ignore.
        idle(2)
        assertTrue(third.supportFragmentManager.findFragmentByTag("update") == null)
    }
}

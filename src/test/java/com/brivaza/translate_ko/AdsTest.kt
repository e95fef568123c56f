/*
 * Checks where the ad placements appear and the gate that turns them off, driving the splash and
 * MainActivity through Robolectric against StartTest's backend. An ad is any view tagged
 * StandInAds.LABEL, and it closes through the view tagged CLOSE_TAG. Shows, clicks and skips are
 * checked in MobclickAgent's recorded events by their ad_position attribute. Each test starts as a
 * guest with no watched video and no events. withConfig swaps config values the backend serves for
 * one block and then restores them, and after each test the cached splash type is cleared.
 */
package com.brivaza.translate_ko

import android.Manifest
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.config.ViewIds
import app.prefs.lifecycle.TransQuota
import backend.Account
import backend.accounts
import com.brivaza.translate_ko.StartTest.Companion.click
import com.brivaza.translate_ko.ads.AdSettings
import com.brivaza.translate_ko.StartTest.Companion.idleUntil
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.activites.*
import com.bytedance.sdk.openadsdk.StandInAds
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent
import common.util.CommonUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 21: the ads (splash, feed, interstitial, reward video) from the start, and the gate that turns them off. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * All tests use the one server StartTest starts, so config changes must be undone, which
     * withConfig does.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun start() = StartTest.startBackend()
    }

    @Before
    fun unpaidUserAndNoWatchedVideo() {
        UserManager.resetToGuest()
        idle()  // deliver the posted asset now: a post left pending across tests would block the LiveData's later posts
        // Reward videos count as closed early unless a test sets this flag.
        StandInAds.rewardVideoWatched = false
        // Clearing the events lets reported() and the counts see only this test's events.
        MobclickAgent.clearRecordedEvents()
    }

    /**
     * Clearing the cached type makes the next test's splash read ad_setting again, so the
     * "interact" choice of one test does not carry over.
     */
    @After fun forgetTheSplashTypeAsANewProcessWould() { AdSettings.cachedSplashType = null }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Selects tab i, idles so its fragment attaches, and returns that fragment's view.
     */
    private fun MainActivity.tab(i: Int): View { findViewById<TabLayout>(R.id.tab_main).getTabAt(i)!!.select(); idle(); return fms[i].requireView() }
    private fun ad(root: View): View? = root.findViewWithTag(StandInAds.LABEL)
    /**
     * Returns the last shown dialog that is still showing and holds an ad label, or null when
     * there is none.
     */
    private fun adDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && ad(it.window!!.decorView) != null }
    private fun close(dialog: Dialog) { dialog.window!!.decorView.findViewWithTag<View>(StandInAds.CLOSE_TAG).performClick(); idle() }
    /**
     * Matches an event by its id and its ad_position attribute, such as "ad_show" with "splash".
     */
    private fun reported(id: String, position: String) = MobclickAgent.getRecordedEvents().any { it.id == id && it.attributes["ad_position"] == position }

    /** Serves [config] at start-up while [block] runs. */
    private fun withConfig(vararg config: Pair<String, String>, block: () -> Unit) {
        // Reading the old values with !! fails before anything changes when a key is not already
        // served. The finally block puts them back even if the block fails.
        val saved = config.map { it.first to StartTest.backend.configs[it.first]!! }
        config.forEach { StartTest.backend.configs[it.first] = it.second }
        try { block() } finally { saved.forEach { StartTest.backend.configs[it.first] = it.second } }
    }

    /** The splash through its agreement and minor-mode gates (the config sync and ad decision follow). */
    private fun splash(): SplashActivity {
        // The same start as AccountTest: the permission, then the agreement dialog, then the
        // minor-mode dialog, in that order.
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        click(splash.supportFragmentManager.findFragmentByTag("useragree") as DialogFragment, R.id.btn_agreee_confirm)
        click(splash.supportFragmentManager.findFragmentByTag("MinorAgreeDialog") as DialogFragment, R.id.btn_agreee_confirm)
        return splash
    }

    private fun main(splash: SplashActivity): MainActivity {
        // MainActivity is built from the intent the finishing splash started.
        idleUntil { splash.isFinishing }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    @Test
    fun splashAdShowsItsPlaceholderThenMainOpens() {
        val splash = splash()
        idleUntil { ad(splash.findViewById(R.id.cl_splash_container)) != null }
        // The splash keeps running while its ad is on screen.
        assertFalse(splash.isFinishing)  // the ad stays until its countdown ends
        val main = main(splash)
        assertTrue(reported("ad_show", "splash"))
        // Main opens with its five tabs after the splash ad.
        assertEquals(5, main.findViewById<TabLayout>(R.id.tab_main).tabCount)
    }

    @Test
    fun feedAdShowsOnTheTranslateAndDiscoverTabsAndGoesOnDislike() {
        val main = StartTest.startMain()
        val translate = main.fms[0].requireView()
        idleUntil { ad(translate) != null }
        // Clicking the feed ad reports ad_click at position feed_new. The close view then removes
        // the ad from the 翻译 tab.
        ad(translate)!!.performClick()
        assertTrue(reported("ad_click", "feed_new"))
        translate.findViewWithTag<View>(StandInAds.CLOSE_TAG).performClick()  // × : dislike removes it
        idleUntil { ad(translate) == null }
        // Tab 3 is the 发现 tab; it gets its own feed ad.
        val discover = main.tab(3)
        idleUntil { ad(discover) != null }
    }

    @Test
    fun interstitialShowsOnMainWhenTheSplashTypeSaysSoAndOnTheMapScreen() {
        withConfig("ad_setting" to """{"splash_type":"interact"}""") {
            val splash = splash()
            val main = main(splash)
            // With splash_type "interact", the splash container shows no ad, and an interstitial
            // dialog appears on MainActivity instead.
            assertNull(ad(splash.findViewById(R.id.cl_splash_container)))  // interact: no splash ad
            idleUntil { adDialog() != null }
            close(adDialog()!!)
            assertNull(adDialog())
            // The map link on the 发现 tab starts KorMapActivity, which shows a second interstitial.
            // The count below expects exactly two chaping shows.
            main.tab(3).findViewById<View>(ViewIds.tv_find_map).performClick()
            Robolectric.buildActivity(KorMapActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            idleUntil { adDialog() != null }
            // the loader reports each show as ad_error/ad_show: one on MainActivity, one on the map
            assertEquals(2, MobclickAgent.getRecordedEvents().count { it.attributes["ad_position"] == "chaping" && it.attributes["message"] == "ad_show" })
        }
    }

    /** 音译 used up → 免费领取 → the reward video; only a video watched to the end adds the 20 times the code gives. */
    @Test
    fun rewardVideoWatchedAddsTwentyYinTimesClosedEarlyAddsNothing() {
        val main = StartTest.startMain()
        // Tab 2 is the 音译 tab. Setting its quota to 0 makes the next translation show the
        // "no_more_trans_yin" dialog.
        main.tab(2); val yin = main.fms[2]
        TransQuota.prefs.put("KEY_TRANS_YIN_TIMES", 0)
        fun claim() {
            yin.requireView().findViewById<EditText>(R.id.et_input).setText("金秀贤")
            yin.requireView().findViewById<View>(R.id.btn_trans).performClick()
            idle()
            (yin.childFragmentManager.findFragmentByTag("no_more_trans_yin") as DialogFragment).requireView()
                .findViewById<View>(R.id.button_middle).performClick()  // 免费领取
            idleUntil { adDialog() != null }
        }
        claim()
        // Closing the video before its end leaves the quota at 0.
        close(adDialog()!!)  // closed before the end: nothing
        assertEquals(0, TransQuota.getYinTimes())
        claim()
        StandInAds.rewardVideoWatched = true  // the test's own call: this one was watched to the end
        close(adDialog()!!)
        // The reward is added asynchronously, so the test waits for the quota to reach 20.
        idleUntil { TransQuota.getYinTimes() == 20 }
    }

    /** The gate: with it shut, the splash decides "ad_not_show" and no placeholder reaches the screen. */
    private fun assertNoAdsFromTheStart() {
        // All three checks use one start: the splash reports ad_not_show, and neither the splash
        // container nor the 翻译 tab holds an ad.
        val splash = splash()
        val main = main(splash)
        idle()
        assertTrue(reported("ad_not_show", "splash"))
        assertNull(ad(splash.findViewById(R.id.cl_splash_container)))
        assertNull(ad(main.fms[0].requireView()))
    }

    private fun installedJustNow() {
        // Setting firstInstallTime to now on the shadow package info makes install-age checks see
        // a fresh install.
        shadowOf(App.app.packageManager).getInternalMutablePackageInfo(App.app.packageName).firstInstallTime = System.currentTimeMillis()
    }

    @Test
    fun noAdForVip() {
        val openId = "ads-vip-openid"  // a VIP the server knows (bought earlier), signed in through the app's own call
        // A VIP account with id 99001 and this openid is added to the server. It is then signed in
        // through loginByWx with a code issued for that openid, and the returned data is applied
        // to UserManager.
        StartTest.backend.accounts.users[99_001L] = Account(99_001L, "会员", "2026-1-1 0:0:0", "wx").apply { wxOpenId = openId; vipForever = true }
        runBlocking { UserManager.applyUserData(KoAppNetRepo.loginByWx(StartTest.backend.accounts.issueWxCode(openId)).value!!) }
        // The finally block logs the account out on the server and returns the app to a guest, so
        // later tests start unpaid.
        try {
            assertTrue(UserManager.getUserAsset().isVip())
            assertNoAdsFromTheStart()
        } finally { runBlocking { KoAppNetRepo.logout() }; UserManager.resetToGuest(); idle() }
    }

    @Test
    fun noAdInAuditModeWithinFifteenHoursOfInstall() {
        installedJustNow()
        // The app's own version code and channel go into the clear lists, so the current build
        // counts as an audit build.
        val (version, channel) = CommonUtils.getVersionCode(App.app) to CommonUtils.getChannel(App.app)
        withConfig("audit_version" to """{"clearVersion":[$version],"clearChannel":["$channel"],"splashLimit":[]}""") { assertNoAdsFromTheStart() }
    }

    @Test
    fun noAdWhenShowAdIsFalse() = withConfig("common_config" to """{"show_ad":false,"ad_delay_show":0}""") { assertNoAdsFromTheStart() }

    @Test
    fun noAdDuringTheAdDelayAfterInstall() {
        installedJustNow()
        // Ads are switched on, but with a delay of 30 and an install made just now, the start
        // still shows none.
        withConfig("common_config" to """{"show_ad":true,"ad_delay_show":30}""") { assertNoAdsFromTheStart() }
    }
}

package com.brivaza.translate_ko

import android.Manifest
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.core.AppHolder
import backend.LocalBackend
import com.brivaza.translate_ko.ui.activites.MainActivity
import com.brivaza.translate_ko.ui.activites.SplashActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import sun.misc.Unsafe

/** Job 1: the start, from the splash's gates through the config sync to MainActivity's five tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        lateinit var backend: LocalBackend

        /** Before any App is created, so that its base URLs point at the local backend. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // One server for every test class of the run: the app's singletons keep the first host.
            if (::backend.isInitialized) return
            backend = LocalBackend().start()
            System.setProperty("app.host", backend.origin)
            ShadowLog.stream = System.out
        }

        /** Runs the main looper until [done] holds, letting background requests finish meanwhile. */
        fun idleUntil(seconds: Int = 20, done: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue("timed out", done())
        }

        /**
         * Sets how long ago the app was launched: AppHolder keeps the launch time of the JVM's first
         * app, while each test is a new launch (the rating prompt comes 3 minutes after it).
         */
        fun appRunningFor(ms: Long) {
            val field = AppHolder::class.java.getDeclaredField("launchTime")
            val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
            unsafe.putLong(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), System.currentTimeMillis() - ms)
        }

        /** Through the splash's gates to MainActivity, as a user starts the app ([minor]: teen protection). */
        fun startMain(minor: Boolean = false): MainActivity {
            appRunningFor(0)
            shadowOf(App.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            click(splash.supportFragmentManager.findFragmentByTag("useragree") as DialogFragment, R.id.btn_agreee_confirm)
            click(splash.supportFragmentManager.findFragmentByTag("MinorAgreeDialog") as DialogFragment,
                if (minor) R.id.btn_agree_cancle else R.id.btn_agreee_confirm)
            idleUntil { splash.isFinishing }
            return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        }

        fun click(dialog: DialogFragment, id: Int) {
            dialog.requireView().findViewById<Button>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun agreeAdultAndSyncReachMainWithItsFiveTabs() {
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val agree = splash.supportFragmentManager.findFragmentByTag("useragree") as DialogFragment
        assertTrue(agree.requireView().findViewById<TextView>(R.id.tv_agree_info).text.contains("用户协议"))
        click(agree, R.id.btn_agreee_confirm)

        val minor = splash.supportFragmentManager.findFragmentByTag("MinorAgreeDialog") as DialogFragment
        click(minor, R.id.btn_agreee_confirm)

        idleUntil { splash.isFinishing }
        assertTrue(backend.requests.any { it.contains("ckey=ad_setting") })
        assertTrue(backend.requests.any { it.contains("ckey=audit_version") })
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tab_main)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() }
        assertEquals(listOf("翻译", "语音", "音译", "发现", "我的"), titles)
        for (i in 4 downTo 0) {
            tabs.getTabAt(i)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(main.fms[i].isAdded && main.fms[i].isVisible)
        }
    }

    @Test
    fun decliningTheAgreementClosesTheSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val agree = splash.supportFragmentManager.findFragmentByTag("useragree") as DialogFragment
        click(agree, R.id.btn_agree_cancle)
        assertTrue(splash.isFinishing)
        assertTrue(splash.supportFragmentManager.findFragmentByTag("MinorAgreeDialog") == null)
    }
}

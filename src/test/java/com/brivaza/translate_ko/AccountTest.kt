/*
 * Drives the account screens through Robolectric against the one LocalBackend that StartTest runs,
 * starting each flow at SplashActivity and MainActivity's 我的 tab. From there, a click on the
 * header name opens either the login-select dialog (for a guest) or UserInfoActivity (when signed
 * in). Each screen is built from the next intent recorded on App.app's shadow, so helpers must be
 * called in the order the app starts screens. SMS codes come from the backend's smsOutbox under
 * keys such as "13800000001#1", where the number after # is the code type. Results are read from
 * the header text, toasts, UserManager and the backend's recorded state, and the last test calls
 * the server's endpoints directly with OkHttp.
 */
package com.brivaza.translate_ko

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import backend.LocalBackend
import backend.feedbacks
import backend.accounts
import com.brivaza.translate_ko.StartTest.Companion.click
import com.brivaza.translate_ko.StartTest.Companion.idleUntil
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.activites.*
import com.brivaza.translate_ko.wxapi.WXEntryActivity
import com.google.android.material.tabs.TabLayout
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import okhttp3.RequestBody.Companion.toRequestBody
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

/** Job 12: the account, from the 我的 tab's header through register, log-ins, profile, bind phone and log-out. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * The backend getter reads StartTest.backend on every access, so all test classes share the
     * server that StartTest started. PHONE is the number the main flow registers and later signs
     * in with by password and by code.
     */
    companion object {
        val backend: LocalBackend get() = StartTest.backend
        const val PHONE = "13800000001"

        /** The run's one server: the app's singletons keep the first host. */
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartTest.startBackend()
    }

    /**
     * Each call takes the oldest started-activity intent not yet taken from the application's
     * shadow, so one call matches one screen start.
     */
    private fun next(): Intent = shadowOf(App.app).nextStartedActivity
    /**
     * The intent from next() passes to the built activity, so the screen gets the extras the app
     * put in. setup() takes it through create, start and resume. Nothing checks that cls matches
     * the intent's component.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, next()).setup().get()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Idling the main looper after the click runs the work the click posted, such as dialogs,
     * LiveData posts and finish calls, before the test goes on.
     */
    private fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
    /**
     * Returns null until a toast has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** Asks the server for an SMS code of [type] for [phone] through the screen's get-code button and types it in. */
    private fun Activity.fillCode(phone: String, type: Int) {
        // Dropping any earlier code for this phone and type means the wait below passes only on a
        // code sent for this tap.
        backend.accounts.smsOutbox.remove("$phone#$type")
        type(R.id.et_phone, phone)
        tap(R.id.fm_verify_code_container)
        // The request runs off the main thread, so the test polls until the server has stored the
        // code under the same key.
        idleUntil { backend.accounts.smsOutbox.containsKey("$phone#$type") }
        // The !! cannot fail here, because the wait above saw the key.
        type(R.id.et_verify_code, backend.accounts.smsOutbox["$phone#$type"]!!)
    }

    /** The start (agreement, minor mode, config sync) to MainActivity's 我的 tab; returns its header name view. */
    private fun startOnMyTab(): Pair<Fragment, TextView> {
        // The permission is granted before the splash is built, so the splash finds it already
        // held.
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The agreement dialog is confirmed first and the minor-mode dialog second. Each is found
        // by its tag, and the second lookup comes after the first click.
        click(splash.supportFragmentManager.findFragmentByTag("useragree") as DialogFragment, R.id.btn_agreee_confirm)
        click(splash.supportFragmentManager.findFragmentByTag("MinorAgreeDialog") as DialogFragment, R.id.btn_agreee_confirm)
        // The splash finishing marks the point where it has started MainActivity, whose intent
        // open() then takes.
        idleUntil { splash.isFinishing }
        val main = open(MainActivity::class.java)
        // Tab index 4 is the 我的 tab, and fms[4] is its fragment. The idle lets the tab switch
        // attach that fragment's view before requireView.
        main.findViewById<TabLayout>(R.id.tab_main).getTabAt(4)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = main.fms[4]
        // The returned header text is "游客，点击登录" for a guest and the nickname once signed in; the
        // tests wait on this.
        return settings to settings.requireView().findViewById(R.id.tv_nick_name_title)
    }

    /**
     * Precondition: the user must be a guest. Only then does the header click show the
     * "login_select" dialog in the fragment's child manager; otherwise the cast fails on null.
     */
    private fun loginSelect(settings: Fragment, name: TextView): DialogFragment {
        name.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return settings.childFragmentManager.findFragmentByTag("login_select") as DialogFragment
    }

    /** 我的 header → UserInfoActivity → 退出登录. */
    private fun logout(name: TextView) {
        // While signed in, the header click starts UserInfoActivity, which open() builds. The two
        // waits confirm the profile has closed and the header is back to the guest text.
        name.performClick()
        val info = open(UserInfoActivity::class.java)
        info.tap(R.id.btn_logout)
        idleUntil { info.isFinishing }
        idleUntil { name.text == "游客，点击登录" }
    }

    /** Registers with a code the server sent, from the 我的 tab's header. */
    private fun register(settings: Fragment, name: TextView, phone: String, nick: String) {
        // The route is login select, then phone login, then the LoginActivity register link, then
        // RegisterActivity. Code type 1 is the one the server accepts for registration (see
        // serverRulesOnCodesPhonesAndSessions).
        click(loginSelect(settings, name), R.id.btn_login_phone)
        val login = open(LoginActivity::class.java)
        login.tap(R.id.tv_register)
        val register = open(RegisterActivity::class.java)
        register.fillCode(phone, 1)
        register.type(R.id.et_nickname, nick)
        register.type(R.id.et_password, "secret1")
        register.type(R.id.et_password_confrim, "secret1")
        register.tap(R.id.btn_register)
        // A successful registration closes both the register and the login screens before the
        // header shows the new nickname.
        idleUntil { register.isFinishing && login.isFinishing }
        idleUntil { name.text == nick }
    }

    @Test
    fun deleteAccountSendsTheRequestAndLeavesAGuest() {
        // The account here uses its own number, so it does not collide with PHONE, which the other
        // test registers on the same server.
        val (settings, name) = startOnMyTab()
        register(settings, name, "13600000004", "小李")
        // The id is kept before the deletion, because the server's record of the deletion is
        // checked against it.
        val id = UserManager.getUserAsset().id
        name.performClick()
        val profile = open(UserInfoActivity::class.java)
        // The old host is saved so it can be put back in the finally block. The value set next has
        // nothing listening, so the delete call fails with a network error.
        val origin = System.getProperty("app.host")
        System.setProperty("app.host", "http://127.0.0.1:1")  // the request fails: the account stays
        try {
            profile.tap(R.id.tv_delete_user)
            idleUntil { toast() == "请求失败，请查看网络是否正常。" }
        } finally {
            // Restoring the host in finally stops a failed wait from leaving later steps and tests
            // with a host that has nothing listening.
            System.setProperty("app.host", origin)
        }
        // Advancing the main looper's clock by two seconds runs the delayed posts of the failed
        // attempt before the second try.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000))
        assertTrue(UserManager.isLoggedIn())
        profile.tap(R.id.tv_delete_user)
        // Inside the wait, the looper advances 100 ms per poll, so delayed main-thread posts keep
        // running until the profile finishes.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); profile.isFinishing }
        // The server records the deletion as a feedback pair of "注销帐号:" plus the user id, with an
        // empty second part. last() checks that it is the newest entry.
        assertEquals("注销帐号:$id" to "", backend.feedbacks.last())
        assertFalse(UserManager.isLoggedIn())
        idleUntil { name.text == "游客，点击登录" }
    }

    @Test
    fun registerLogOutLogInByPasswordAndCodeBindPhoneViaWeChatAndRestore() {
        val (settings, name) = startOnMyTab()
        // The header must start as a guest, because loginSelect only works for a guest.
        assertEquals("游客，点击登录", name.text)

        register(settings, name, PHONE, "小金")
        logout(name)

        // password: empty phone and wrong password take the code's own error paths, then the right one
        click(loginSelect(settings, name), R.id.btn_login_phone)
        val byPassword = open(LoginActivity::class.java)
        byPassword.type(R.id.et_password, "secret1")
        byPassword.tap(R.id.btn_login)
        // The empty-phone check shows its toast within the tap's idle, so no wait is needed. The
        // wrong-password case below needs the server, so it waits.
        assertEquals("手机号长度不符合要求", toast())
        byPassword.type(R.id.et_phone, PHONE)
        byPassword.type(R.id.et_password, "wrong12")
        byPassword.tap(R.id.btn_login)
        idleUntil { toast() == "手机号或密码错误" }
        assertFalse(UserManager.isLoggedIn())
        byPassword.type(R.id.et_password, "secret1")
        byPassword.tap(R.id.btn_login)
        idleUntil { byPassword.isFinishing && name.text == "小金" }
        logout(name)

        // SMS code
        click(loginSelect(settings, name), R.id.btn_login_phone)
        val byCode = open(LoginActivity::class.java)
        byCode.tap(R.id.tv_login_by_verify_code)
        // Switching to code login hides the password field.
        assertEquals(View.GONE, byCode.findViewById<View>(R.id.et_password).visibility)
        // Code type 2 is the login code; the server refuses it for an unregistered phone.
        byCode.fillCode(PHONE, 2)
        byCode.tap(R.id.btn_login)
        idleUntil { byCode.isFinishing && name.text == "小金" }
        name.performClick()
        val profile = open(UserInfoActivity::class.java)
        val rows = profile.findViewById<android.view.ViewGroup>(R.id.ll_info_container)
        // Profile rows are tagged with their label, such as "昵称", and row() reads the value view
        // inside the matching row.
        fun row(key: String) = rows.findViewWithTag<View>(key).findViewById<TextView>(R.id.tv_prop_value).text.toString()
        assertEquals("小金", row("昵称"))
        assertEquals(PHONE, row("手机号"))
        assertEquals("暂未开通", row("大会员"))
        profile.tap(R.id.btn_logout)
        idleUntil { profile.isFinishing && name.text == "游客，点击登录" }

        // WeChat: the WeChat app here is a stand-in that grants the request with a code from the sign-in service
        WeChatStandIn.install()
        click(loginSelect(settings, name), R.id.btn_login_by_wx)
        val request = next()
        // The WeChat button starts an activity in the com.tencent.mm package, which install()
        // registered.
        assertEquals("com.tencent.mm", request.component!!.packageName)
        // WXEntryActivity is built from the intent grant() produces, carrying a code the backend
        // issued for this openid.
        Robolectric.buildActivity(WXEntryActivity::class.java, WeChatStandIn.grant(backend.accounts.issueWxCode("wx-openid-0042"))).setup()
        idleUntil { name.text == "微信用户0042" }

        // the WeChat user has no phone: bind one from the profile
        name.performClick()
        val wxProfile = open(UserInfoActivity::class.java)
        // The 手机号 row of a user without a phone starts BindPhoneActivity, which open() builds
        // next. Code type 3 below is the binding code.
        wxProfile.findViewById<android.view.ViewGroup>(R.id.ll_info_container).findViewWithTag<View>("手机号").performClick()
        val bind = open(BindPhoneActivity::class.java)
        bind.fillCode("13900000002", 3)
        bind.type(R.id.et_password, "secret2")
        bind.type(R.id.et_password_confrim, "secret2")
        bind.tap(R.id.btn_bind)
        idleUntil { bind.isFinishing }
        assertEquals("绑定成功", toast())
        // The binding is confirmed by waiting until UserManager's info carries the new phone.
        idleUntil { UserManager.getUserInfo().phone == "13900000002" }

        // a restart restores the signed-in user from MMKV
        val id = UserManager.getUserAsset().id
        // The in-memory user is replaced with a new local user, and App.onCreate runs again. The
        // checks that follow pass only if start-up reloads the stored user, with its id and phone.
        UserManager.userAsset = UserManager.createLocalUser(false)
        App.app.onCreate()
        assertTrue(UserManager.isLoggedIn())
        assertEquals(id, UserManager.getUserAsset().id)
        assertEquals("13900000002", UserManager.getUserInfo().phone)

        // a session the server no longer knows is answered 403, and the auth interceptor drops to a guest
        backend.accounts.sessions.clear()
        // refresh() reports false, and the wait below sees the user dropped to a guest.
        kotlinx.coroutines.runBlocking { assertFalse(UserManager.refresh()) }
        idleUntil { !UserManager.isLoggedIn() && name.text == "游客，点击登录" }
    }

    /** The server's own rules: a code is used once, a phone registers once, a bad session is refused with 403. */
    @Test
    fun serverRulesOnCodesPhonesAndSessions() {
        // A plain OkHttpClient has no interceptors and no cookie jar, so these calls carry no
        // session; the two user endpoints below answer 403.
        val http = okhttp3.OkHttpClient()
        // call() returns the status code and the body text. A POST sends the given JSON, or an
        // empty body when none is given. use() closes each response.
        fun call(path: String, post: Boolean = false, json: String? = null): Pair<Int, String> {
            val b = okhttp3.Request.Builder().url(backend.origin + path)
            if (post) b.post((json ?: "").toRequestBody())
            return http.newCall(b.build()).execute().use { it.code to it.body!!.string() }
        }
        // Asks for a type 1 code for a new phone, then reads it from the server's outbox.
        call("/translate/sms/code?phone=13700000003&type=1")
        val code = backend.accounts.smsOutbox["13700000003#1"]!!
        val info = """{"phone":"13700000003","code":"$code","password":"secret3","nickName":"阿三"}"""
        assertTrue(call("/translate/sso/regist", true, info).second.contains("\"ret\":0"))
        // The same body sent again is refused, because the phone is already registered.
        assertTrue(call("/translate/sso/regist", true, info).second.contains("该手机号已注册"))
        assertTrue(call("/translate/sms/code?phone=13700000009&type=2").second.contains("该手机号未注册"))
        // The code already spent on registration is refused for login.
        assertTrue(call("/translate/sso/loginByVerifyCode?phone=13700000003&code=$code", true).second.contains("验证码错误"))
        assertTrue(call("/translate/sso/loginByWx?code=never-issued").second.contains("微信授权失败"))
        assertEquals(403, call("/translate/user/get_user").first)
        assertEquals(403, call("/translate/sso/logout", true).first)
    }

    /** Stands in for the WeChat app: installed with WeChat's signature, it answers a SendAuth request with a code. */
    object WeChatStandIn {
        fun install() {
            // Reflection reads the SDK's WX_APP_SIGNATURE constant, which install() uses as the
            // signature of a package named com.tencent.mm installed on the shadow package manager.
            val cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
            shadowOf(App.app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.tencent.mm"
                signatures = arrayOf(Signature(cert))
                applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            })
        }

        /** The intent WeChat sends back to the app's WXEntryActivity after the user grants sign-in. */
        fun grant(code: String): Intent {
            val bundle = Bundle()
            // The response has errCode 0 and the given code and state, written into the bundle the
            // SDK reads back.
            SendAuth.Resp().apply { this.code = code; state = "brivaza_trans_ko_wx_login"; errCode = 0 }.toBundle(bundle)
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
            // MMessageActV2.send targets the app's own package and starts an activity there. The
            // intent recorded for it is returned, and the test builds WXEntryActivity with it.
            MMessageActV2.send(App.app, MMessageActV2.Args().apply {
                targetPkgName = App.app.packageName
                content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
                this.bundle = bundle
            })
            return shadowOf(App.app).nextStartedActivity
        }
    }
}

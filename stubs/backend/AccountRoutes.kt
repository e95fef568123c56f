// Stand-in for the backend's accounts (translate.example `/sso/*`, `/sms/code`, `/user/*`) and for WeChat's
// sign-in service: users kept in memory with salted SHA-256 password hashes, SMS codes issued per phone
// and purpose (logged and kept in `smsOutbox` instead of texted), a session cookie, and user info and
// asset in the shapes of the app's UserDataResp / UserAssetResp / UserInfo. A bad session answers 403.
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class Account(val id: Long, var nickname: String, val regTime: String, val regChannel: String) {
    var phone: String? = null
    var salt: String = ""
    var passwordHash: String? = null
    var wxOpenId: String? = null
    var loginChannel: String = regChannel
    var vipExpire: Long = 0
    var vipForever = false
}

/** What the account routes keep: users, issued SMS codes, sessions and WeChat auth codes. */
class AccountStore {
    val users = ConcurrentHashMap<Long, Account>()
    /** Codes issued, by "phone#type" (type 1 register, 2 login, 3 bind): the SMS that would be texted. */
    val smsOutbox = ConcurrentHashMap<String, String>()
    val sessions = ConcurrentHashMap<String, Long>()
    /** WeChat's sign-in service: one-time auth codes mapped to the openid that granted them. */
    val wxCodes = ConcurrentHashMap<String, String>()
    val nextId = AtomicLong(10001)
    val random = SecureRandom()

    fun byPhone(phone: String) = users.values.firstOrNull { it.phone == phone }
    fun hash(salt: String, password: String): String =
        MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray())
            .joinToString("") { "%02x".format(it) }
    fun token(bytes: Int = 16): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    /** The code the phone was last sent for [type], used up when it matches. */
    fun takeCode(phone: String, type: Int, code: String): Boolean = smsOutbox.remove("$phone#$type", code)

    /** What WeChat hands the app after the user grants sign-in: a one-time code for [openId]. */
    fun issueWxCode(openId: String): String = token(8).also { wxCodes[it] = openId }
}

private val accountStores = ConcurrentHashMap<LocalBackend, AccountStore>()
val LocalBackend.accounts: AccountStore get() = accountStores.getOrPut(this) { AccountStore() }

val dateFormat get() = SimpleDateFormat("y-M-d H:m:s", Locale.CHINA)

/** The user's asset in the shape of the app's UserAssetResp (the account and the pay routes hand it on). */
fun asset(a: Account): Map<String, Any> {
    val now = System.currentTimeMillis()
    return mapOf(
        "id" to a.id, "coin" to 0, "couponsCount" to 0, "vipForever" to a.vipForever,
        "vipExpire" to dateFormat.format(a.vipExpire), "vipValid" to (a.vipForever || a.vipExpire > now),
        "serverTime" to now, "advancedSettingExpire" to dateFormat.format(a.vipExpire),
        "convertMarkersTimes" to 0, "showMarkersExpire" to dateFormat.format(a.vipExpire),
        "transVoiceTimes" to 0, "transImgTimes" to 0
    )
}

/** The signed-in user of the request's session cookie, or null. */
fun AccountStore.session(ex: HttpExchange): Account? = ex.requestHeaders["Cookie"].orEmpty()
    .flatMap { it.split(';') }.map { it.trim() }.firstOrNull { it.startsWith("SESSION=") }
    ?.let { sessions[it.removePrefix("SESSION=")] }?.let { users[it] }

/** The answer to a request without a valid session. */
fun LocalBackend.forbidden(ex: HttpExchange) = send(ex, 403, "application/json;charset=UTF-8",
    Gson().toJson(mapOf("ret" to 403, "msg" to "登录已失效", "data" to null)).toByteArray())

fun LocalBackend.installAccount() {
    val store = accounts
    val gson = Gson()

    fun userInfo(a: Account) = mapOf(
        "id" to a.id, "nickname" to a.nickname, "regTime" to a.regTime, "icon" to null, "gender" to 0,
        "regChannel" to a.regChannel, "loginChannel" to a.loginChannel, "phone" to a.phone
    )
    fun signIn(ex: HttpExchange, a: Account, channel: String) {
        a.loginChannel = channel
        val token = store.token()
        store.sessions[token] = a.id
        ex.responseHeaders.add("Set-Cookie", "SESSION=$token; Path=/; HttpOnly")
        reply(ex, 0, "登录成功", mapOf("user" to asset(a), "userInfo" to userInfo(a)))
    }
    fun setPassword(a: Account, password: String) {
        a.salt = store.token(8)
        a.passwordHash = store.hash(a.salt, password)
    }

    routes["/sms/code"] = { ex, p, _ ->
        val phone = p["phone"].orEmpty()
        val type = p["type"]?.toIntOrNull() ?: 0
        val known = store.byPhone(phone) != null
        when {
            !Regex("1\\d{10}").matches(phone) -> reply(ex, 1, "手机号格式错误", null)
            type !in 1..3 -> reply(ex, 1, "验证码类型错误", null)
            type == 2 && !known -> reply(ex, 1, "该手机号未注册", null)
            type != 2 && known -> reply(ex, 1, "该手机号已注册", null)
            else -> {
                val code = "%06d".format(store.random.nextInt(1_000_000))
                store.smsOutbox["$phone#$type"] = code
                println("[sms] to $phone (type $type): 验证码 $code")
                reply(ex, 0, "验证码已发送", "验证码已发送")
            }
        }
    }
    routes["/sso/regist"] = { ex, _, body ->
        @Suppress("UNCHECKED_CAST")
        val info = (gson.fromJson(String(body), Map::class.java) ?: emptyMap<String, Any>()) as Map<String, Any?>
        val phone = info["phone"]?.toString().orEmpty()
        val password = info["password"]?.toString().orEmpty()
        val nickName = info["nickName"]?.toString().orEmpty()
        when {
            store.byPhone(phone) != null -> reply(ex, 1, "该手机号已注册", null)
            password.length !in 6..15 || nickName.length !in 2..15 -> reply(ex, 1, "注册信息不符合要求", null)
            !store.takeCode(phone, 1, info["code"]?.toString().orEmpty()) -> reply(ex, 1, "验证码错误", null)
            else -> {
                val a = Account(store.nextId.getAndIncrement(), nickName, dateFormat.format(System.currentTimeMillis()), "phone")
                a.phone = phone
                setPassword(a, password)
                store.users[a.id] = a
                signIn(ex, a, "phone")
            }
        }
    }
    routes["/sso/loginByPassword"] = { ex, p, _ ->
        val a = store.byPhone(p["phone"].orEmpty())
        if (a?.passwordHash == null || store.hash(a.salt, p["password"].orEmpty()) != a.passwordHash)
            reply(ex, 1, "手机号或密码错误", null)
        else signIn(ex, a, "password")
    }
    routes["/sso/loginByVerifyCode"] = { ex, p, _ ->
        val phone = p["phone"].orEmpty()
        val a = store.byPhone(phone)
        if (a == null || !store.takeCode(phone, 2, p["code"].orEmpty())) reply(ex, 1, "验证码错误", null)
        else signIn(ex, a, "sms")
    }
    routes["/sso/loginByWx"] = { ex, p, _ ->
        val openId = store.wxCodes.remove(p["code"].orEmpty())
        if (openId == null) reply(ex, 1, "微信授权失败", null)
        else {
            val a = store.users.values.firstOrNull { it.wxOpenId == openId }
                ?: Account(store.nextId.getAndIncrement(), "微信用户" + openId.takeLast(4), dateFormat.format(System.currentTimeMillis()), "wx")
                    .also { it.wxOpenId = openId; store.users[it.id] = it }
            signIn(ex, a, "wx")
        }
    }
    routes["/sso/logout"] = { ex, _, _ ->
        val token = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.map { it.trim() }
            .firstOrNull { it.startsWith("SESSION=") }?.removePrefix("SESSION=")
        if (token == null || store.sessions.remove(token) == null) forbidden(ex)
        else {
            ex.responseHeaders.add("Set-Cookie", "SESSION=; Path=/; Max-Age=0")
            reply(ex, 0, "已退出", "已退出")
        }
    }
    routes["/user/get_user"] = { ex, _, _ ->
        val a = store.session(ex)
        if (a == null) forbidden(ex) else reply(ex, 0, "ok", mapOf("user" to asset(a), "userInfo" to userInfo(a)))
    }
    routes["/user/bind_phone"] = { ex, p, _ ->
        val a = store.session(ex)
        val phone = p["phone"].orEmpty()
        val password = p["password"].orEmpty()
        when {
            a == null -> forbidden(ex)
            store.byPhone(phone) != null -> reply(ex, 1, "该手机号已被绑定", null)
            password.length !in 6..15 -> reply(ex, 1, "密码不符合要求", null)
            !store.takeCode(phone, 3, p["code"].orEmpty()) -> reply(ex, 1, "验证码错误", null)
            else -> {
                a.phone = phone
                setPassword(a, password)
                reply(ex, 0, "绑定成功", userInfo(a))
            }
        }
    }
}

/*
 * Decides whether ads may show, using a server-supplied strategy and locally stored launch times.
 * The strategy is restored from SharedPreferences on first access and replaced by load, which also
 * saves it. While none is available, clearVersion stays null, the audit checks return false and
 * the delay defaults to 3 hours. canShowAd blocks ads when the current channel and version are
 * listed as under audit and blocks splash ads for splash_limit listings. Otherwise it requires
 * five days since first launch or the configured hour delay since this version's first launch;
 * both timestamps are stamped on their first read.
 */
package com.brivaza.translate_ko.ads

import com.google.gson.reflect.TypeToken
import com.brivaza.adbase.base.AdType
import com.brivaza.base.JaBaseApp
import com.brivaza.base.utils.GsonUtils
import com.brivaza.base.utils.Logger
import com.brivaza.base.utils.getChannel
import com.brivaza.base.utils.getCounterStr
import com.brivaza.base.utils.getVersion
import com.brivaza.base.utils.toJsonString
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.drarorix.base.manager.SpManager
import java.util.concurrent.TimeUnit

/**
 * 版号、过审管理
 */
object AuditManager {
    /**
     * NONE skips locking, so the first access is expected from one thread.
     */
    val log: Logger by lazy(LazyThreadSafetyMode.NONE) { Logger.create("AuditManager", false) }

    private val sp = SpManager("ad_settings")

    private const val KEY_SP = "key_audit_manager"

    /**
     * Cached strategy shared by every check; load swaps the whole reference.
     */
    private var clearVersion: AdStrategyConfig? = null

    /**
     * Runs once on first access, so checks made before load see the strategy saved by the last
     * successful load.
     */
    init {
        //安全 本地 得到 策略 数据
        clearVersion = GsonUtils.fromJson(getValue(KEY_SP, ""), object : TypeToken<AdStrategyConfig>() {}.type)
    }

    /**
     * 按类型读取本地配置，读取失败时删除该键并返回默认值
     */
    private inline fun <reified T : Any> getValue(key: String, default: T): T {
        return try {
            // The reified T picks the matching getter. If a key holds another type, the getter
            // throws; for example, reading a stored String as Long removes the key and returns 0L.
            val value: Any? = when (T::class) {
                Boolean::class -> sp.sp.getBoolean(key, default as Boolean)
                Int::class -> sp.sp.getInt(key, default as Int)
                Long::class -> sp.sp.getLong(key, default as Long)
                Float::class -> sp.sp.getFloat(key, default as Float)
                String::class -> sp.sp.getString(key, default as String)
                else -> throw Exception("not support:${T::class.java}")
            }
            // getString can return null, which falls back to the default.
            value as? T ?: default
        } catch (e: Exception) {
            e.printStackTrace()
            sp.sp.edit().remove(key).commit()
            default
        }
    }

    /**
     * 首次启动时间
     */
    private val adLaunchTime: Long
        get() {
            // The first read stores the current time with a synchronous commit, so every later
            // read returns that same first-launch time.
            var adTime = getValue("launch_time}", 0L)
            if (adTime == 0L) {
                adTime = System.currentTimeMillis()
                val editor = sp.sp.edit()
                print("put long")
                editor.putLong("launch_time}", adTime)
                editor.commit()
            }
            return adTime
        }

    /**
     * 当前版本首次启动时间
     */
    private val adVersionLaunchTime: Long
        get() {
            // 每个版本的启动时间
            val version = getVersion(JaBaseApp.context)
            // A new version string gives a new key and so a fresh timestamp, which restarts the
            // delay after each upgrade.
            val key = "launch_time_v$version"
            return getValue(key, 0L).let {
                if (it == 0L) {
                    val time = System.currentTimeMillis()
                    val editor = sp.sp.edit()
                    print("put long")
                    editor.putLong(key, time)
                    editor.commit()
                    time
                } else {
                    it
                }
            }
        }

    /**
     * 是否能展示广告 (基本规则: 版本时间+首次安装时间 + 渠道 + 版本号 =》  )
     */
    @JvmStatic
    fun canShowAd(adType: AdType): Boolean {
        // The audit block applies to every ad type and takes precedence over the time rules.
        if (isClearVersion()) {
            return false
        }
        if (adType == AdType.SPLASH) {
            if (isSplashLimit()) {
                return false
            }
        }
        return checkLaunchTime()
    }

    /**
     * 检测 启动时间
     */
    private fun checkLaunchTime(): Boolean {
        // Worked example: installed 6 days ago gives true at once. Installed 2 days ago, with this
        // version first launched 2 hours ago and a delay of 3, gives 2h < 3h and so false.
        val firstLaunchDuration = System.currentTimeMillis() - adLaunchTime
        val firstVersionLaunchDuration = System.currentTimeMillis() - adVersionLaunchTime
        log.d("firstLaunchDuration =${firstLaunchDuration.getCounterStr()}, firstVersionLaunchDuration=${firstVersionLaunchDuration.getCounterStr()}")
        // 5天后显示
        if (firstLaunchDuration > TimeUnit.DAYS.toMillis(5)) {
            log.d("firstLaunchDuration > 5 days")
            return true
        }
        // 此版本启动时间 不小于 广告延迟小时数
        val versionCheck =
            firstVersionLaunchDuration >= TimeUnit.HOURS.toMillis(getAdDelay())
        log.d("version check =$versionCheck, delay=${getAdDelay()} hour")
        return versionCheck
    }

    /**
     * 广告延迟展示的小时数
     */
    @JvmStatic
    fun getAdDelay(): Long {
        val context = JaBaseApp.context
        // The 3-hour default holds unless both a strategy and its notAudit section exist, in which
        // case the delay comes from notAudit for this channel and version.
        var adDelay = 3L
        if (clearVersion != null) {
            clearVersion!!.notAudit?.apply {
                adDelay = getAdDelay(getChannel(context), getVersion(context))
            }
        }
        return adDelay
    }

    /**
     * 当前渠道和版本号是否处于过审状态
     */
    @JvmStatic
    fun isClearVersion(): Boolean {
        if (clearVersion == null) {
            return false
        }
        val version = getVersion(JaBaseApp.context)
        val channel = getChannel(JaBaseApp.context)
        // A match needs the channel in audit.channel and an exact version match; the first
        // matching entry returns true.
        for (audit in clearVersion!!.audit) {
            if (audit.channel.contains(channel)) {
                if (audit.version == version) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 开屏广告 展示限制
     */
    private fun isSplashLimit(): Boolean {
        if (clearVersion == null) {
            return false
        }
        val version = getVersion(JaBaseApp.context)
        val channel = getChannel(JaBaseApp.context)
        for (audit in clearVersion!!.audit) {
            // Same matching as isClearVersion but against splash_limit, so it restricts only
            // splash ads.
            if (audit.splash_limit.contains(channel)) {
                if (audit.version == version) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    suspend fun load(): Boolean {
        val rest = KoAppNetRepo.loadAuditConfig()
        if (rest.isSuccess()) {
            // Relies on a successful Rest carrying a value; a null value would throw here.
            val data = rest.value!!
            clearVersion = data
            log.d("audit info=${data.toJsonString()}")
            val json = data.toJsonString()
            val editor = sp.sp.edit()
            // If serialization yields null, the saved key is removed, so the next start restores
            // no strategy.
            if (json == null) {
                editor.remove(KEY_SP)
            } else {
                editor.putString(KEY_SP, json)
            }
            editor.commit()
            return true
        }
        // On failure, both the cached strategy and the saved copy stay as they were.
        log.d("audit info= 加载失败 =$rest")
        return false
    }

}

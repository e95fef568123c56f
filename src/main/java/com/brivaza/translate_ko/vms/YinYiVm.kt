/*
 * Converts Chinese text to toneless pinyin and swaps each syllable for its entry in an encrypted
 * properties table loaded lazily from assets. It then uses up one free use for non-VIP users and
 * logs an analytics event.
 */
package com.brivaza.translate_ko.vms

import com.github.stuxuhai.jpinyin.PinyinFormat
import com.github.stuxuhai.jpinyin.PinyinHelper
import com.brivaza.translate_ko.App
import app.prefs.lifecycle.TransQuota
import app.viewmodels.PropertiesVm
import com.drarorix.base.viewmodels.LoadState
import com.brivaza.translate_ko.repos.sso.UserManager
import com.drarorix.base.clib.Sinfo
import com.drarorix.base.utils.PropsCipher
import app.util.StreamUtils
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.StringReader

/**
 * Unmixes the asset with the package name, decrypts it with Sinfo's key and loads it; any
 * exception returns false.
 */
fun PropertiesVm.initProp() = try {
    val str = StreamUtils.readString(App.context.assets.open(""), true, null)
        .let { PropsCipher.unmix(it, App.context.packageName) }
        .let { PropsCipher.decryptWithKey(it, Sinfo.aKey()) }
    properties.load(StringReader(str))
    true
} catch (ex: Exception) {
    ex.printStackTrace()
    false
}

suspend fun PropertiesVm.trans(text: String) {
    if (properties.isEmpty()) {
        // Loads only once, while properties is still empty.
        val loaded = withContext(Dispatchers.IO) { initProp() }
        if (!loaded) {
            messageText.value = "程序数据错误， 请联系开发者"
            loadState.value = LoadState.IDEL
            return
        }
    }
    // "<>" marks syllable bounds so each syllable can be looked up separately; a syllable with no
    // entry is kept unchanged.
    val yunStr = PinyinHelper.convertToPinyinString(text, "<>", PinyinFormat.WITHOUT_TONE)
    resultText.value = yunStr.split("<>").map {
        properties[it] ?: it
    }.joinToString("")

    // 更新免费使用次数
    synchronized(TransQuota) {
        // The lock stops two callers from reading the same count and spending only one use.
        if (!UserManager.getUserAsset().isVip()) {
            // 免费用户
            val rest = TransQuota.getYinTimes()
            if (0 < rest) {
                val editor = TransQuota.store.prefs.edit()
                editor.putInt("KEY_TRANS_YIN_TIMES", rest - 1)
                editor.commit()
            }
        }
    }

    MobclickAgent.onEventObject(App.context, "trans_yin", emptyMap())
    loadState.value = LoadState.IDEL
}

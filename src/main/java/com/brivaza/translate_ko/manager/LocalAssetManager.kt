/*
 * Keeps translation quotas and unlock flags for image, voice and phonetic translation in a
 * preference store, and on first load migrates data from an older store. Each feature has a
 * counter reader, a can-check and a cost method that takes one use, and VIP users from UserManager
 * skip the counters. All reads go through readValue, which falls back to the default on any
 * failure. All writes use commit and return its Boolean result.
 */
package com.brivaza.translate_ko.manager

import android.content.SharedPreferences
import com.brivaza.translate_ko.repos.sso.UserManager
import com.drarorix.base.manager.SpManager
import com.drarorix.base.manager.SpManagerOld

object LocalAssetManager {
    /**
     * Once this flag is true, the migration in init is skipped on every later load of the object.
     */
    private const val KEY_INIT = "new_sp_init"

    val spOld: SpManagerOld = SpManagerOld("unlock_sp")

    val sp: SpManager = SpManager("asset_sp")

    val KEY_SELECT_ENGINE: String = "KEY_SELECT_ENGINE"
    val KEY_SHUANG_YU: String = "KEY_SHUANG_YU"

    @Deprecated(message = "不再使用UnlockManager  根据 UserManager 控制")
    val KEY_TRANS_IMAGE: String = "KEY_TRANS_IMAGE"
    val KEY_TRANS_IMAGE_TIMES: String = "KEY_TRANS_IMAGE_TIMES"
    val KEY_TRANS_VOICE_TIMES: String = "KEY_TRANS_VOICE_TIMES"
    val KEY_TRANS_YIN_TIMES: String = "KEY_TRANS_YIN_TIMES"

    /**
     * Runs on first access to the object. The data keys are written before KEY_INIT, so if the
     * process dies partway through, the flag stays false and the whole migration runs again.
     */
    init {
        // 兼容旧版本： 不使用 UnlockManager 之后处理用户的身份缓存
        if (!readValue(sp.sp, KEY_INIT, false) { sp.put(it, null) }) {
            // 重置引擎选择
            commitBoolean(sp.sp, KEY_SELECT_ENGINE, false)
            // 双语翻译缓存
            commitBoolean(sp.sp, KEY_SHUANG_YU, readValue(spOld.sp, KEY_SHUANG_YU, false) { spOld.remove(it) })
            // 旧版图片翻译是否已解锁
            val imageFuLiBuy = readValue(spOld.sp, KEY_TRANS_IMAGE, false) { spOld.remove(it) }
            // Example: a user who had unlocked image translation in the old store starts with 100
            // image translations, and everyone else starts with 20.
            val defaultAssetTransTimes = if (imageFuLiBuy) 100 else 20
            // 按旧版解锁状态发放图片翻译次数
            commitInt(sp.sp, KEY_TRANS_IMAGE_TIMES, defaultAssetTransTimes)
            // 发放语音翻译次数
            commitInt(sp.sp, KEY_TRANS_VOICE_TIMES, 5)
            // 发放音标翻译次数
            commitInt(sp.sp, KEY_TRANS_YIN_TIMES, 20)

            commitBoolean(sp.sp, KEY_INIT, true)
        }
    }

    // 按类型读取缓存值，类型不匹配时返回默认值，读取出错时删除该键
    private inline fun <reified T : Any> readValue(
        prefs: SharedPreferences,
        key: String,
        default: T,
        remove: (String) -> Unit
    ): T {
        var value = default
        try {
            // An unsupported T throws here and lands in the catch, so the caller gets the default
            // and the key is passed to remove.
            val raw: Any? = when (T::class) {
                Boolean::class -> prefs.getBoolean(key, default as Boolean)
                Int::class -> prefs.getInt(key, default as Int)
                Long::class -> prefs.getLong(key, default as Long)
                Float::class -> prefs.getFloat(key, default as Float)
                String::class -> prefs.getString(key, default as String)
                else -> throw Exception("not support:" + T::class.java)
            }
            // A null from getString fails this cast, so the default is kept.
            val typed = raw as? T
            if (typed != null) {
                value = typed
            }
        } catch (e: Exception) {
            // A stored value of a different type makes the getter throw. Passing the key to the
            // remove callback lets the caller clear it.
            e.printStackTrace()
            remove(key)
        }
        return value
    }

    private fun commitBoolean(prefs: SharedPreferences, key: String, value: Boolean): Boolean {
        val editor = prefs.edit()
        editor.putBoolean(key, value)
        // commit writes synchronously, and callers pass its success flag straight back.
        return editor.commit()
    }

    private fun commitInt(prefs: SharedPreferences, key: String, value: Int): Boolean {
        val editor = prefs.edit()
        editor.putInt(key, value)
        return editor.commit()
    }

    /**
     * A VIP account counts as unlocked for any key without reading it.
     */
    fun isUnlock(key: String): Boolean {
        if (UserManager.getUserAsset().isVip()) {
            return true
        }
        return readValue(sp.sp, key, false) { sp.put(it, null) }
    }

    fun unlock(key: String): Boolean = commitBoolean(sp.sp, key, true)

    /**
     * Overwrites the counter instead of adding to it. Example: 5 remaining becomes 30, not 35.
     */
    fun obtainTransImgTimes(): Boolean = commitInt(sp.sp, KEY_TRANS_IMAGE_TIMES, 30)

    fun costTransImgTimes(): Boolean {
        // 会员或已解锁不限制
        if (isUnlock(KEY_TRANS_IMAGE)) {
            return true
        }
        val times = transImgTimes()
        // At zero it returns false and writes nothing, so this path never takes the counter below
        // zero. Example: 1 becomes 0, and the next call returns false.
        return if (times > 0) {
            commitInt(sp.sp, KEY_TRANS_IMAGE_TIMES, times - 1)
        } else {
            false
        }
    }

    fun transImgTimes(): Int = readValue(sp.sp, KEY_TRANS_IMAGE_TIMES, 0) { sp.put(it, null) }

    fun canTransImg(): Boolean {
        if (isUnlock(KEY_TRANS_IMAGE)) {
            return true
        }
        return transImgTimes() > 0
    }

    /**
     * Only VIP status waives voice uses, because no unlock key is checked.
     */
    fun costTransVoiceTimes(): Boolean {
        if (UserManager.getUserAsset().isVip()) {
            return true
        }
        val times = transVoiceTimes()
        return if (times > 0) {
            commitInt(sp.sp, KEY_TRANS_VOICE_TIMES, times - 1)
        } else {
            false
        }
    }

    fun transVoiceTimes(): Int = readValue(sp.sp, KEY_TRANS_VOICE_TIMES, 0) { sp.put(it, null) }

    fun canTransVoice(): Boolean {
        if (UserManager.getUserAsset().isVip()) {
            return true
        }
        return transVoiceTimes() > 0
    }

    @Synchronized
    fun obtainTransYin(): Boolean {
        val times = transYinTimes()
        // Adds to the current count. Example: 3 becomes 23.
        return commitInt(sp.sp, KEY_TRANS_YIN_TIMES, times + 20)
    }

    @Synchronized
    fun costTransYin(): Boolean {
        if (UserManager.getUserAsset().isVip()) {
            return true
        }
        val times = transYinTimes()
        return if (times > 0) {
            commitInt(sp.sp, KEY_TRANS_YIN_TIMES, times - 1)
        } else {
            false
        }
    }

    fun transYinTimes(): Int = readValue(sp.sp, KEY_TRANS_YIN_TIMES, 0) { sp.put(it, null) }

    /**
     * Uses the same test as costTransYin but does not take a use.
     */
    fun canTransYin(): Boolean {
        if (UserManager.getUserAsset().isVip()) {
            return true
        }
        return transYinTimes() > 0
    }

}

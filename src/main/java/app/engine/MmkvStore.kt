package app.engine

import android.content.SharedPreferences
import app.core.AppHolder
import com.tencent.mmkv.MMKV

class MmkvStore(val name: String) {
    /**
     * AppHolder.context must be set before any instance is created.
     */
    var prefs: SharedPreferences = MMKV.mmkvWithID(
        name,
        0,
        AppHolder.context.packageName
    )

    /** The same preferences under the names other callers read. */
    val sp: SharedPreferences
        get() = prefs
    val sharedPreferences: SharedPreferences
        get() = prefs
    val preferences: SharedPreferences
        get() = prefs

    fun removeKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    fun remove(key: String) = removeKey(key)

    /** Throws when the key holds another type; callers remove the key then. */
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    /** Writes a Boolean, Int, Long, Float or String value at once (commit). */
    fun put(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.commit()
    }
}

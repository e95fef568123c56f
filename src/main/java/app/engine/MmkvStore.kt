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

    fun removeKey(key: String) {
        prefs.edit().remove(key).commit()
    }
}

package app.engine

import android.content.Context
import android.content.SharedPreferences
import app.core.AppHolder

class SpStore(val name: String) {
    /**
     * Private preferences file; AppHolder.context must be set before construction.
     */
    var prefs: SharedPreferences = AppHolder.context.getSharedPreferences(name,
        Context.MODE_PRIVATE)

    fun removeKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    /** Throws when the key holds another type; callers remove the key then. */
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)
}

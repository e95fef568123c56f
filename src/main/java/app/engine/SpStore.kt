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
}

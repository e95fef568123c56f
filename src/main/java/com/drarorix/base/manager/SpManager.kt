/*
 * Wraps one private SharedPreferences file, named by the constructor, choosing the typed getter or
 * setter from the value's class.
 */
package com.drarorix.base.manager

import android.content.Context
import android.content.SharedPreferences
import com.drarorix.base.TransBaseApp

class SpManager(
    val name: String, ) {

    var sp : SharedPreferences = TransBaseApp.context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Boolean, String, Int, Long and Float are written and null removes the key; any other type
     * changes nothing, though commit still runs synchronously on the calling thread.
     */
    fun <T> put(key: String, value: T) {
        val edit = sp.edit()
        when (value) {
            is Boolean -> edit.putBoolean(key, value)
            is String -> edit.putString(key, value)
            is Int -> edit.putInt(key, value)
            is Long -> {
                print("put long")
                edit.putLong(key, value)
            }

            is Float -> edit.putFloat(key, value)
            null -> edit.remove(key)
            else -> {

            }

        }
        edit.commit()
    }

    /**
     * The reified T picks the getter, and any other type throws; a null from getString falls back
     * to defaultValue.
     */
    inline fun <reified T> get(key: String, defaultValue: T): T {
        return when (T::class) {
            Boolean::class -> sp.getBoolean(key, defaultValue as Boolean)
            String::class -> sp.getString(key, defaultValue as String)
            Int::class -> sp.getInt(key, defaultValue as Int)
            Long::class -> sp.getLong(key, defaultValue as Long)
            Float::class -> sp.getFloat(key, defaultValue as Float)

            else -> throw Exception("not sopport:${T::class}")
        } as? T ?: defaultValue
    }
}

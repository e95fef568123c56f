/*
 * Wraps one private SharedPreferences file, named by the constructor argument and opened through
 * the app context, with typed reads and writes. get picks the getter from the reified type and
 * falls back to the default, dropping the key when the read throws; put picks the setter from the
 * value's runtime type and commits.
 */
package com.drarorix.base.manager

import android.content.Context
import android.content.SharedPreferences
import com.drarorix.base.TransBaseApp

class SpManagerOld(val name: String) {
    var sp: SharedPreferences = TransBaseApp.context.getSharedPreferences(name, Context.MODE_PRIVATE)!!

    inline fun <reified T> get(key: String, defaultValue: T): T {
        try {
            // Only Boolean, Int, Long, Float and String are handled; for example, get<Double>("k",
            // 0.0) throws here, is caught below, removes "k" and returns 0.0.
            val ret: Any? = when (T::class) {
                Boolean::class -> {
                    sp.getBoolean(key, defaultValue as Boolean)
                }
                Int::class -> {
                    sp.getInt(key, defaultValue as Int)
                }
                Long::class -> {
                    sp.getLong(key, defaultValue as Long);
                }
                Float::class -> {
                    sp.getFloat(key, defaultValue as Float)
                }
                String::class -> {
                    sp.getString(key, defaultValue as String)
                }
                else -> {
                    throw Exception("not support:${T::class.java}")
                }
            }
            if (ret != null)
                return ret as T
        } catch (e: Exception) {
            e.printStackTrace()
            remove(key)
        }
        return defaultValue
    }

    fun <T : Any?> put(key: String, value: T?): Boolean {
        val edit = sp.edit()
        when {
            // A null value deletes the key; a value of any unlisted type matches no branch, so the
            // commit writes nothing.
            value == null -> {
                edit.remove(key)
            }
            value is Boolean -> {
                edit.putBoolean(key, value)
            }
            value is Int -> {
                edit.putInt(key, value)
            }
            value is Long -> {
                print("put long")
                edit.putLong(key, value)
            }
            value is String -> {
                edit.putString(key, value)
            }
            value is Float -> {
                edit.putFloat(key, value)
            }
        }
        return edit.commit()
    }

    fun remove(key: String) {
        // remove writes synchronously with commit, while clear below queues its write with apply.
        sp.edit().remove(key).commit()
    }

    fun clear() {
        sp.edit().clear().apply()
    }
}

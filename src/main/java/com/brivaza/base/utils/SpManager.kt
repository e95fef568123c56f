/*
 * Wraps an MMKV store, opened by name with key as its crypt key, as SharedPreferences with typed
 * access. get and getOrNull dispatch on the reified type to the matching getter and, by default,
 * delete a key whose read throws. put and remove commit synchronously, while batch and clear apply
 * asynchronously.
 */
package com.brivaza.base.utils

import android.content.Context
import android.content.SharedPreferences

import com.tencent.mmkv.MMKV

class SpManager(val name :String,val key:String){
    /**
     * @hide
     */
    val sp: SharedPreferences by lazy { MMKV.mmkvWithID(name, 0, key)!! }
    @Deprecated("使用 name 和 key的方法")
    constructor(name: String, context: Context):this(name, context.packageName)

    /**
     * boolean,Int,Long,Float,String 防止 类型转换错误
     *
     * @param key String
     * @param defaultValue T
     * @param removeOnError Boolean 发生错误时自动删除这个key
     */
    inline fun <reified T> get(key: String, defaultValue: T, removeOnError: Boolean = true): T {
        var result: Any? = null
        try {
            // Example: get("count", 0) picks Int::class and calls sp.getInt("count", 0). An
            // unlisted type, or any getter exception, lands in the catch, which removes the key
            // when removeOnError is set.
            result = when (T::class) {
                Boolean::class -> sp.getBoolean(key, defaultValue as Boolean)
                Int::class -> sp.getInt(key, defaultValue as Int)
                Long::class -> sp.getLong(key, defaultValue as Long)
                Float::class -> sp.getFloat(key, defaultValue as Float)
                String::class -> sp.getString(key, defaultValue as String)
                else -> throw Exception("not support:" + T::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (removeOnError) {
                remove(key)
            }
        }
        // A failed read or a null from getString falls back to defaultValue.
        return if (result == null) defaultValue else result as T
    }

    inline fun <reified T : Any> getOrNull(key: String,  removeOnError: Boolean = true): T? {
        // Missing keys return null here, so the placeholder defaults below only apply to keys that
        // exist.
        if (!sp.contains(key)) return null
        var result: Any? = null
        try {
            result = when (T::class) {
                Boolean::class -> sp.getBoolean(key, false)
                Int::class -> sp.getInt(key, 0)
                Long::class -> sp.getLong(key, 0)
                Float::class -> sp.getFloat(key, 0f)
                String::class -> sp.getString(key, null)
                else -> throw Exception("not support:" + T::class.java)
            }
        } catch (e: Exception) {
            if (removeOnError) {
                remove(key)
            }
            e.printStackTrace()
        }
        return result as T?
    }

    /**
     * Edits from block share one editor and are written by apply(), which does not wait.
     */
    inline fun batch(block:( s: SharedPreferences.Editor) -> Unit){
        sp.edit().apply {
            block.invoke(this)
        }.apply()
    }

    fun clear() {
        sp.edit().clear().apply()
    }

    /**
     * value 类型 需要和 SharePreference 的get 类型一致 否则出错
     *  apply() 异步提交  不回调
     *  commit() 同步提交  返回提交结果
     *
     * @param key String
     * @param value T null 执行remove(key :String)
     */
    fun <T> put(key: String, value: T): Boolean {
        val editor = sp.edit()
        if (value == null) {
            editor.remove(key)
        } else if (value is Boolean) {
            editor.putBoolean(key, value)
        } else if (value is Int) {
            editor.putInt(key, value)
        } else if (value is Long) {
            print("put long")
            editor.putLong(key, value)
        } else if (value is String) {
            editor.putString(key, value)
        } else if (value is Float) {
            editor.putFloat(key, value)
        }
        // Types not handled above, such as Double, write nothing, but commit still runs and its
        // result is returned.
        return editor.commit()
    }

    /**
     * 移除当前key的对应值
     *
     * @param key String
     */
    fun remove(key: String) {
        sp.edit().remove(key).commit()
    }

}

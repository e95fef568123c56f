/*
 * Holds one shared Gson for compact JSON and a pretty-printing Gson built lazily. fromJson returns
 * null for null input or any parse error instead of throwing.
 */
package com.brivaza.base.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object GsonUtils {
    val gson: Gson = Gson()

    /**
     * Built only on first access.
     */
    val prettyGson: Gson by lazy {
        GsonBuilder().setPrettyPrinting().create()
    }

    @JvmStatic
    fun <T : Any> toJsonString(obj: T): String {
        return gson.toJson(obj)
    }

    @JvmStatic
    fun <T> fromJson(str: String?, typeOfT: Type): T? {
        str ?: return null
        return try {
            gson.fromJson(str, typeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}

/**
 * This object as JSON, through GsonUtils.gson.
 */
fun Any.toJsonString(): String = GsonUtils.gson.toJson(this)

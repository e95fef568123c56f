// Persistent cookie store of CookieJarImpl: cookies by host, then by name@domain, kept in SharedPreferences.
package com.brivaza.translate_ko.repos.net

import android.content.Context
import android.content.SharedPreferences
import app.core.AppHolder
import okhttp3.Cookie
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.ConcurrentHashMap

class CookieStore {

    val prefs: SharedPreferences =
        AppHolder.context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE)

    val cookies: ConcurrentHashMap<String, ConcurrentHashMap<String, Cookie>> = ConcurrentHashMap()

    /**
     * Restores the hosts saved by CookieJarImpl: each host key holds the comma-joined cookie keys,
     * each cookie key the serialized cookie.
     */
    init {
        for ((host, keys) in prefs.all) {
            if (keys !is String || host.contains("@")) continue
            val map = ConcurrentHashMap<String, Cookie>()
            for (key in keys.split(",")) {
                val cookie = prefs.getString(key, null)?.let { deserialize(it) } ?: continue
                map[key] = cookie
            }
            cookies[host] = map
        }
    }

    @JvmName("cookieMap")
    fun getCookies(): ConcurrentHashMap<String, ConcurrentHashMap<String, Cookie>> = cookies

    companion object {
        var instance: CookieStore? = null

        /**
         * The cookie as a hex string of its Java serialization.
         */
        fun serialize(cookie: SerializableOkHttpCookies): String {
            val os = ByteArrayOutputStream()
            ObjectOutputStream(os).use { it.writeObject(cookie) }
            return os.toByteArray().joinToString("") { "%02x".format(it.toInt() and 0xff) }
        }

        fun deserialize(hex: String): Cookie? = try {
            val bytes = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            ObjectInputStream(ByteArrayInputStream(bytes)).use {
                (it.readObject() as SerializableOkHttpCookies).getCookies()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

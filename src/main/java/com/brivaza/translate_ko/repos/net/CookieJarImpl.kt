/*
 * OkHttp cookie jar that keeps cookies in memory per host and mirrors them into preferences
 * through one shared CookieStore. Responses go through saveFromResponse, which stores, replaces or
 * drops cookies by name and domain. Requests read the host's live cookies back through
 * loadForRequest, and clear wipes both layers.
 */
package com.brivaza.translate_ko.repos.net

import android.text.TextUtils
import androidx.core.content.edit
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookieJarImpl : CookieJar{
    val cookieStore: CookieStore

    /**
     * Every jar created after the first reuses CookieStore.instance, so all jars see the same
     * cookies.
     */
    init {
        // Shared cookie store instance, created on first use
        if (CookieStore.instance == null) {
            CookieStore.instance = CookieStore()
        }
        cookieStore = CookieStore.instance!!
    }


    fun clear(){
        // Takes the same store lock as saveFromResponse, so preferences and the map are emptied
        // together.
        synchronized(cookieStore) {
            with(cookieStore){
                prefs.edit{
                    clear()
                }
                cookies.clear()
            }
        }
    }


    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val ret: MutableList<Cookie> = ArrayList()
        // Cookies are found by the exact request host, not by the cookie's domain attribute.
        val hostCookies = cookieStore.getCookies()[url.host]
        if (hostCookies != null) {
            val now = System.currentTimeMillis()
            // Session cookies are always sent, while persistent ones are sent only while expiresAt
            // is still ahead of now.
            ret.addAll(hostCookies.values.filter { !it.persistent || it.expiresAt > now })
        }
        return ret
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookie in cookies) {
            synchronized(cookieStore) {
                val cookieKey = cookie.name + "@" + cookie.domain
                // A persistent cookie that expires now or earlier is treated as a deletion of its
                // key.
                if (!(cookie.persistent && cookie.expiresAt <= System.currentTimeMillis())) {
                    // Store cookie
                    if (!cookieStore.getCookies().containsKey(url.host)) {
                        cookieStore.getCookies()[url.host] = ConcurrentHashMap()
                    }
                    cookieStore.getCookies()[url.host]!![cookieKey] = cookie
                } else {
                    // Remove expired cookie
                    if (cookieStore.getCookies()[url.host] != null) {
                        cookieStore.getCookies()[url.host]!!.remove(cookieKey)
                    }
                }
                // Update storage
                if (cookieStore.getCookies()[url.host] != null) {
                    // Writes the host's current keys joined by commas, then this cookie's
                    // serialized form under its own key.
                    cookieStore.prefs.edit {
                        putString(
                            url.host,
                            TextUtils.join(",", cookieStore.getCookies()[url.host]!!.keys)
                        )
                        val serializedCookie = CookieStore.serialize(SerializableOkHttpCookies(cookie))
                        putString(cookieKey, serializedCookie)
                    }
                }
            }
        }
    }
}

/*
 * Stores OkHttp cookies in the shared `CookieStore` and keeps them per exact host. The in-memory
 * map goes from host to "name@domain" to cookie. The persisted entries map each host to a
 * comma-joined list of identifiers, and each identifier to an encoded cookie. Changes are made
 * while holding the store's lock.
 */
package com.brivaza.base.net

import android.text.TextUtils

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookieJarImpl : CookieJar {
    val cookieStore: CookieStore

    /**
     * Every jar instance reuses the same `CookieStore.instance`, so cookies saved through one
     * client can be seen by all of them.
     */
    init {
        if (CookieStore.instance == null) {
            CookieStore.instance = CookieStore()
        }
        this.cookieStore = CookieStore.instance!!
    }
    fun clear(){
        // Empties both the persisted entries and the in-memory map in one lock, so a concurrent
        // save cannot slip in between them.
        synchronized(cookieStore) {
            val editor = cookieStore!!.prefs.edit()
            editor.clear().apply()
            cookieStore!!.cookies!!.clear()
        }
    }
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val cookieStore = this.cookieStore!!
        for (cookie in cookies) {
            synchronized(cookieStore) {
                val identifier = cookie.name + '@'.toString() + cookie.domain
                var expire = false

                // Session cookies have no expiry and are always kept.
                if (cookie.persistent) {
                    //持久化Cookie
                    if (cookie.expiresAt <= System.currentTimeMillis()) {
                        //处理过期Cookie
                        expire = true
                    }
                }
                if (expire) {
                    if (cookieStore!!.cookies!!.containsKey(url.host)) {
                        cookieStore!!.cookies!![url.host]?.remove(identifier)
                    }
                } else {
                    if (!cookieStore!!.cookies!!.containsKey(url.host)) {
                        cookieStore!!.cookies?.put(
                            url.host,
                            ConcurrentHashMap()
                        )
                    }
                    cookieStore!!.cookies!![url.host]?.put(identifier, cookie)
                }

                // An expired cookie for a host that has nothing stored adds no map, so nothing is
                // persisted for it.
                if (cookieStore!!.cookies!![url.host] == null) {
                    return@synchronized
                }
                val editor = cookieStore!!.prefs.edit()
                // The whole identifier list for the host is rewritten on each save.
                editor.putString(
                    url.host,
                    TextUtils.join(",", cookieStore!!.cookies!![url.host]!!.keys)
                )
                editor.putString(
                    identifier,
                    CookieStore.encodeCookie(
                        SerializableOkHttpCookies(
                            cookie
                        )
                    )
                )
                editor.apply()
            }
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookieStore = this.cookieStore
        // An unknown host yields an empty list.
        val cookies = mutableListOf<Cookie>()
        //验证当前url是否在指定的域名下
        if (cookieStore!!.cookies!!.containsKey(url.host)) {
            // Returns what is stored for exactly this host, without checking path; expired
            // persistent cookies are left out.
            val now = System.currentTimeMillis()
            cookies.addAll(cookieStore!!.cookies!![url.host]?.values.orEmpty().filter { !it.persistent || it.expiresAt > now })
        }
        return cookies
    }

}

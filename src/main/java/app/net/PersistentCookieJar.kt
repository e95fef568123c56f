/*
 * Implements OkHttp's CookieJar with an in-memory map keyed by request host, then by
 * "name@domain". Each change is mirrored into the shared store's SharedPreferences. Cookies are
 * filed under url.host, so a cookie is returned only to the exact host that set it, whatever its
 * domain attribute says.
 */
package app.net

import android.text.TextUtils
import com.brivaza.translate_ko.repos.net.CookieStore
import com.brivaza.translate_ko.repos.net.SerializableOkHttpCookies
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieJar : CookieJar {
    private val cookieStore: CookieStore

    /**
     * All jars share one CookieStore, created on first construction.
     */
    init {
        if (CookieStore.instance == null) {
            CookieStore.instance = CookieStore()
        }
        cookieStore = CookieStore.instance!!
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookie in cookies) {
            // Locking on the single shared store keeps map changes and preference writes from
            // interleaving between concurrent responses.
            synchronized(cookieStore) {
                val key = cookie.name + "@" + cookie.domain
                // an expired persistent cookie is dropped from the host's cookies
                if (cookie.persistent && cookie.expiresAt <= System.currentTimeMillis()) {
                    if (cookieStore.cookies.containsKey(url.host)) {
                        cookieStore.cookies[url.host]!!.remove(key)
                    }
                } else {
                    if (!cookieStore.cookies.containsKey(url.host)) {
                        cookieStore.cookies[url.host] = ConcurrentHashMap()
                    }
                    cookieStore.cookies[url.host]!![key] = cookie
                }
                if (cookieStore.cookies[url.host] != null) {
                    val editor = cookieStore.prefs.edit()
                    editor.putString(url.host, TextUtils.join(",", cookieStore.cookies[url.host]!!.keys))
                    editor.putString(key, CookieStore.serialize(SerializableOkHttpCookies(cookie)))
                    editor.apply()
                }
            }
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val list = ArrayList<Cookie>()
        val hostCookies = cookieStore.cookies[url.host]
        if (hostCookies != null) {
            val now = System.currentTimeMillis()
            // Session cookies are always returned. A persistent cookie is returned only while
            // expiresAt is later than now, so an expired one left in the map is filtered out here.
            list.addAll(hostCookies.values.filter { !it.persistent || it.expiresAt > now })
        }
        return list
    }

}

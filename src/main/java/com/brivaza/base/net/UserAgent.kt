// The User-Agent that BaseNetRepo sends: the system's HTTP agent string.
package com.brivaza.base.net

object UserAgent {
    @JvmStatic
    fun getUserAgent(): String = System.getProperty("http.agent") ?: "Android"
}

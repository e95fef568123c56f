/*
 * Carries an OkHttp Cookie through Java serialization by writing its fields one at a time and
 * building a new Cookie from them on read, so writeObject and readObject must keep the same field
 * order and types. After reading, the transient constructor cookie is absent and getCookies
 * returns the rebuilt one.
 */
package com.brivaza.base.net

import okhttp3.Cookie
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

internal class SerializableOkHttpCookies(@Transient private val cookies: Cookie) : Serializable {

    companion object {
        private const val serialVersionUID = 8570050663160378575L
    }

    @Transient
    private var clientCookies: Cookie? = null

    /**
     * The rebuilt cookie is set only by readObject, so on an object made by the constructor it is
     * null and the wrapped cookie is returned.
     */
    fun getCookies(): Cookie = clientCookies ?: cookies

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(`in`: ObjectInputStream) {
        val name = `in`.readObject() as String
        val value = `in`.readObject() as String
        val expiresAt = `in`.readLong()
        val domain = `in`.readObject() as String
        val path = `in`.readObject() as String
        val secure = `in`.readBoolean()
        val httpOnly = `in`.readBoolean()
        val hostOnly = `in`.readBoolean()
        // persistent flag: expiresAt() is applied only to persistent cookies
        val persistent = `in`.readBoolean()

        var builder = Cookie.Builder()
        builder = builder.name(name)
        builder = builder.value(value)
        if (persistent) {
            // A stored expiry of zero or below is passed on as Long.MIN_VALUE instead of its raw
            // value.
            builder = builder.expiresAt(if (expiresAt <= 0) Long.MIN_VALUE else expiresAt)
        }
        // hostOnly picks the domain setter, so the rebuilt cookie keeps the same host-only domain
        // matching as the written one.
        if (hostOnly) {
            builder = builder.hostOnlyDomain(domain)
        } else {
            builder = builder.domain(domain)
        }
        builder = builder.path(path)
        builder = if (secure) builder.secure() else builder
        builder = if (httpOnly) builder.httpOnly() else builder
        clientCookies = builder.build()
    }

    @Throws(IOException::class)
    private fun writeObject(out: ObjectOutputStream) {
        out.writeObject(cookies.name)
        out.writeObject(cookies.value)
        out.writeLong(cookies.expiresAt)
        out.writeObject(cookies.domain)
        out.writeObject(cookies.path)
        out.writeBoolean(cookies.secure)
        out.writeBoolean(cookies.httpOnly)
        out.writeBoolean(cookies.hostOnly)
        out.writeBoolean(cookies.persistent)
    }

}

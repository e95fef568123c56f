package com.brivaza.base.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Created when this file's class is first loaded and shared by every caller.
 */
val gson = Gson()

/**
 * Built on first use only, so callers that never pretty-print pay nothing.
 */
val prettyGson by lazy {
    GsonBuilder().setPrettyPrinting().create()
}

/**
 * Hex MD5 of the UTF-8 text.
 */
fun String.md5(): String = MD5Utils.md5(this)

/**
 * Hex MD5 of the bytes.
 */
fun ByteArray.md5(): String = MD5Utils.md5(this)

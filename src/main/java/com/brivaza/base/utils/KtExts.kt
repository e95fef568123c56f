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

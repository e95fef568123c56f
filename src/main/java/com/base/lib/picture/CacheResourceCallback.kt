// The picture picker's cache lookup: gives the local file Glide has downloaded for a remote picture.
package com.base.lib.picture

import android.content.Context
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.CacheResourcesEngine

class CacheResourceCallback : CacheResourcesEngine {

    /**
     * Blocks until Glide has the file, so the picker calls it off the main thread; null when the
     * picture can't be had.
     */
    override fun onCachePath(context: Context, url: String): String? = try {
        Glide.with(context).downloadOnly().load(url).submit().get().absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    companion object {
        // One callback is shared by every picker opened; created on first use.
        @JvmStatic
        var instance: CacheResourceCallback? = null
    }
}

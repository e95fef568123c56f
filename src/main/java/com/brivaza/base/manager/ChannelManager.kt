/*
 * Reads the distribution channel and the pay channel from manifest meta-data once each and caches
 * them for the life of the process.
 */
package com.brivaza.base.manager

import android.content.Context

import com.brivaza.base.utils.getMetaData

object ChannelManager {
    private var sChannel: String? = null
    private var sPayChannel: String? = null
    fun getChannel(context: Context): String {
        return sChannel ?: let {
            var channel = getMetaData(context, "channel")
            if (channel == null || channel.isBlank()) {
                // A missing or blank value falls back to "test", so `getChannel` never returns
                // null.
                channel = "test"
            }
            sChannel = channel
            channel
        }
    }

    fun getPayChannel(context: Context): String? {
        return sPayChannel ?: let {
            var channel = getMetaData(context, "p_channel")
            // A missing pay channel, or one set to "DEFAULT", reuses the regular channel.
            if (channel == null || channel == "DEFAULT") channel = getChannel(context)
            sPayChannel = channel
            channel
        }
    }
}

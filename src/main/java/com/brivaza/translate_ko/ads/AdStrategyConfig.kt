// The ad strategy config AuditManager keeps: channel/version pairs under audit, and the ad delay outside audit.
package com.brivaza.translate_ko.ads

import androidx.annotation.Keep

@Keep
class AdStrategyConfig(
    val audit: List<AuditItem> = emptyList(),
    val notAudit: NotAudit? = null
) {

    /**
     * One audited version: the channels it is under review in, and those where splash ads are
     * limited.
     */
    @Keep
    class AuditItem(
        val channel: List<String> = emptyList(),
        val version: Int = 0,
        val splash_limit: List<String> = emptyList()
    )

    /**
     * Hours to wait before ads show: per version, else per channel, else the default.
     */
    @Keep
    class NotAudit(
        val ad_delay: Long = 3L,
        val channel_delay: Map<String, Long>? = null,
        val version_delay: Map<String, Long>? = null
    ) {
        fun getAdDelay(channel: String, version: Int): Long =
            version_delay?.get(version.toString()) ?: channel_delay?.get(channel) ?: ad_delay
    }
}

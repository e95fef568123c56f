/*
 * Runs startup loading in a fixed order (ad settings, config refresh, audit version) and returns
 * the audit-version result.
 */
package com.brivaza.translate_ko.repos

import com.brivaza.translate_ko.ads.AdSettings
import com.brivaza.translate_ko.manager.AuditVersionManager
import com.drarorix.base.manager.AppConfig

object DataInitRepo {
    suspend fun init(): Boolean {
        AdSettings.load()
        AppConfig.autoRefresh()
        return AuditVersionManager.load()
    }
}

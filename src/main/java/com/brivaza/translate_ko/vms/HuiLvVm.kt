/*
 * Adds a network refresh to ExchangeRateVm: a value fetched from KoAppNetRepo.getKRW is divided by
 * 100, published as the live rate, and saved as JSON under "krw_huilv" in shared preferences.
 */
package com.brivaza.translate_ko.vms

import androidx.lifecycle.viewModelScope
import app.engine.AppPrefs
import app.util.JsonUtils
import app.viewmodels.ExchangeRateVm
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import kotlinx.coroutines.launch

fun ExchangeRateVm.loadFromNet() {
    viewModelScope.launch {
        val d = KoAppNetRepo.getKRW()
        if (d != null) {
            // For example, 1350.0 from the network becomes a rate of 13.5; a null result leaves
            // both the live and stored values unchanged.
            val hLv = HuiLv(d / 100, "同步完成", System.currentTimeMillis())
            rate.value = hLv
            val s = JsonUtils.toJson(hLv)
            val editor = AppPrefs.prefs.sharedPreferences.edit()
            editor.putString("krw_huilv", s)
            editor.commit()
        }
    }
}

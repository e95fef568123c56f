/*
 * Publishes a HuiLv through rate. It starts from a built-in value, then replaces it with a JSON
 * copy stored under krw_huilv if one can be read. When nothing usable is stored, or the stored
 * copy is stale, it starts a network fetch in viewModelScope. Loading runs once, from init.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.brivaza.translate_ko.vms.HuiLv
import com.drarorix.base.utils.TimeUnit
import app.engine.AppPrefs
import app.util.JsonUtils
import kotlinx.coroutines.launch
import com.brivaza.translate_ko.vms.loadFromNet as loadRateFromNet

class ExchangeRateVm : ViewModel() {
    /**
     * Observers see this built-in value until a stored or fetched HuiLv replaces it.
     */
    val rate = MutableLiveData(HuiLv(0.0058, "汇率默认值，稍后同步"))

    init {
        loadRate()
    }

    class RateTypeToken : TypeToken<HuiLv>()

    private fun loadRate() {
        val prefs = AppPrefs.prefs
        var jsonStr = ""
        try {
            // Any failure while reading the stored value leaves jsonStr empty.
            val saved = prefs.sp.getString("krw_huilv", "")
            if (saved != null) {
                jsonStr = saved
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // unreadable stored value: drop it
            prefs.remove("krw_huilv")
        }

        /**
         * Empty, malformed or failing JSON all end as null, so the built-in value stays.
         */
        val savedRate: HuiLv? = try {
            JsonUtils.fromJson(jsonStr, RateTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (null != savedRate) {
            rate.value = savedRate
        }

        /**
         * savedRate.time is compared against the wall clock in milliseconds. The fetch runs when
         * the age exceeds TimeUnit.DAY.toMs(), or when nothing was stored.
         */
        if (null == savedRate || (System.currentTimeMillis() - savedRate.time > TimeUnit.DAY.toMs())) {
            viewModelScope.launch {
                loadFromNet()
            }
        }
    }

    /**
     * Fetches the KRW rate, publishes it and stores it (HuiLvVm's loadFromNet).
     */
    private suspend fun loadFromNet() {
        loadRateFromNet()
    }
}

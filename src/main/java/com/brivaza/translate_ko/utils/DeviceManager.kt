package com.brivaza.translate_ko.utils

import android.app.Application
import android.content.Context
import android.provider.Settings
import com.brivaza.base.JaBaseApp
import com.brivaza.base.utils.u5da_2
import u676.u5d1_2
import u676.u5d2_2
import u676.u5d3_2

object DeviceManager {
    private var cachedOaid: String? = null
    @JvmStatic
    var androidId: String? = null
        private set
    private var oaidLoaded = false
    private val logger by lazy { u5da_2.א("OaidManager", false) }

    @JvmStatic
    fun getOAIDOrNull(): String? = cachedOaid

    /**
     * Does nothing once a non-blank id is cached. A blank result is never cached, so the next call
     * asks again.
     */
    private fun loadOAID(ctx: Context) {
        if (loaded()) return
        u5d1_2.ב(ctx, object : u5d3_2 {
            override fun onOAIDGetComplete(oaid: String) {
                if (oaid.isNotBlank()) {
                    cachedOaid = oaid
                    oaidLoaded = true
                    logger.ג("DeviceIdentifier  oaid ==>$oaid")
                }
            }

            override fun onOAIDGetError(error: Exception) {
                error.printStackTrace()
            }
        })
    }

    private fun loaded(): Boolean {
        if (oaidLoaded) return true
        oaidLoaded = !cachedOaid.isNullOrBlank()
        return oaidLoaded
    }

    /**
     * Returns what is cached at return time. A load started here only fills the cache when its
     * callback runs.
     */
    fun getOaidOrLoad(): String? {
        if (cachedOaid.isNullOrBlank()) loadOAID(JaBaseApp.context)
        logger.ג("get oaid=$cachedOaid")
        return cachedOaid
    }

    fun init(app: Application) {
        val appContext = app?.applicationContext
        // one-time initialization of the identifier SDK
        if (!u5d2_2.א) {
            // The flag is checked again under the lock, so two threads that both pass the outer
            // check don't both run the setup.
            synchronized(u5d2_2::class.java) {
                if (!u5d2_2.א) {
                    u5d1_2.ג(app)
                    u5d2_2.א = true
                }
            }
        }
        // a missing id or this known placeholder id is stored as empty
        androidId = appContext?.let {
            Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)?.let { id ->
                if ("9774d56d682e549c".equals(id)) "" else id }
        } ?: ""
        // Loading needs the setup above to have run first.
        loadOAID(appContext!!)
    }
}

/*
 * Keeps two device identifiers in process-wide state: the Android ID, read once in init, and the
 * OAID, fetched asynchronously through the DeviceID callback and cached. init must run first,
 * because it registers DeviceIdentifier with the application and starts the first OAID fetch.
 * getOaidOrLoad later returns whatever is cached. If nothing is cached yet, it starts another
 * fetch, and that result is only seen by a later call. loaded() lets loadOAID skip a fetch once a
 * non-blank value is cached.
 */
package com.brivaza.translate_ko.utils

import android.app.Application
import android.content.Context
import android.provider.Settings
import com.brivaza.base.JaBaseApp
import com.brivaza.base.utils.Logger
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter

object DeviceManager {
    /**
     * Only ever assigned a non-blank value, from the OAID callback.
     */
    private var cachedOaid: String? = null
    @JvmStatic
    var androidId: String? = null
        private set
    private var oaidLoaded = false
    private val logger by lazy { Logger.create("OaidManager", false) }

    @JvmStatic
    fun getOAIDOrNull(): String? = cachedOaid

    /**
     * Returns before the callback fires, so callers cannot read the new value right after calling
     * this.
     */
    private fun loadOAID(ctx: Context) {
        if (loaded()) return
        DeviceID.getOAID(ctx, object : IGetter {
            override fun onOAIDGetComplete(oaid: String) {
                // A blank result is ignored and the flag stays false, so the next getOaidOrLoad
                // tries again.
                if (oaid.isNotBlank()) {
                    cachedOaid = oaid
                    oaidLoaded = true
                    logger.d("DeviceIdentifier  oaid ==>$oaid")
                }
            }

            // Errors are only printed; cachedOaid keeps its previous value, possibly null.
            override fun onOAIDGetError(error: Exception) {
                error.printStackTrace()
            }
        })
    }

    /**
     * Also turns the flag on when a non-blank cache exists without it, so the check depends on the
     * cache itself.
     */
    private fun loaded(): Boolean {
        if (oaidLoaded) return true
        oaidLoaded = !cachedOaid.isNullOrBlank()
        return oaidLoaded
    }

    /**
     * On the first call after init this usually returns null, since the fetch started by init may
     * not have completed.
     */
    fun getOaidOrLoad(): String? {
        if (cachedOaid.isNullOrBlank()) loadOAID(JaBaseApp.context)
        logger.d("get oaid=$cachedOaid")
        return cachedOaid
    }

    fun init(app: Application) {
        val appContext = app?.applicationContext
        // one-time initialization of the identifier SDK; register checks its flag again under a
        // lock, so two threads don't both run the setup.
        DeviceIdentifier.register(app)
        // a missing id or this known placeholder id is stored as empty
        androidId = appContext?.let {
            Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)?.let { id ->
                if ("9774d56d682e549c".equals(id)) "" else id }
        } ?: ""
        loadOAID(appContext!!)
    }
}

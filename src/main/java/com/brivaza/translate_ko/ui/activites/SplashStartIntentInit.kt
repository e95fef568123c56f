/*
 * Fills a splash Intent with three flags, as a function handed to startActivityWithConfig, mapping
 * each constructor value to one SplashActivity extra key.
 */
package com.brivaza.translate_ko.ui.activites

import android.content.Intent

class SplashStartIntentInit(
        private val enterMain: Boolean,
        private val syncData: Boolean,
        private val showAd: Boolean
) : Function1<Intent, Unit> {

    override fun invoke(it: Intent) {
        it.putExtra(SplashActivity.KEY_START_MAIN, enterMain)
        it.putExtra(SplashActivity.KEY_SYNC_DATA, syncData)
        it.putExtra(SplashActivity.KEY_SHOW_AD, showAd)
    }
}

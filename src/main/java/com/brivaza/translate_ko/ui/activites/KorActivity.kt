/*
 * Base for this app's activities: before the base class's onCreate runs, it may start
 * SplashActivity when the activity is being restored from saved state.
 */
package com.brivaza.translate_ko.ui.activites

import android.os.Bundle
import com.brivaza.translate_ko.repos.sso.UserManager
import com.drarorix.base.ui.BaseActivity
import com.drarorix.base.utils.startActivityWithConfig

abstract class KorActivity : BaseActivity() {

    companion object{
        private var sCreation = false
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        // Once per process, an activity recreated from saved state starts the splash screen
        if (!sCreation &&  savedInstanceState != null)
        {
            sCreation = true
            // The third flag is true only when the user's asset is not VIP.
            startActivityWithConfig(SplashActivity::class.java,
                SplashStartIntentInit(
                    false,
                    true,
                    !UserManager.getUserAsset().isVip())
            )
        }
        super.onCreate(savedInstanceState)
    }
}

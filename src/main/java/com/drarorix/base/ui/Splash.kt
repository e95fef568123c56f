/*
 * Relaunches the app's launch activity carrying two boolean flags and lets the launched activity
 * read them back; both flags default to true, so an ordinary launcher start loads data and enters
 * main.
 */
package com.drarorix.base.ui

import android.app.Activity

interface Splash {
    /**
     * Assumes the implementer is an Activity, since both reads cast this before touching the
     * intent.
     */
    fun needEnterMain():Boolean = (this as Activity).intent.getBooleanExtra(KEY_ENTER_MAIN, true)
    fun needLoadData():Boolean = (this as Activity).intent.getBooleanExtra(KEY_LOAD_DATA, true)

    companion object{
        private const val KEY_LOAD_DATA ="KEY_LOAD_DATA"
        private const val KEY_ENTER_MAIN ="KEY_ENTER_MAIN"

        fun start(activity: Activity, loadData:Boolean, enterMain:Boolean){
            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.apply {
                putExtra(KEY_LOAD_DATA, loadData)
                putExtra(KEY_ENTER_MAIN, enterMain)
                activity.startActivity(this)
            }
        }
    }
}

/*
 * Base for status bar styles, each applying itself to an activity in effect; the companion holds
 * shared preset instances and a lookup by name.
 */
package com.brivaza.base.ui

import androidx.fragment.app.FragmentActivity

import com.brivaza.base.R

abstract class StatusBarType(val name: String) {
    abstract fun effect(activity: FragmentActivity)

    fun getTypeName(): String = name

    companion object {
        val NONE = object: StatusBarType("NONE") {
            override fun effect(activity: FragmentActivity) {
            }
        }
        val FULL_SCREEN = FullScreenStatusBarType("FULL_SCREEN")
        val FULL_SCREEN_VARIANT = FullScreenStatusBarVariantType("FULL_SCREEN_VARIANT")
        /**
         * Presets are single shared objects, so changing their var properties affects every user.
         */
        val PRIMARY = NormalStatusBarType("PRIMARY", false, R.color.colorPrimary)
        val TRANS = TransStatusBarType("TRANS")
        val TRANS_LIGHT = TransStatusBarType("TRANS_LIGHT", true)
        val TRANS_NO_PADDING = TransStatusBarType("TRANS_NO_PADDING", false, false)
        val TRANS_LIGHT_NO_PADDING = TransStatusBarType("TRANS_LIGHT_NO_PADDING", true, false)

        /**
         * Mutable, starting as TRANS_LIGHT; reassigning it changes what every later reader gets.
         */
        var DEFAULT = TRANS_LIGHT

        /**
         * Only five presets are matched; e.g. "TRANS" yields TRANS, while "NONE", "FULL_SCREEN",
         * unknown names and null yield null.
         */
        fun from(statusBar: String?): StatusBarType? {
            return when {
                statusBar == PRIMARY.getTypeName() -> PRIMARY
                statusBar == TRANS.getTypeName() -> TRANS
                statusBar == TRANS_LIGHT.getTypeName() -> TRANS_LIGHT
                statusBar == TRANS_NO_PADDING.getTypeName() -> TRANS_NO_PADDING
                statusBar == TRANS_LIGHT_NO_PADDING.getTypeName() -> TRANS_LIGHT_NO_PADDING
                else -> null
            }
        }
    }
}

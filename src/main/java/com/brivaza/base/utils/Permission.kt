/*
 * Holds one permission's display text, key, SDK range and optional custom check. Equality and
 * hashing use only the key, so sets and maps keep one entry per key. hasPermission tries
 * checkHandler first, then PermissionUtils inside the SDK range, and otherwise returns the
 * caller's fallback.
 */
package com.brivaza.base.utils

import android.content.Context
import android.os.Build

class Permission(
    val title: String,
    val key: String,
    val desc: String,
    val mustRequire: Boolean = true,
    val maxSDkVersion: Int = 1000,
    val minSdkVersion: Int = 0,
    val checkHandler: ((Context) -> Boolean)? = null
) {
    override fun toString(): String {
        return "Permission(title='$title', key='$key', desc='$desc', mustRequire=$mustRequire, maxSDkVersion=$maxSDkVersion, minSdkVersion=$minSdkVersion, checkHandler=$checkHandler)"
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is Permission) {
            false
        } else {
            key == other.key
        }
    }

    fun hasPermission(context: Context, grantedOutVersion: Boolean): Boolean {
        return if (checkHandler != null) {
            checkHandler.invoke(context)
        } else {
            val sdkInt = Build.VERSION.SDK_INT
            // Both bounds are inclusive. With the defaults 0..1000 every SDK level is in range, so
            // grantedOutVersion is returned only when the bounds are narrowed.
            if (sdkInt in minSdkVersion..maxSDkVersion) {
                PermissionUtils.hasPermission(context, key)
            } else {
                grantedOutVersion
            }
        }
    }
}

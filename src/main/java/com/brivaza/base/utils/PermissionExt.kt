// Asks for one runtime permission with the base library's explanation dialog; a null permission counts as granted.
package com.brivaza.base.utils

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

fun FragmentActivity.requirePermissionWith(permission: String?, call: (Boolean) -> Unit) {
    if (permission == null || PermissionUtils.hasPermission(this, permission)) {
        call(true)
        return
    }
    PermissionUtils.requestPermissions(
        this, supportFragmentManager, { PermissionX.init(this) },
        setOf(permission), requireBySetting = true, defaultResult = true, call = call
    )
}

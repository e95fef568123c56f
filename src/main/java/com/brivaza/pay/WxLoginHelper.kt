package com.brivaza.pay

import androidx.fragment.app.FragmentManager
import com.brivaza.base.bean.Rest
import com.brivaza.pay.ui.WxLoginFragment

object WxLoginHelper {
    @JvmStatic
    fun login(fm: FragmentManager, callback: (Rest<String>) -> Unit) {
        // Referencing BrivazaPay initializes its object before the login starts.
        BrivazaPay.module
        WxLoginFragment.login(fm, callback)
    }
}

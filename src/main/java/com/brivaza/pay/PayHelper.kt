/*
 * Opens PayFragment with the request and the result callback. Before that, it removes any
 * BaseFragment already registered under PayFragment's class name as tag.
 */
package com.brivaza.pay

import androidx.fragment.app.FragmentManager
import com.brivaza.base.ui.base.BaseFragment
import com.brivaza.pay.ui.PayFragment
import com.brivaza.pay.viewmodels.PayResult

object PayHelper {
    fun pay(fm: FragmentManager, payReqInfo: PayReqInfo, callback: (PayResult) -> Unit) {
        BrivazaPay.module
        val f = PayFragment()
        val subFragment = fm.findFragmentByTag(f.javaClass.name)
        if (subFragment is BaseFragment) {
            subFragment.removeSelf()
        }
        f.codeCallback = callback
        f.payReq = payReqInfo
        f.showSelf(fm, null, true)
    }
}

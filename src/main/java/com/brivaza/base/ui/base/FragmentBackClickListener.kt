// Click listener of a BaseFragment's top-bar back button: closes the fragment (its back interceptor may refuse).
package com.brivaza.base.ui.base

import android.view.View

class FragmentBackClickListener(private val fragment: BaseFragment, private val which: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.closeSelf(false)
    }
}

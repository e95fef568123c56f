// Click listener of the "back"/"cancel" views (a merged listener class: `which` tells the callers apart); by default it closes its owner.
package com.brivaza.base.ui.activity

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.brivaza.base.ui.base.BaseFragment
import com.brivaza.translate_ko.repos.dialog.TeenPswDialog

class BackClickListener(private val which: Int, private val owner: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (which) {
            // BaseActivity's top-bar back button
            1 -> (owner as Activity).onBackPressed()
            // TeenPswDialog cancel
            5 -> (owner as TeenPswDialog).apply {
                onCancel?.invoke()
                dismiss()
            }
            else -> when (owner) {
                is DialogFragment -> owner.dismiss()
                is BaseFragment -> owner.closeSelf(false)
                is Fragment -> owner.parentFragmentManager.popBackStack()
                is Activity -> owner.finish()
            }
        }
    }
}

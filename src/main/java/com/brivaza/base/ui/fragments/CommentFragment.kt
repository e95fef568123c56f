/*
 * A fragment with an empty binding that calls closeSelf(false) as soon as setupViews runs.
 */
package com.brivaza.base.ui.fragments

import android.view.View
import com.brivaza.base.databinding.EmptyBinding
import com.brivaza.base.ui.base.VBFragment

class CommentFragment : VBFragment<EmptyBinding>(true) {
    override fun setupViews(view: View) {
        closeSelf(false)
    }
}

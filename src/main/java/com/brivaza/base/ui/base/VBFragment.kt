/*
 * Inflates a fragment's view through the ViewBindingCreator inflate method, stores the result in
 * binding and returns its root. The no-argument constructor passes true as visibilityAware to
 * BaseFragment.
 */
package com.brivaza.base.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.brivaza.base.ViewBindingCreator

/**
 * 使用viewbinding的Fragment基类
 */
abstract class VBFragment<VB : ViewBinding> : BaseFragment, ViewBindingCreator<VB> {
    /**
     * Assigned in onCreateView, so reading it before then throws, as it is lateinit.
     */
    lateinit var binding: VB

    constructor() : super(true)

    constructor(visibilityAware: Boolean) : super(visibilityAware)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(layoutInflater, container, false)
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
    }

}

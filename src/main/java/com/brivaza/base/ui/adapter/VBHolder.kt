/*
 * Holder whose item view is the root of its ViewBinding.
 */
package com.brivaza.base.ui.adapter

import androidx.viewbinding.ViewBinding

abstract class VBHolder<T, V : ViewBinding>(
    val binding: V
) : BaseHolder<T>(binding.root)

/*
 * Creates view bindings by reflectively calling the binding class's static
 * inflate(LayoutInflater).
 */
package com.brivaza.base.utils

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding
 */
inline fun <reified T : ViewBinding> inflateViewBinding(layoutInflater: LayoutInflater): T =
    T::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as T

/**
 * The first read inflates the binding and sets its root as the content view; later reads return
 * that same binding.
 */
inline fun <reified VB : ViewBinding> Activity.viewBindings(): Lazy<VB> = lazy {
    val binding = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB
    setContentView(binding.root)
    binding
}

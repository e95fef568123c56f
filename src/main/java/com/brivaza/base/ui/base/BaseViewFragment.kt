/*
 * Fragment base that inflates its view from the layout resource passed to the constructor and
 * hands touch interception on to BaseFragment; subclasses cannot override view creation.
 */
package com.brivaza.base.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

abstract class BaseViewFragment(
    @LayoutRes
    val layoutId: Int,
    touchIntercept: Boolean = true
) : BaseFragment(touchIntercept) {
  final override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(layoutId, container, false)
  }
}

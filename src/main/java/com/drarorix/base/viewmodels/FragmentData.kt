package com.drarorix.base.viewmodels

import com.drarorix.base.ui.BaseFragment

/**
 * Both fields are mutable; replace stays false unless the caller passes true.
 */
class FragmentData(var fragment: BaseFragment, var replace: Boolean = false)

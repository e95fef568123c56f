/*
 * Pairs a BaseFragment with a mutable replace flag, false unless given.
 */
package com.drarorix.base.viewmodels

import ui.base.BaseFragment

class FragmentData(var fragment: BaseFragment, var replace: Boolean = false)

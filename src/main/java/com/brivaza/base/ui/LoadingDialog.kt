package com.brivaza.base.ui

import com.brivaza.base.databinding.BaseDialogLoadingSmallBinding
import com.brivaza.base.ui.base.BaseDialog

/**
 * 加载框
 */
class LoadingDialog : BaseDialog<BaseDialogLoadingSmallBinding>(null)

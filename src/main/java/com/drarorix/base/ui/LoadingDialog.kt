/*
 * Loading dialog built on BaseDialog, whose content is the lay_loading_dialog layout.
 */
package com.drarorix.base.ui

import com.drarorix.base.R

class LoadingDialog : BaseDialog(R.layout.lay_loading_dialog, null)

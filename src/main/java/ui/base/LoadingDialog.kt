/*
 * Small loading dialog built entirely from one layout resource.
 */
package ui.base

import app.strings.R
import com.drarorix.base.ui.BaseDialog

class LoadingDialog : BaseDialog(R.layout.dialog_loading_small)

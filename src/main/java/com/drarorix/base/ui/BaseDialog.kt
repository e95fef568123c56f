/*
 * Dialog fragment that inflates its content from the contentView layout id and passes it to
 * bindView. onViewCreated is final, so subclasses hook in only through bindView. onCreate gives it
 * the no-frame TransparentDialog style, and onActivityCreated then adjusts the window from
 * dialogConfig. An instance restored from saved state is dismissed rather than shown again.
 * dismissCallback runs after each dismissal, and loading dialogs go through a LoadingHelper on the
 * child fragment manager.
 */
package com.drarorix.base.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.res.base.R
import ui.base.DialogConfig
import ui.base.LoadingCallbacks

/**
 * Fragment dialog built from the contentView layout. dialogConfig sets cancelability, background, size,
 * gravity and dim before it is shown.
 */
open class BaseDialog(
    var contentView: Int,
    config:DialogConfig? = null
) : DialogFragment(), LoadingCallbacks {

    /**
     * A null config falls back to a default DialogConfig.
     */
    var dialogConfig = config?: DialogConfig()


    /**
     * Starts as an empty lambda, and setting it to null turns the callback off.
     */
    var dismissCallback: (() -> Unit)? = {}

    open fun bindView(view: View) {

    }

    private var loadingHelper = LoadingHelper()

    override fun showLoading(delay: Long?, cancelable: Boolean) {
        loadingHelper.show(this, delay, cancelable)
    }

    override fun hideLoading() {
        loadingHelper.hide()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A restored instance is dismissed at once, so the window setup below runs only for a
        // fresh dialog.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        dialog?.window?.also { window ->
            println("window= ${window.attributes}")
            this.isCancelable = dialogConfig.cancelable

            // Each nullable config field that is null leaves the matching window setting as it is.
            val params:android.view.WindowManager.LayoutParams = window.attributes
            //修改背景
            dialogConfig.background?.let{b-> window.setBackgroundDrawable(b) }
            //修改宽高
            dialogConfig.width?.let{c-> params.width = c }
            dialogConfig.height?.let{h-> params.height = h }
            //修改位置
            dialogConfig.gravity?.let{gravity-> params.gravity = gravity }

            // Dim is only turned on when dimAmount is set. It becomes both the flag and the dim
            // amount.
            dialogConfig.dimAmount?.let{a->
                window.let{
                    it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    params.dimAmount = a
                }
            }
            // Assigning the attributes back applies the width, height, gravity and dim changes
            // made above.
            window.attributes = params
            // Touch-outside cancelling follows canceledOnTouchOutside, separately from isCancelable above.
            dialog?.setCanceledOnTouchOutside(dialogConfig.canceledOnTouchOutside)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives a frameless dialog with the TransparentDialog theme, which onActivityCreated then
        // sizes and positions.
        setStyle(STYLE_NO_FRAME, R.style.TransparentDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(contentView, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
    }

}

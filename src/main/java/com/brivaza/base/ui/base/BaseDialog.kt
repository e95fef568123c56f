/*
 * DialogFragment base that inflates its view by reflection, calling the static
 * inflate(LayoutInflater, ViewGroup, Boolean) of the binding class named as its type argument. It
 * applies DialogConfig to the dialog window in onActivityCreated. The binding lives only between
 * onCreateView and onDestroyView. Lifecycle methods are final, so subclasses hook in through
 * onViewReady and onDismissCallback, and the loading UI runs through a LoadingHelper given this
 * fragment.
 */
package com.brivaza.base.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.brivaza.base.ui.UILoadingable
import com.brivaza.base.ui.LoadingHelper
import java.lang.reflect.ParameterizedType

open class BaseDialog<VB : ViewBinding>(config: DialogConfig? = null) : DialogFragment(),
    UILoadingable {
    private var vb: VB? = null
    /**
     * This throws NullPointerException before onCreateView or after onDestroyView, when vb is
     * null.
     */
    protected val binding: VB
        get() = vb!!
    val config: DialogConfig = config ?: DialogConfig()

    private val loadingHelper = LoadingHelper()
    /**
     * The default is an empty lambda. Setting it to null skips the callback.
     */
    var onDismissCallback: (() -> Unit)? = {}

    protected open fun onViewReady(view: View) {}

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 禁止旋转屏幕时重建
        if (null != savedInstanceState) {
            dismiss()
            return
        }

        // 获取Dialog的Window对象
        val window = dialog?.window ?: return
        val message = "window= ${window.attributes}"
        println(message)
        isCancelable = config.cancelable

        // 获取当前Dialog Window的布局参数
        val layoutParams = window.attributes.apply {
            // Each config field applies only when it is non-null; otherwise the window keeps its
            // own value. Setting dimAmount also turns on FLAG_DIM_BEHIND, without which the dim
            // amount has no effect.
            config.width?.apply {
                width = this.toInt()
            }

            config.height?.apply {
                height = this.toInt()
            }
            config.gravity?.apply { gravity = this.toInt() }
            config.dimAmount?.apply {
                val floatValue = this.toFloat()
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                dimAmount = floatValue
            }
        }

        // Dialog的window添加布局参数
        window.attributes = layoutParams

        dialog?.setCanceledOnTouchOutside(config.canceledOnTouchOutside)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This works only when the runtime class directly extends BaseDialog with a binding type.
        // For example, class X : BaseDialog<FooBinding>() resolves to FooBinding.inflate. A deeper
        // subclass or a raw BaseDialog makes the cast or the method lookup fail.
        val viewBindingClass =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val bindingMethod = viewBindingClass.getDeclaredMethod(
            VIEWBINDING_METHOD_NAME,
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )

        @Suppress("UNCHECKED_CAST")
        val binding = bindingMethod.invoke(null, layoutInflater, container, false) as VB
        this.vb = binding
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view is not kept alive while the fragment stays.
        this.vb = null
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs after super, on every dismiss, however the dialog was closed.
        onDismissCallback?.invoke()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view)
    }

    companion object {
        const val VIEWBINDING_METHOD_NAME = "inflate"
    }

// UILoadingable implementation
    final override fun showLoading(delayMillis: Long?, canCancelable: Boolean) {
        loadingHelper.show(this, delayMillis, canCancelable)
    }

    override fun dismissLoading() {
        loadingHelper.dismiss()
    }

}

/*
 * Supplies an activity's content view by inflating its view binding through reflection. The lazy
 * binding walks up the class chain to the first parameterized superclass, takes its first type
 * argument and calls that class's static inflate(LayoutInflater). binding, vb and getContentView
 * all read that one lazy instance, so inflation happens once, on first access.
 */
package com.brivaza.base.ui.base

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 使用viewbinding的Activity基类
 */
abstract class VBActivity<VB : ViewBinding> : BaseActivity() {

    private val bindingLazy = lazy {
        // 沿父类链查找带泛型参数的父类，反射调用VB的inflate方法
        var clazz: Class<*>? = javaClass
        var type: ParameterizedType? = null
        while (clazz != null && clazz != Any::class.java) {
            if (clazz.genericSuperclass is ParameterizedType) {
                type = clazz.genericSuperclass as ParameterizedType
                break
            }
            clazz = clazz.superclass
        }
        // If no parameterized superclass is found before Any, type stays null and the !! throws.
        @Suppress("UNCHECKED_CAST")
        ((type!!.actualTypeArguments[VB_TYPE_INDEX] as Class<*>)
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB)
    }

    protected val binding: VB
        get() = bindingLazy.value

    protected val vb: VB
        get() = binding

    final override fun getContentView(): View = binding.root

    companion object {
        const val VB_TYPE_INDEX = 0
    }

}

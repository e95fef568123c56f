/*
 * Inflates ViewBinding classes by reflection, calling each generated binding's static
 * inflate(LayoutInflater, ViewGroup, Boolean). Implementers get inflate for free: it reads the
 * binding type from their generic superclass and hands it to inflateVB.
 */
package com.brivaza.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import kotlin.jvm.JvmStatic

interface ViewBindingCreator<VB : ViewBinding> {
    /**
     * Requires the implementing class to directly extend a parameterized superclass with a
     * concrete ViewBinding type argument.
     */
    fun inflate(inflater: LayoutInflater, root: ViewGroup?, attach: Boolean): VB =
        inflateVBFromOwner(this.javaClass, inflater, root, attach)

    companion object {
        inline fun <reified T : ViewBinding> inflateVB(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attach: Boolean
        ): T = inflateVB(T::class.java, inflater, root, attach)

        /**
         * Inflates the first ViewBinding type argument of the owner's generic superclass.
         */
        @JvmStatic
        fun <T : ViewBinding> inflateVBFromOwner(
            clazz: Class<*>,
            inflater: LayoutInflater,
            root: ViewGroup?,
            attach: Boolean
        ): T = inflateVB<T>(
            clazz.genericSuperclass.let {
                // Takes the first type argument that is a concrete Class assignable to
                // ViewBinding; if none matches, the cast below throws.
                val type =
                    with(it as ParameterizedType) { actualTypeArguments.firstOrNull { v -> v is Class<*> && ViewBinding::class.java.isAssignableFrom(v) } }
                type.let { s -> s as Class<T> }
            },
            inflater,
            root,
            attach
        )

        @JvmStatic
        fun <T : ViewBinding> inflateVB(
            clazz: Class<T>,
            inflater: LayoutInflater,
            root: ViewGroup?,
            attach: Boolean
        ): T {
            // The receiver is null because the generated inflate method is static.
            return clazz.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
                .invoke(null, inflater, root, attach) as T
        }
    }
}

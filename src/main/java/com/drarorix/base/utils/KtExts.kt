/*
 * Kotlin helpers for Android UI and data: toasts, snackbars, fragment insertion, null-safe
 * emptiness checks, a hex digest string and Gson conversion.
 */
package com.drarorix.base.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.security.MessageDigest

fun Context.showToast(text: CharSequence, longTime: Boolean = false) {
    Toast.makeText(this, text, if (longTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun Activity.TAG(): String = componentName.shortClassName

fun String.md5(): String {
    val md5 = MessageDigest.getInstance("")
    md5.update(toByteArray())
    val md5Code = StringBuilder()
    md5.digest().forEach {
        // Masking with 0xFF maps a signed byte to 0..255, and the padding keeps two digits per
        // byte, so -1 becomes ff and 5 becomes 05.
        val parthex = Integer.toHexString(0xFF and it.toInt())
        if (parthex.length < 2) {
            md5Code.append("0")
        }
        md5Code.append(parthex)
    }
    println("$this get md5= $md5Code")
    return md5Code.toString()
}

fun FragmentManager.addFragment(id: Int, fm: Fragment, addToBack: Boolean = false) {
    with(fm){
        // Remove the fragment first if it is already attached
        if(activity!=null) beginTransaction().remove(this).commit()
    }
    beginTransaction().also {
        if (addToBack) it.addToBackStack(null)
    }.apply {
        add(id, fm).commit()
    }
}

/**
 * Null and empty inputs both give false.
 */
fun <T> isNotEmpty(coll: Collection<T>?): Boolean = coll != null && coll.isNotEmpty()
fun isNotEmpty(coll: String?): Boolean = coll != null && coll.isNotEmpty()

fun showSnakeBar(
    view: View,
    text: String,
    duration: Int = Snackbar.LENGTH_SHORT,
    actionText: String = "",
    action: () -> Unit
) {
    Snackbar.make(view, text, duration)
        .setAction(actionText) { action() }
        .show()
}

inline fun <reified T> String.toGsonObj(): T? = try {
    // Any parse failure is printed and mapped to null.
    Gson().fromJson(this, T::class.java)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun Any.toJsonString(): String {
    return Gson().toJson(this)
}

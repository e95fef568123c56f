/*
 * Kinds of translation, each with a numeric value and a display text that toString returns.
 */
package com.drarorix.base.trans.base

import androidx.annotation.Keep

@Keep
enum class TransType(val value:Int,val display:String){
    TEXT(1,""),IMAGE(2,""),Voice(3,"");

    override fun toString(): String {
        return display
    }
}

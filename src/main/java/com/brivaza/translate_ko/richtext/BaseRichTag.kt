/*
 * Partial RichTag that matches by exact tag string and reports id as typeId. It inflates resId
 * when set, or otherwise calls createView.
 */
package com.brivaza.translate_ko.richtext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseRichTag(
    var tag: String,
    var id: Int,
    resId: Int? = null
) : RichTag {
    var resId: Int? = resId
    open fun createView(parent: ViewGroup): View {
        throw RuntimeException("必须设置resid或者重写createView方法")
    }

    override val typeId: Int
        get() = id


    /**
     * resId is checked on every call, so setting it later switches to inflation; attachToRoot
     * false leaves attaching to the caller.
     */
    override fun getView(parent: ViewGroup) = if (resId != null) {
        LayoutInflater.from(parent.context).inflate(resId!!, parent, false) as View
    } else {
        createView(parent)
    }


    override fun matchTag(inTag: String?) = tag == inTag

}

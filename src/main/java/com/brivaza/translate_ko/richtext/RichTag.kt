/*
 * Contract for a rich-text element type: id, view and holder creation, tag matching.
 */
package com.brivaza.translate_ko.richtext

import android.view.View
import android.view.ViewGroup

interface RichTag {
    val typeId: Int
    fun getView(parent: ViewGroup):View
    fun matchTag(inTag: String?):Boolean
    fun createHolder(view: View): RichHolder
}

/*
 * Describes a view's box styling as nullable margins, paddings, a background source and a color,
 * each unset property resolving through a chain of default styles. fill parses the values from a
 * string map, and effect later writes the resolved values onto a view.
 */
package com.brivaza.translate_ko.richtext

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brivaza.base.utils.getDp
import java.util.HashMap

/**
 * default may be null. Getters walk the chain until they find a non-null value, e.g. own marginTop
 * null and default marginTop 8 gives 8.
 */
open class RichStyle(val default:RichStyle?){
    var marginLeft: Int? = null
        get() = field ?: default?.marginLeft
    var marginRight: Int? = null
        get() = field ?: default?.marginRight
    var marginTop: Int? = null
        get() = field ?: default?.marginTop
    var marginBottom: Int? = null
        get() = field ?: default?.marginBottom
    var paddingLeft: Int? = null
        get() = field ?: default?.paddingLeft
    var paddingRight: Int? = null
        get() = field ?: default?.paddingRight
    var paddingTop: Int? = null
        get() = field ?: default?.paddingTop
    var paddingBottom: Int? = null
        get() = field ?: default?.paddingBottom
    var background: String? = null
        get() = field ?: default?.background
    var bgColor: Int? = null
        get() = field ?: default?.bgColor

    open fun `constructor`() {}

    open fun effect(view:View){
        val factory = view.layoutParams
        // Margins are written only when the layout params carry margins; otherwise they are
        // skipped.
        if(factory is ViewGroup.MarginLayoutParams){
            if (marginLeft!=null) factory.leftMargin = marginLeft!!
            if (marginRight!=null) factory.rightMargin = marginRight!!
            if (marginTop!=null) factory.topMargin = marginTop!!
            if (marginBottom!=null) factory.bottomMargin = marginBottom!!
        }
        // Unset paddings keep the view's current values, so only the sides that this style or its
        // defaults define change.
        val paddingLeft = paddingLeft ?: view.paddingLeft
        val paddingTop = paddingTop ?: view.paddingTop
        val paddingRight = paddingRight ?: view.paddingRight
        val paddingBottom = paddingBottom ?: view.paddingBottom
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        if (bgColor!=null) view.setBackgroundColor(bgColor!!)
        // The drawable is assigned only when it is ready; a null background string clears the
        // view's background instead, unless bgColor was applied.
        if (background!=null) Glide.with(view).`as`(Drawable::class.java).load(background).let { builder ->
            builder.into(object : CustomTarget<Drawable>(){
                // Clearing does nothing, so the last assigned drawable stays on the view.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.background = resource
                }

            })
        }
        else if (bgColor==null) view.background = null
    }
    open fun fill(styleMap:HashMap<String,String>){
        // Every key is reassigned, so a missing or non-integer value such as "8dp" sets the field
        // to null and the getter falls back to default instead of keeping an earlier fill.
        marginLeft = styleMap["marginLeft"]?.toIntOrNull()?.getDp()
        marginRight = styleMap["marginRight"]?.toIntOrNull()?.getDp()
        marginTop = styleMap["marginTop"]?.toIntOrNull()?.getDp()
        marginBottom = styleMap["marginBottom"]?.toIntOrNull()?.getDp()
        paddingLeft = styleMap["paddingLeft"]?.toIntOrNull()?.getDp()
        paddingRight = styleMap["paddingRight"]?.toIntOrNull()?.getDp()
        paddingTop = styleMap["paddingTop"]?.toIntOrNull()?.getDp()
        paddingBottom = styleMap["paddingBottom"]?.toIntOrNull()?.getDp()
        bgColor = styleMap["bgColor"]?.toColor()
        // Kept as the raw string; effect hands it to Glide to load.
        background = styleMap["background"]
    }

}

/**
 * Returns null instead of throwing when Color.parseColor rejects the string, e.g. "#FF0000" parses
 * but "FF0000" without the hash gives null.
 */
fun String.toColor(): Int? {
    return try{
        Color.parseColor(this)
    }catch (e:IllegalArgumentException){
        null
    }
}

/*
 * Adds text color and size to RichStyle, each falling back to defaultTextStyle, and applies them
 * only when the view is a TextView.
 */
package com.brivaza.translate_ko.richtext

import android.view.View
import android.widget.TextView
import androidx.annotation.Dimension
import java.util.HashMap

class TextStyle(val defaultTextStyle:TextStyle?) : RichStyle(defaultTextStyle) {
    var color:Int? = null
        get() = field ?: defaultTextStyle?.color
    var textSize:Float? = null
        get() = field ?: defaultTextStyle?.textSize

    override fun `constructor`() {
        super.`constructor`()
    }

    override fun effect(view: View) {
        super.effect(view)
        if(view is TextView){
            if(color!=null) view.setTextColor(color!!)
            // The size is in SP, so 14 means 14sp scaled by the user's font setting.
            if(textSize!=null) view.setTextSize(Dimension.SP,textSize!!)
        }
    }

    override fun fill(styleMap: HashMap<String, String>) {
        super.fill(styleMap)
        color = styleMap["color"]?.toColor()
        // Not passed through getDp. An unparsable value such as "14sp" becomes null and falls back
        // to the default.
        textSize = styleMap["textSize"]?.toFloatOrNull()
    }
}

/*
 * Holds optional dialog settings (size, theme, gravity, dim alpha, cancel behaviour and
 * background), filled in through a receiver lambda. defaultOption gives a box three quarters of
 * the screen wide with wrap-content height.
 */
package com.brivaza.base.ui.base

import android.graphics.drawable.Drawable

import androidx.annotation.StyleRes

import com.brivaza.base.JaBaseApp
import com.brivaza.base.utils.ScreenUtils

class DialogOption() {
  var width: Int? = null
  var height: Int? = null
  @StyleRes
  var themeStyle: Int? = null
  var gravity: Int? = null
  var alpha: Float? = 0.65f
  var outAutoCancel: Boolean = false
  var cancleable: Boolean = true
  var bgColor: Drawable? = null

  companion object {
    /**
     * -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    const val DEFAULT_HEIGHT = -2
    /**
     * Computed once, when the companion is first used, so JaBaseApp.context must already be set by
     * then.
     */
    val DEFAULT_WIDTH =
        (ScreenUtils.screenWidth(JaBaseApp.context) * 0.75).toInt()

    fun defaultOption(): DialogOption = DialogOption {
      alpha = 0.65f
      width = DEFAULT_WIDTH
      height = DEFAULT_HEIGHT
    }
  }

  constructor(call: DialogOption.() -> Unit) : this() {
    call.invoke(this)
  }
}

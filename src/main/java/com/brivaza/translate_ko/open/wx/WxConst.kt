/*
 * Holds two compile-time string constants grouped under one object.
 */
package com.brivaza.translate_ko.open.wx

object WxConst{
    const val APP_ID = "YOUR_WX_APP_ID"
    const val CH_ID = "YOUR_WX_CH_ID"
}

/*
 * Maps category title strings to drawable icon ids and builds the map lazily on first access;
 * titles not listed have no entry.
 */
package com.brivaza.translate_ko.ui.adapters

import com.brivaza.translate_ko.R

object DailyTtileIconAdapter {

    val iconMaps by lazy {
        mapOf<String, Int>(
            "餐饮" to R.drawable.icon_canyin,
            "购物" to R.drawable.icon_gouwu,
            "交通" to R.drawable.icon_jiaotong,
            "住宿" to R.drawable.icon_zhusu,
            "旅行必备" to R.drawable.icon_lvyou
        )
    }
}

/*
 * Carries a banner slot id plus its width and width-to-height ratio, logging the width on
 * creation.
 */
package com.brivaza.adbase.banner

import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.BaseAdReq
import com.brivaza.base.utils.slog

class BannerReq(
    id: String,
    val width: Float,
    val ratio: Float,
): BaseAdReq(id, AdType.BANNER) {

    init {
        slog("bannerRe width:$width", "BaseAdReq")
    }
}

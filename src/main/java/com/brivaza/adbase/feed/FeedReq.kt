package com.brivaza.adbase.feed

import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.BaseAdReq

class FeedReq(
    id: String,
    val width: Float,
    val height: Float,
) : BaseAdReq(id, AdType.FEED, true) {

    /**
     * Height defaults to 0.66 of the width, so a width of 300 gives 198.
     */
    constructor(id: String, width: Float) : this(id, width, 0.66f * width)

    override fun toString(): String {
        return "FeedReq(id=$id, width=$width, height=$height)"
    }
}

/*
 * Holds app identifiers, a log tag and ad slot IDs as strings; the first six are compile-time
 * constants, the last three plain vals.
 */
package com.brivaza.translate_ko.ads

object GromoreConst {
    const val APP_ID = "YOUR_APP_ID"
    const val APP_NAME = "韩语翻译_android"
    const val TAG = "CSJ_TAG"
    const val KAI_PING = "YOUR_KAI_PING_SLOT_ID"
    const val CHAPING = "YOUR_CHAPING_SLOT_ID"
    const val FEED_NORMAL = "YOUR_FEED_NORMAL_SLOT_ID"
    val VIDEO_ID = "YOUR_VIDEO_SLOT_ID"
    val FEED_EDIT = "YOUR_FEED_EDIT_SLOT_ID"
    val FEED_EXIT = "YOUR_FEED_EXIT_SLOT_ID"
}

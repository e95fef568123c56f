package com.brivaza.adbase

/**
 * type holds the lowercase code that AdUtils.getAdnType returns.
 */
enum class AdnType(val type: String) {
    // 穿山甲广告商
    CJS("csj"),

    //广点通 广告商
    GDT("gdt");
}

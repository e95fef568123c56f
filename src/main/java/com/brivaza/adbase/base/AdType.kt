/*
 * Ad kinds, each paired with a reportType string; FEED maps to native.
 */
package com.brivaza.adbase.base

enum class AdType(val reportType: String) {
    SPLASH("splash"),
    FEED("native"),
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARD("reward")
}

/*
 * Lists the ad lifecycle events passed to report, from load through completion or failure.
 */
package com.brivaza.adbase.base

enum class AdRanderStatus {

    LOAD,

    SHOW,

    CLICK,

    PLAY_START,
    PLAY_END,
    SKIP,
    CLOSE,
    COMPLETE,
    FAIL
}

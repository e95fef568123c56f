/*
 * Wrapper states, where only LOADING has complete set to false.
 */
package com.brivaza.adbase.base

enum class AdStatus(val complete: Boolean = true) {
    LOADING(false),
    VALID,
    DISPLAYING,
    ERROR,
    EXPIRED,
    CLEAR,
    LIMIT,
}

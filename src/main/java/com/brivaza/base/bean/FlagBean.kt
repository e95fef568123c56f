/*
 * Pairs a mutable value with a mutable flag, false by default.
 */
package com.brivaza.base.bean

class FlagBean<T>(
    var data: T,
    var flag: Boolean = false,
)

/*
 * Pairs a currency code with a numeric amount; @Keep preserves it through shrinking.
 */
package com.brivaza.translate_ko.vms

import androidx.annotation.Keep

@Keep
class HuilvBean(val code: String, val currency_num: Double)

/*
 * Holds a rate, a status message, and a timestamp defaulting to zero.
 */
package com.brivaza.translate_ko.vms

import androidx.annotation.Keep

@Keep
class HuiLv(var rate: Double, var message: String, var time: Long = 0)

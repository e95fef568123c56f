/*
 * Parcelable request holding a good and a channel, handed to PayFragment by PayHelper.
 */
package com.brivaza.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayReqInfo(val goodId: String, val payChannel: PayChannel) : Parcelable

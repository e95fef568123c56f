/*
 * Models a coupon bound to a user, worth either coins or VIP days depending on type. A coupon can
 * be used only while its status is not used and it has not expired. Expiry is bindDate, parsed
 * with the shared Formatter, plus expireTime seconds, and an expireTime of 0 means it never
 * expires.
 */
package com.brivaza.translate_ko.repos.sso.model

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Locale

@Keep
data class Coupons(
      val bindDate: String,
      val expireTime: Int,
      val id: String,
      val info: String,
      val status: Int,
      val type: Int,
      val userId: Long,
      val value: Int
) {

      companion object {
            const val TYPE_VIP = 0
            const val TYPE_COIN = 1

            const val STATE_BINDED = 1
            const val STATE_USED = 2

            val Formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
      }

      fun getDescInfo(): String {
          if (type == TYPE_COIN)
              return "$value" + "金币抵用券"

          return "$value" + "天会员抵用券"
      }
      fun canUse(): Boolean {
            if (status == STATE_USED) {
                  return false
            }
            return !isExpired()
      }

      fun isExpired(): Boolean {
            if (expireTime == 0) {
                  return false
            }
            // expireTime is multiplied by 1000L so the sum stays Long, e.g. 86400 adds one day
            // (86,400,000 ms) to the parsed bind time.
            return Formatter.parse(bindDate).time + expireTime * 1000L < System.currentTimeMillis()
      }

      fun expireStr(): String {
            if (expireTime == 0) {
                  return "永久有效"
            }
            val expireTimeMS = Formatter.parse(bindDate).time
            return Formatter.format(expireTimeMS + expireTime * 1000L)
      }

      enum class State(val value: Int) {
            INITED(0)
      }
}

/*
 * Holds a user's assets on the client, built from a server UserAssetResp by fromResp, and answers
 * VIP and feature-time questions for display. Date strings become epoch millis, and unparsable
 * ones become 0, which reads as already expired. Every expiry check compares against now(), which
 * subtracts the offset between the device clock and the server time captured at conversion, so the
 * checks follow the server's clock. isVip() gates the others: while it holds, marker display and
 * advanced settings are unlimited.
 */
package com.brivaza.translate_ko.repos.sso.model

import androidx.annotation.Keep
import common.util.CommonUtils
import app.util.JsonUtils
import com.drarorix.base.utils.TimeUnit
import java.text.SimpleDateFormat
import java.util.Locale

@Keep
class UserAsset(
      var id: Long,
      var coin: Int = 0,
      var couponsCount: Int = 0,
      var vipForever: Boolean = false,
      var vipExpire: Long,
      var localUser: Boolean = false,
      val serverTimeOffset: Long = 0L,

      var showMarkersExpire: Long = System.currentTimeMillis() + TimeUnit.MINUTE.toMs(15),
      /**高级设置过期时间*/
      var advancedSettingExpire: Long = 0L,
      val vipValid: Boolean,
) {

      companion object {

            /**
             * Single-letter fields parse both padded and unpadded numbers, such as 05 or 5.
             */
            val formatter = SimpleDateFormat("y-M-d H:m:s", Locale.CHINA)

            fun fromResp(resp: UserAssetResp): UserAsset {
                  with(resp) {
                        return UserAsset(
                              id,
                              coin,
                              couponsCount,
                              vipForever,
                              parseTimeMillis(vipExpire),
                              false,
                              System.currentTimeMillis() - resp.serverTime,
                              parseTimeMillis(showMarkersExpire),
                              parseTimeMillis(advancedSettingExpire),
                              vipValid
                        )
                  }
            }

            fun parseTimeMillis(dateString: String): Long {
                  return try {
                        formatter.parse(dateString)!!.time
                  } catch (e: Exception) {
                        e.printStackTrace()
                        // Returning 0 makes the value compare as long past.
                        0
                  }
            }

            val VIP_GUIDE_TITLE = listOf("免广告", "去广告", "开通VIP")
      }

      fun simpleVipInfo(): String {
            // Non-VIP users get a randomly chosen prompt from VIP_GUIDE_TITLE on each call.
            return if (!isVip()) VIP_GUIDE_TITLE.random() else {
                  if (vipForever) "永久会员" else "已开通"
            }
      }

      fun vipInfo(): String {
            return if (isVip()) {
                  if (vipForever) "永久会员" else CommonUtils.formatDateTime(vipExpire)
            } else "暂未开通"
      }

      fun canShowMaker(): Boolean {
            if (isVip()) {
                  return true
            }
            return showMarkersExpire > now()
      }

      fun showMarkerExpireDisplay(): String {
            if (isVip()) return "会员无限制"
            return if (showMarkersExpire > now())
                  CommonUtils.formatDateTime(showMarkersExpire)
            else "已过期"
      }

      fun advancedSettingExpireDisplay(): String {
            return if (isVip()) "会员无限制"
            else if (advancedSettingExpire > now())
                  CommonUtils.formatDateTime(advancedSettingExpire)
            else "已过期"
      }

      fun canAdvancedSetting(): Boolean {
            if (isVip()) return true
            return advancedSettingExpire > now()
      }

      override fun toString(): String {
            return JsonUtils.toJson(this)
      }

      val isLogin
            get() = !localUser

      /**
       * A false vipValid overrides both vipForever and any future vipExpire.
       */
      fun isVip(): Boolean {
            if (!vipValid) {
                  return false;
            }
            if (vipForever) {
                  return true
            }
            return vipExpire > now()
      }

      fun now(): Long {
            return System.currentTimeMillis() - serverTimeOffset
      }
}

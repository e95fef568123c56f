/*
 * Carries a user's assets as the server sends them, with expiry times as date strings and
 * serverTime in millis; UserAsset.fromResp converts it for client-side checks.
 */
package com.brivaza.translate_ko.repos.sso.model

import androidx.annotation.Keep

@Keep
class UserAssetResp(
      var id: Long,
      var coin: Int = 0,
      var couponsCount: Int = 0,
      var vipForever: Boolean = false,
      var vipExpire: String,
      val vipValid: Boolean,
      val serverTime: Long,
      val advancedSettingExpire: String,
      /**转换图片标注剩余*/
      val convertMarkersTimes: Int,
      /**显示标注过期时间*/
      val showMarkersExpire: String,
      val transVoiceTimes: Int,
      val transImgTimes: Int
)

/*
 * Pairs the user's asset response with their UserInfo profile in one payload.
 */
package com.brivaza.translate_ko.repos.sso.model

import androidx.annotation.Keep

@Keep
open class UserDataResp(
      val user: UserAssetResp,
      val userInfo: UserInfo
)

/*
 * Wraps the server's user assets together with a typed payload from the same response.
 */
package com.brivaza.translate_ko.repos.sso.model

import androidx.annotation.Keep

@Keep
open class UserAssetData<T>(
      val user: UserAssetResp,
      val data: T
)

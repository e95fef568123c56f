/*
 * Holds registration input and checks it in order, stopping at the first failure: phone must be
 * exactly 11 digits, code at least 4 characters, password 6 to 15 characters and nickname 2 to 15
 * characters; only then does valid() return success.
 */
package com.brivaza.translate_ko.repos.sso.model

import androidx.annotation.Keep
import com.drarorix.base.common.Rest

@Keep
class RegisterInfo(
      val phone: String,
      val code: String,
      val password: String,
      val nickName: String
) {

      fun valid(): Rest<String> {
            if (!"\\d{11}".toRegex().matches(phone)) return Rest.failWithDefaults(msg = "手机号长度不符合要求")
            if (code.length < 4) return Rest.failWithDefaults(msg = "验证码不符合规则")
            if (password.length < 6) return Rest.failWithDefaults(msg = "密码过短")
            if (password.length > 15) return Rest.failWithDefaults(msg = "密码不能超过 15位")
            if (nickName.length > 15 || nickName.length < 2) return Rest.failWithDefaults(msg = "昵称长度不符合要求")
            return Rest.success("符合")
      }
}

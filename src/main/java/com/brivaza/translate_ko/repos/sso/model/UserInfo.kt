/*
 * Holds a user's profile: id is required, nickname and regTime default to a fixed placeholder, and
 * only phone can be set from outside the class.
 */
package com.brivaza.translate_ko.repos.sso.model

import androidx.annotation.Keep

@Keep
class UserInfo(val id: Long, val nickname: String = "暂未注册", val regTime: String = "暂未注册") {
    var icon: String? = null
        private set
    var gender: Int? = null
        private set
    //注册渠道
    var regChannel: String? = null
        private set
    //登陆渠道
    var loginChannel: String? = null
        private set
    /**
     * 手机号
     */
    var phone: String? = null
}

package com.brivaza.translate_ko.repos.sso.model

import androidx.annotation.Keep
import com.brivaza.translate_ja.resposites.sso.model.Orders

/**
 * 响应
 * */
@Keep
data class PrePayOrder(
      val order: Orders,
      val prepayCode: PreCode
)

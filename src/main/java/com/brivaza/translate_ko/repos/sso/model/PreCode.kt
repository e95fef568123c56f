package com.brivaza.translate_ko.repos.sso.model

import androidx.annotation.Keep
import app.util.JsonUtils
import com.brivaza.translate_ko.repos.sso.PayChannel

@Keep
data class PreCode(
      val code: String,
      val payChannel: Int,
      val clientPayInfo: String
) {

      /**
       * Unknown payChannel codes fall back to SYSTEM rather than null.
       */
      val channel: PayChannel get() = PayChannel.fromValue(payChannel) ?: PayChannel.SYSTEM

      /**
       * Only WECHAT payloads are parsed from clientPayInfo JSON, and malformed JSON yields null.
       * ALIPAY and every other channel throw. It is reified so T::class is available.
       */
      inline fun <reified T : Any> getPrepayInfo(): T? {
            when (channel) {
                  PayChannel.WECHAT -> {
                        try {
                              return JsonUtils.gson.fromJson(clientPayInfo, T::class.java)
                        } catch (e: Exception) {
                              e.printStackTrace()
                              return null;
                        }
                  }
                  PayChannel.ALIPAY -> {
                        throw RuntimeException("暂时不支持阿里支付")
                  }
                  else -> {
                        throw RuntimeException("不支持的支付类型")
                  }
            }
      }

}

/*
 * Holds the data that starts a payment, chosen by the channel's platform: aliPayUrl for ZhiFuBao
 * or wxPayInfo for WeXin. defaultParse builds it from raw server fields and returns an empty
 * instance when the field is missing or cannot be parsed. valid reports whether the platform's
 * field is present.
 */
package com.brivaza.pay

import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.brivaza.base.utils.GsonUtils
import com.brivaza.base.utils.tryCatch
import com.brivaza.translate_ko.repos.sso.model.WxPrepayInfo

class PrepayInfo(
    val payChannel: PayChannel,
    val aliPayUrl: Uri?,
    val wxPayInfo: WxPrepayInfo?
) {
    /**
     * A channel with a null platform throws here instead of returning false. An instance built by
     * none() returns false.
     */
    fun valid() = when(payChannel.platform){
        PayPlatform.ZhiFuBao->aliPayUrl!=null
        PayPlatform.WeXin->wxPayInfo!=null
        else->throw Exception("不支持的类型")
    }

    companion object {
        /**
         * Both fields are null, so valid() is false for this instance.
         */
        private fun none(channel: PayChannel) = PrepayInfo(channel,null,null)
        fun defaultParse(payChannel: Int, wxInfo: String?, alideInfo: String?): PrepayInfo {
            // An int that fromValue cannot map throws, instead of producing an empty instance.
            val channel= PayChannel.fromValue(payChannel)?:throw Exception("channel is null, $payChannel")
            when(channel.platform){
                PayPlatform.WeXin->{
                    wxInfo?.let {
                        val time = object : TypeToken<WxPrepayInfo>() {
                        }.type
                        val prepayInfo = GsonUtils.fromJson<WxPrepayInfo>(wxInfo, time)
                        prepayInfo ?: return none(channel)
                        return PrepayInfo(channel,null,prepayInfo)
                    }
                    // Reached only when wxInfo is null.
                    return none(channel)
                }
                PayPlatform.ZhiFuBao->{
                    if(alideInfo==null){
                        return none(channel)
                    }
                    val uri = tryCatch{
                        Uri.parse(alideInfo)
                    }
                    if(uri==null){
                        return none(channel)
                    }
                    if(uri.scheme==null){
                        return none(channel)
                    }
                    return PrepayInfo(channel,uri,null)
                }
                // A channel without a platform (SYSTEM) falls through to the throw below.
                null -> {}
            }
            throw Exception("不支持的类型")
        }
    }
}

/*
 * Builds the service endpoint strings and groups them by area in nested objects. Every nested URL
 * is translateUrl plus a fixed path, so changing translateUrl moves all of them.
 */
package app.net.urls

import android.content.Context
import common.util.CommonUtils

object KoUrl {
    /**
     * Hosts.local runs once, when KoUrl is first used, and the nested objects build on this
     * already mapped value.
     */
    private val translateUrl = Hosts.local("https://service.example/translate")

    /**
     * Without a context the bare privacy page is returned; otherwise the channel name of the context is
     * added as the channel query parameter.
     */
    fun privacyUrl(context: Context?): String {
        if (context == null) {
            return Hosts.local("https://www.service.example/static/projs/ja_translate_ko/privacy.html")
        }
        // Hosts.local is applied before the query is added, so the channel is not passed through
        // it. For example, channel "abc" gives the privacy page plus "?channel=abc".
        return Hosts.local("https://www.service.example/static/projs/ja_translate_ko/privacy.html") + "?channel=" + CommonUtils.getChannelName(
            context
        )
    }

    /**
     * 用户相关
     */
    object UserUrls {
        /**
         * Each nested object's URLs are built when that object is first accessed and stay fixed
         * after that.
         */
        val baseUrl = translateUrl + "/user"
        val bindPhoneUrl = baseUrl + "/bind_phone"
        val getUserUrl = baseUrl + "/get_user"
        val costAssetUrl = baseUrl + "/cost_asset"
    }

    /**
     * 登录相关
     */
    object SsoUrls {
        val baseUrl = translateUrl + "/sso"
        val loginByWxUrl = baseUrl + "/loginByWx"
        val checkLoginUrl = baseUrl + "/checkLogin"
        val logoutUrl = baseUrl + "/logout"
        val loginByPasswordUrl = baseUrl + "/loginByPassword"
        val registUrl = baseUrl + "/regist"
        val loginByVerifyCodeUrl = baseUrl + "/loginByVerifyCode"
    }

    /**
     * 验证码相关
     */
    object SmsUrls {
        val sendCodeUrl = translateUrl + "/sms/code"
    }

    /**
     * 订单相关
     */
    object OrderUrls {
        val baseUrl = translateUrl + "/order"
        val orderListUrl = baseUrl + "/order_list"
        val getOrderUrl = baseUrl + "/get_order"
        val buyVipUrl = baseUrl + "/buy_vip"
        val delOrderUrl = baseUrl + "/delete_order"
        val checkOrderPayUrl = baseUrl + "/check_order_pay"
    }

    /**
     * 会员卡
     */
    object VipUrls {
        val baseUrl = translateUrl + "/vip_card"
        val vipCardListUrl = baseUrl + "/vip_card_list"
    }

    /**
     * 优惠券
     */
    object CouponUrls {
        val baseUrl = translateUrl + "/coupons"
        val forceUseCouponsUrl = baseUrl + "/force_use_coupons"
    }

    /**
     * 程序相关
     */
    val baseUrl = translateUrl + "/app/getExactRecommend"
}

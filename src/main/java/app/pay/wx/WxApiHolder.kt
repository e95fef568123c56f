/*
 * Process-wide holder for the WeChat API; it stays null until something assigns it.
 */
package app.pay.wx

import com.tencent.mm.opensdk.openapi.IWXAPI

object WxApiHolder {

    var api: IWXAPI? = null
}

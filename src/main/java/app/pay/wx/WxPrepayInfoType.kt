/*
 * Subclassing TypeToken lets Gson deserialize JSON into WxPrepayInfo.
 */
package app.pay.wx

import com.google.gson.reflect.TypeToken
import com.brivaza.translate_ko.repos.sso.model.WxPrepayInfo

class WxPrepayInfoType: TypeToken<WxPrepayInfo>()

package app.daily.network

import com.drarorix.base.repositories.trans.BaseResp
import j.a.i0
import o.e0.f_2
import o.e0.o_2
import o.e0.s
import o.e0.w

/**
 * API
 *
 */
interface TranslateApi {

  /**
   * Get the Settings
   */
  @f_2() fun fetchSettings(@w url: String, @s("ckey") ckey: String): i0<BaseResp<Map<String, Any>?>>

  /**
   * Post feedback
   */
  @o_2() fun postFeedback(
      @w url: String, @s("content") content: String, @s("contactUs") contactUs: String
  ): i0<BaseResp<String?>>

}

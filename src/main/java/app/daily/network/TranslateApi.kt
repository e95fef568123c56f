package app.daily.network

import com.drarorix.base.repositories.trans.BaseResp
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * API
 *
 */
interface TranslateApi {

  /**
   * Get the Settings
   */
  @GET() fun fetchSettings(@Url url: String, @Query("ckey") ckey: String): Deferred<BaseResp<Map<String, Any>?>>

  /**
   * Post feedback
   */
  @POST() fun postFeedback(
      @Url url: String, @Query("content") content: String, @Query("contactUs") contactUs: String
  ): Deferred<BaseResp<String?>>

}

/*
 * Sends text-translation requests to the Tencent Cloud TMT service through one client that is
 * built lazily and then shared. translateJson parses a JSON body into a TextTranslateRequest with
 * Gson, passes it to that client and returns the SDK response. SDK errors from the call propagate
 * to the caller. On first use the client is created with credentials, an endpoint and the
 * ap-beijing region.
 */
package com.drarorix.base.trans.transengines.fanyijun

import app.util.JsonUtils
import app.util.StringDecoder
import com.google.gson.reflect.TypeToken
import com.tencentcloudapi.common.Credential
import com.tencentcloudapi.common.exception.TencentCloudSDKException
import com.tencentcloudapi.common.profile.ClientProfile
import com.tencentcloudapi.common.profile.HttpProfile
import com.tencentcloudapi.tmt.v20180321.TmtClient
import com.tencentcloudapi.tmt.v20180321.models.TextTranslateRequest
import com.tencentcloudapi.tmt.v20180321.models.TextTranslateResponse

internal interface FanyijunService {

    companion object {

        /**
         * A TypeToken subclass keeps the generic type at runtime, so Gson can be given
         * TextTranslateRequest as a Type.
         */
        class RequestTypeToken : TypeToken<TextTranslateRequest>() {

        }

        val service: TmtClient by lazy {
            val credential = Credential(StringDecoder.decode("", 30), StringDecoder.decode("", 30))

            val httpProfile = HttpProfile()
            // app.host (app.net.urls.Hosts) points the endpoint, and its scheme, at this machine
            val url = app.net.urls.Hosts.local("https://tmt.tencentcloudapi.com")
            httpProfile.setProtocol(url.substringBefore("//") + "//")
            httpProfile.setEndpoint(url.substringAfter("//"))

            val clientProfile = ClientProfile()
            clientProfile.setHttpProfile(httpProfile)

            val client = TmtClient(credential, "ap-beijing", clientProfile)
            client
        }

        // A body that fails to parse is sent on as a null request
        @Throws(TencentCloudSDKException::class)
        fun translateJson(body: String): TextTranslateResponse {
            val req = try {
                JsonUtils.gson.fromJson<TextTranslateRequest>(body, RequestTypeToken().type)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
            val response: TextTranslateResponse = service.TextTranslate(req)
            return response
        }


    }
}

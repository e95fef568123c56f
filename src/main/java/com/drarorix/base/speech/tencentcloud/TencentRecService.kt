/*
 * Maps languages to Tencent ASR engine types and lazily builds the AsrClient that TencentRecClient
 * sends sentence recognition requests through.
 */
package com.drarorix.base.speech.tencentcloud

import com.tencentcloudapi.asr.v20190614.AsrClient
import com.tencentcloudapi.common.Credential
import com.tencentcloudapi.common.profile.ClientProfile
import com.tencentcloudapi.common.profile.HttpProfile
import app.trans.core.util.Secrets
import com.drarorix.base.common.Language

class TencentRecService {
    companion object {

    }

    /**
     * Only ZH and KO get a type; null makes TencentRecClient treat the language as unsupported.
     */
    fun getEngineType(language: Language): String? {
        return when (language) {
            Language.ZH -> ""
            Language.KO -> ""
            else -> null
        }
    }

    /**
     * Built on first access, so credentials and endpoint are read once.
     */
    val service: AsrClient by lazy {
        val cred = Credential(
            Secrets.reveal("", 30),
            Secrets.reveal("", 30)
        )
        val clientProfile = ClientProfile()
        val httpProfile = HttpProfile()
        // Hosts.local points the endpoint at this machine when the "app.host" setting is given.
        val url = app.net.urls.Hosts.local("https://asr.tencentcloudapi.com")
        httpProfile.protocol = url.substringBefore("//") + "//"
        httpProfile.endpoint = url.substringAfter("//")
        clientProfile.httpProfile = httpProfile
        AsrClient(cred, "ap-beijing", clientProfile)
    }



}

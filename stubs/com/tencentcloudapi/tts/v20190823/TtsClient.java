// Stand-in for Tencent Cloud's TTS client com.tencentcloudapi.tts.v20190823.TtsClient, built like the served tmt/asr clients on tencentcloud-sdk-java-common's AbstractClient.
package com.tencentcloudapi.tts.v20190823;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencentcloudapi.common.AbstractClient;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.JsonResponseModel;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.tts.v20190823.models.TextToVoiceRequest;
import com.tencentcloudapi.tts.v20190823.models.TextToVoiceResponse;

import java.lang.reflect.Type;

public class TtsClient extends AbstractClient {
    private static final String endpoint = "tts.tencentcloudapi.com";
    private static final String service = "tts";
    private static final String version = "2019-08-23";

    public TtsClient(Credential credential, String region) {
        this(credential, region, new ClientProfile());
    }

    public TtsClient(Credential credential, String region, ClientProfile profile) {
        super(endpoint, version, credential, region, profile);
    }

    /** Synthesises req.Text; the answer holds the audio as Base64 in Audio. */
    public TextToVoiceResponse TextToVoice(TextToVoiceRequest req) throws TencentCloudSDKException {
        String rspStr = "";
        JsonResponseModel<TextToVoiceResponse> rsp;
        try {
            Type type = new TypeToken<JsonResponseModel<TextToVoiceResponse>>() {
            }.getType();
            rspStr = this.internalRequest(req, "TextToVoice");
            rsp = gson.fromJson(rspStr, type);
        } catch (JsonSyntaxException e) {
            throw new TencentCloudSDKException("response message: " + rspStr + ".\n Error message: " + e.getMessage());
        }
        return rsp.response;
    }
}

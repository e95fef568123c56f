// Stand-in for Tencent Cloud's TTS answer model com.tencentcloudapi.tts.v20190823.models.TextToVoiceResponse (Base64 audio, session and request ids).
package com.tencentcloudapi.tts.v20190823.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tencentcloudapi.common.AbstractModel;

import java.util.HashMap;

public class TextToVoiceResponse extends AbstractModel {
    @SerializedName("Audio") @Expose private String Audio;
    @SerializedName("SessionId") @Expose private String SessionId;
    @SerializedName("RequestId") @Expose private String RequestId;

    public String getAudio() { return Audio; }
    public void setAudio(String audio) { Audio = audio; }
    public String getSessionId() { return SessionId; }
    public void setSessionId(String sessionId) { SessionId = sessionId; }
    public String getRequestId() { return RequestId; }
    public void setRequestId(String requestId) { RequestId = requestId; }

    @Override
    public void toMap(HashMap<String, String> map, String prefix) {
        this.setParamSimple(map, prefix + "Audio", this.Audio);
        this.setParamSimple(map, prefix + "SessionId", this.SessionId);
        this.setParamSimple(map, prefix + "RequestId", this.RequestId);
    }
}

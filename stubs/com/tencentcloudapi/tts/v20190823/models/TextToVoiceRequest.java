// Stand-in for Tencent Cloud's TTS request model com.tencentcloudapi.tts.v20190823.models.TextToVoiceRequest (the fields the app sets).
package com.tencentcloudapi.tts.v20190823.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tencentcloudapi.common.AbstractModel;

import java.util.HashMap;

public class TextToVoiceRequest extends AbstractModel {
    @SerializedName("Text") @Expose private String Text;
    @SerializedName("SessionId") @Expose private String SessionId;
    @SerializedName("Volume") @Expose private Float Volume;
    @SerializedName("Speed") @Expose private Float Speed;
    @SerializedName("ModelType") @Expose private Long ModelType;
    @SerializedName("VoiceType") @Expose private Long VoiceType;
    @SerializedName("PrimaryLanguage") @Expose private Long PrimaryLanguage;
    @SerializedName("SampleRate") @Expose private Long SampleRate;
    @SerializedName("Codec") @Expose private String Codec;

    public String getText() { return Text; }
    public void setText(String text) { Text = text; }
    public String getSessionId() { return SessionId; }
    public void setSessionId(String sessionId) { SessionId = sessionId; }
    public Float getVolume() { return Volume; }
    public void setVolume(Float volume) { Volume = volume; }
    public Float getSpeed() { return Speed; }
    public void setSpeed(Float speed) { Speed = speed; }
    public Long getModelType() { return ModelType; }
    public void setModelType(Long modelType) { ModelType = modelType; }
    public Long getVoiceType() { return VoiceType; }
    public void setVoiceType(Long voiceType) { VoiceType = voiceType; }
    public Long getPrimaryLanguage() { return PrimaryLanguage; }
    public void setPrimaryLanguage(Long primaryLanguage) { PrimaryLanguage = primaryLanguage; }
    public Long getSampleRate() { return SampleRate; }
    public void setSampleRate(Long sampleRate) { SampleRate = sampleRate; }
    public String getCodec() { return Codec; }
    public void setCodec(String codec) { Codec = codec; }

    @Override
    public void toMap(HashMap<String, String> map, String prefix) {
        this.setParamSimple(map, prefix + "Text", this.Text);
        this.setParamSimple(map, prefix + "SessionId", this.SessionId);
        this.setParamSimple(map, prefix + "Volume", this.Volume);
        this.setParamSimple(map, prefix + "Speed", this.Speed);
        this.setParamSimple(map, prefix + "ModelType", this.ModelType);
        this.setParamSimple(map, prefix + "VoiceType", this.VoiceType);
        this.setParamSimple(map, prefix + "PrimaryLanguage", this.PrimaryLanguage);
        this.setParamSimple(map, prefix + "SampleRate", this.SampleRate);
        this.setParamSimple(map, prefix + "Codec", this.Codec);
    }
}

// Stand-in for the ByteDance/Pangle mediation SDK MediationConfigUserInfoForSegment (user segment: channel).
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {
    private String channel;

    public String getChannel() { return channel; }

    public void setChannel(String channel) { this.channel = channel; }
}

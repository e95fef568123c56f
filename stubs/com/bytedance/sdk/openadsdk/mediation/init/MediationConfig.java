// Stand-in for the ByteDance/Pangle mediation SDK MediationConfig (init settings of the mediation layer).
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    private MediationConfigUserInfoForSegment userInfoForSegment;
    private String wxAppId;
    private boolean wxInstalled;

    private MediationConfig() {
    }

    public MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() { return userInfoForSegment; }
    public String getWxAppId() { return wxAppId; }
    public boolean isWxInstalled() { return wxInstalled; }

    public static class Builder {
        private final MediationConfig c = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) { c.userInfoForSegment = info; return this; }
        public Builder setWxAppId(String wxAppId) { c.wxAppId = wxAppId; return this; }
        public Builder setWxInstalled(boolean installed) { c.wxInstalled = installed; return this; }

        public MediationConfig build() {
            return c;
        }
    }
}

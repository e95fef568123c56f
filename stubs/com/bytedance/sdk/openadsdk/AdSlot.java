// Stand-in for the ByteDance/Pangle ad SDK AdSlot (an ad request's settings, kept as given).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * Holds an ad request's settings; the Builder writes straight into one AdSlot and build returns
 * that same instance, so a setter called after build changes the slot already returned.
 */
public final class AdSlot {
    private String codeId;
    private int adCount = 1;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    private boolean supportDeepLink;
    private String userID;
    private String mediaExtra;
    private int orientation = TTAdConstant.VERTICAL;
    private TTAdLoadType adLoadType = TTAdLoadType.UNKNOWN;
    private MediationAdSlot mediationAdSlot;

    private AdSlot() {
    }

    public String getCodeId() { return codeId; }
    public int getAdCount() { return adCount; }
    public float getExpressViewAcceptedWidth() { return expressViewAcceptedWidth; }
    public float getExpressViewAcceptedHeight() { return expressViewAcceptedHeight; }
    public int getImgAcceptedWidth() { return imgAcceptedWidth; }
    public int getImgAcceptedHeight() { return imgAcceptedHeight; }
    public boolean isSupportDeepLink() { return supportDeepLink; }
    public String getUserID() { return userID; }
    public String getMediaExtra() { return mediaExtra; }
    public int getOrientation() { return orientation; }
    public TTAdLoadType getAdLoadType() { return adLoadType; }
    public MediationAdSlot getMediationAdSlot() { return mediationAdSlot; }

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String codeId) { s.codeId = codeId; return this; }
        public Builder setAdCount(int count) { s.adCount = count; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { s.expressViewAcceptedWidth = width; s.expressViewAcceptedHeight = height; return this; }
        public Builder setImageAcceptedSize(int width, int height) { s.imgAcceptedWidth = width; s.imgAcceptedHeight = height; return this; }
        public Builder setSupportDeepLink(boolean support) { s.supportDeepLink = support; return this; }
        public Builder setUserID(String userId) { s.userID = userId; return this; }
        public Builder setMediaExtra(String extra) { s.mediaExtra = extra; return this; }
        public Builder setOrientation(int orientation) { s.orientation = orientation; return this; }
        public Builder setAdLoadType(TTAdLoadType type) { s.adLoadType = type; return this; }
        public Builder setMediationAdSlot(MediationAdSlot slot) { s.mediationAdSlot = slot; return this; }

        public AdSlot build() {
            return s;
        }
    }
}

// Stand-in for the ByteDance/Pangle mediation SDK MediationAdSlot (mediation settings of an ad request).
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the mediation settings as the builder set them; the placeholder reward video reads only
 * the reward name and amount, and uses reward and 1 when they are unset.
 */
public final class MediationAdSlot {
    private boolean muted;
    private float volume = 1f;
    private boolean bidNotify;
    private final Map<String, Object> extraObject = new HashMap<>();
    private String rewardName;
    private int rewardAmount;
    private MediationSplashRequestInfo splashRequestInfo;

    private MediationAdSlot() {
    }

    public boolean isMuted() { return muted; }
    public float getVolume() { return volume; }
    public boolean isBidNotify() { return bidNotify; }
    public Map<String, Object> getExtraObject() { return extraObject; }
    public String getRewardName() { return rewardName; }
    public int getRewardAmount() { return rewardAmount; }
    public MediationSplashRequestInfo getMediationSplashRequestInfo() { return splashRequestInfo; }

    public static class Builder {
        private final MediationAdSlot s = new MediationAdSlot();

        public Builder setMuted(boolean muted) { s.muted = muted; return this; }
        public Builder setVolume(float volume) { s.volume = volume; return this; }
        public Builder setBidNotify(boolean bidNotify) { s.bidNotify = bidNotify; return this; }
        public Builder setExtraObject(String key, Object value) { s.extraObject.put(key, value); return this; }
        public Builder setRewardName(String name) { s.rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { s.rewardAmount = amount; return this; }
        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) { s.splashRequestInfo = info; return this; }

        public MediationAdSlot build() {
            return s;
        }
    }
}

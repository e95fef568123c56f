// Stand-in for the ByteDance/Pangle mediation SDK MediationPrivacyConfig (defaults of IMediationPrivacyConfig).
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public abstract class MediationPrivacyConfig implements IMediationPrivacyConfig {
    @Override
    public boolean isLimitPersonalAds() { return false; }

    @Override
    public boolean isProgrammaticRecommend() { return true; }

    @Override
    public boolean isCanUseOaid() { return true; }

    @Override
    public List<String> getCustomAppList() { return null; }
}

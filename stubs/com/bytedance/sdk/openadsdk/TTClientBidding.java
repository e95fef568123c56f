// Stand-in for the ByteDance/Pangle ad SDK TTClientBidding (common type of the ad objects).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

public interface TTClientBidding {
    Map<String, Object> getMediaExtraInfo();

    MediationBaseManager getMediationManager();
}

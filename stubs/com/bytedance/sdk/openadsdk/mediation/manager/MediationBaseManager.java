// Stand-in for the ByteDance/Pangle mediation SDK MediationBaseManager (mediation state of a loaded ad).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();

    boolean isReady();

    boolean isExpress();

    void destroy();
}

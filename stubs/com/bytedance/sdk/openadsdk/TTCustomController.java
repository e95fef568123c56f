// Stand-in for the ByteDance/Pangle ad SDK TTCustomController (privacy switches the app hands to the SDK).
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {
    public boolean isCanUseLocation() { return true; }

    public boolean isCanUsePhoneState() { return true; }

    public String getDevImei() { return null; }

    public boolean isCanUseWifiState() { return true; }

    public boolean isCanUseWriteExternal() { return true; }

    public String getDevOaid() { return null; }

    public boolean alist() { return true; }

    public boolean isCanUseAndroidId() { return true; }

    public String getAndroidId() { return null; }

    public Map<String, Object> userPrivacyConfig() { return null; }
}

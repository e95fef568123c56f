// Stand-in for the ByteDance/Pangle ad SDK TTAdLoadType.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, LOAD, PRELOAD
}

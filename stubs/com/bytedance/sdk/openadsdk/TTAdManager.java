// Stand-in for the ByteDance/Pangle ad SDK TTAdManager (what TTAdSdk.getAdManager() returns).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}

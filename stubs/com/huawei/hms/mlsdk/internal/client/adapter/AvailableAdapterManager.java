// Stand-in for HMS ML Kit's com.huawei.hms.mlsdk.internal.client.adapter.AvailableAdapterManager: whether a module of HMS Core can be used (only when its delegate loads).
package com.huawei.hms.mlsdk.internal.client.adapter;

import android.content.Context;

import com.huawei.hms.mlsdk.dynamic.IInitializer;

public final class AvailableAdapterManager {
    private static final AvailableAdapterManager INSTANCE = new AvailableAdapterManager();

    private AvailableAdapterManager() {
    }

    public static AvailableAdapterManager getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable(Context context, IInitializer initializer) {
        return initializer != null && initializer.getDynamicDelegate() != null;
    }

    /** Would ask HMS Core to download the module; there is no HMS Core here, so nothing is asked. */
    public void notifyDownloadIfNeeded(Context context, IInitializer initializer) {
    }
}

// Stand-in for HMS ML Kit's com.huawei.hms.mlsdk.dynamic.IInitializer: loads a kit module from HMS Core and gives its delegate.
package com.huawei.hms.mlsdk.dynamic;

import android.content.Context;
import android.os.IInterface;

public interface IInitializer {
    void initial(Context context);

    /** The module's delegate, or null when the module can't be loaded. */
    IInterface getDynamicDelegate();

    Context getDynamicContext();

    /** Tries the other module source once; false when there is none. */
    boolean switchDynamicContext();

    void release();
}

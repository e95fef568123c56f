// Stand-in for HMS ML Kit's com.huawei.hms.mlsdk.dynamic.AbstractInitializer: loads a module's creator class and asks it for the delegate; without HMS Core (this build) there is no module, so the delegate is null.
package com.huawei.hms.mlsdk.dynamic;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AbstractInitializer implements IInitializer {
    private Context context;
    private IInterface delegate;

    public AbstractInitializer() {
    }

    public abstract String getModuleName();

    public abstract int getMinApkVersion();

    public abstract String getCreatorClass();

    public abstract IInterface generateDynamicDelegateBridge(IBinder binder) throws Exception;

    @Override
    public synchronized void initial(Context context) {
        this.context = context == null ? null : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The delegate made by the module's creator class when that class is on the class path (it is not in this build). */
    @Override
    public synchronized IInterface getDynamicDelegate() {
        if (delegate != null) return delegate;
        try {
            Object creator = Class.forName(getCreatorClass()).getDeclaredConstructor().newInstance();
            if (creator instanceof IBinder) delegate = generateDynamicDelegateBridge((IBinder) creator);
        } catch (Exception | LinkageError e) {
            delegate = null;
        }
        return delegate;
    }

    @Override
    public synchronized Context getDynamicContext() {
        return context;
    }

    @Override
    public boolean switchDynamicContext() {
        return false;
    }
}

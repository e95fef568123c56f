/*
 * Supplies the settings a shared dynamic-loading base class needs to load the translation module:
 * a module name, a minimum module version and the name of the class that creates the module. Once
 * the base class holds a binder to that creator, generateDynamicDelegateBridge turns it into the
 * translation delegate that RemoteTranslator casts and calls.
 */
package com.huawei.hms.mlsdk.translate.engine;

import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.ml.language.common.translate.IRemoteTranslateCreator;
import com.huawei.hms.mlsdk.dynamic.AbstractInitializer;

public class RemoteTranslateInitializer extends AbstractInitializer {
    public RemoteTranslateInitializer() {
        super();
    }

    /**
     * Lazy holder: the single instance is built on the first getInstance call, and the class
     * initialization rules make that thread-safe.
     */
    public static final class InstanceHolder {
        public static final RemoteTranslateInitializer INSTANCE = new RemoteTranslateInitializer();
    }

    public static RemoteTranslateInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public String getModuleName() {
        return "huawei_module_mlkit_translate";
    }

    @Override
    public int getMinApkVersion() {
        return 10000300;
    }

    @Override
    public String getCreatorClass() {
        return "com.huawei.hms.mlkit.translate.Creator";
    }

    @Override
    public IInterface generateDynamicDelegateBridge(IBinder binder) throws Exception {
        // The creator is reached through the binder and asked for a new delegate, so each call
        // here produces a fresh delegate object.
        IRemoteTranslateCreator creator = IRemoteTranslateCreator.Stub.asInterface(binder);
        return creator.newRemoteTranslateDelegate();
    }

    @Override
    public void release() {

    }

    /**
     * The override only adds synchronization on this instance, so concurrent callers cannot obtain
     * the delegate at the same moment.
     */
    @Override
    public synchronized IInterface getDynamicDelegate() {
        return super.getDynamicDelegate();
    }
}

/*
 * Wraps the dynamically loaded translation delegate behind one process-wide object whose engine
 * methods are synchronized, so calls through it never overlap. Callers first run initializeEngine
 * to start loading the module. translate2 then checks availability, initializes the delegate on
 * first use through initDelegate and forwards the request. destroy2 releases the delegate and
 * clears the initialized flag, so the next translate2 initializes again. Each method that calls
 * the delegate looks it up from the initializer provider at call time and reports remote failures
 * by logging and returning null or a code instead of throwing.
 */
package com.huawei.hms.mlsdk.translate.engine;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;

import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.ml.language.common.translate.IRemoteTranslateDelegate;
import com.huawei.hms.ml.language.common.translate.TranslateFrameParcel;
import com.huawei.hms.ml.language.common.translate.TranslateOptionsParcel;
import com.huawei.hms.ml.language.common.translate.TranslateParcel;
import com.huawei.hms.mlsdk.dynamic.IInitializer;
import com.huawei.hms.mlsdk.internal.client.adapter.AvailableAdapterManager;

public class RemoteTranslator {
    /**
     * Set when a delegate initial call returns a non-negative code; destroy2 clears it once the
     * destroy call has run, whatever that call returns.
     */
    public boolean initialized;

    public static final class InstanceHolder {
        public static final RemoteTranslator INSTANCE = new RemoteTranslator();
    }

    public static RemoteTranslator getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public RemoteTranslator() {
        initialized = false;
    }

    private boolean isAvailable2(Context context) {
        return AvailableAdapterManager.getInstance().isAvailable(context, TranslateInitializerProvider.getInitializer());
    }

    private void notifyDownloadIfNeeded2(Context context) {
        AvailableAdapterManager.getInstance().notifyDownloadIfNeeded(context, TranslateInitializerProvider.getInitializer());
    }

    /**
     * Initializes the shared initializer with the caller's context, then lets the adapter manager
     * decide whether a module download has to be prompted.
     */
    public synchronized void initializeEngine(Context context) {
        TranslateInitializerProvider.getInitializer().initial(context);
        notifyDownloadIfNeeded2(context);
    }

    /**
     * Returns the delegate's non-negative init code, or -1 when no delegate exists or
     * initialization still fails after the allowed retry.
     */
    public synchronized int initDelegate(Context context, TranslateOptionsParcel options) {
        // 失败时最多切换一次动态上下文后重试
        boolean switched = false;
        // Runs at most twice. A failed or throwing first attempt is retried only when
        // switchDynamicContext returns true; otherwise, or after a second failure, the result is
        // -1. Example: the first call returns -2, the switch succeeds and the second call returns
        // 0, so the method returns 0 with initialized set to true.
        while (true) {
            IInitializer initializer = TranslateInitializerProvider.getInitializer();
            IInterface delegate = initializer.getDynamicDelegate();
            if (delegate == null) {
                SmartLog.w("RemoteTranslator", "initial delegate null !");
                return -1;
            }
            try {
                IRemoteTranslateDelegate translateDelegate = (IRemoteTranslateDelegate) delegate;
                // The delegate is initialized with the module's dynamic context rather than the
                // caller's, which is why the parameter is overwritten on every pass.
                context = initializer.getDynamicContext();
                int ret = translateDelegate.initial(ObjectWrapper.wrap(context), options);
                if (ret >= 0) {
                    initialized = true;
                    return ret;
                }
            } catch (Exception deadObjectException) {
                SmartLog.e("RemoteTranslator", "initial Exception e: " + deadObjectException.getMessage());
            } catch (Throwable throwable) {
                SmartLog.e("RemoteTranslator", "initial Throwable e: " + throwable.getMessage());
            }
            // The switched flag allows only one context switch, which stops the loop from retrying
            // forever.
            if (!switched && initializer.switchDynamicContext()) {
                switched = true;
                continue;
            }
            return -1;
        }
    }


    public synchronized TranslateParcel translate2(Context context, Bundle instInfos, TranslateFrameParcel frame, TranslateOptionsParcel optionsParcel) {
        // Availability is checked before any delegate work, so an unavailable module returns null
        // without starting initialization.
        if (!this.isAvailable2(context)) {
            SmartLog.w("RemoteTranslator", "translate isAvailable return");
            return null;
        }
        // Initializes lazily on the first translation; initDelegate already sets the flag on
        // success, so this assignment repeats it.
        if (!initialized) {
            if (initDelegate(context, optionsParcel) >= 0) {
                initialized = true;
            }
        }
        if (!initialized) {
            SmartLog.w("RemoteTranslator", "translate isInitialed failed !");
            return null;
        }
        IInitializer initializer = TranslateInitializerProvider.getInitializer();
        IInterface delegate = initializer.getDynamicDelegate();
        // The delegate can still be missing after initialization; that case returns null, the same
        // value callers get for any other failure.
        if (delegate == null)
            return null;
        TranslateParcel translated = null;
        try {
            // An Exception from the remote call is logged and leaves the result null.
            translated = ((IRemoteTranslateDelegate) delegate).translate(instInfos, frame, optionsParcel);
        } catch (Exception e) {
            SmartLog.e("RemoteTranslator", "detect Exception  e: " + e.getMessage());
        }
        return translated;
    }

    /**
     * Returns 1 when there is no delegate, the delegate's own code on success and -1 when the call
     * throws. The finally block clears initialized for every outcome of the destroy call, but the
     * early return for a missing delegate skips it.
     */
    public synchronized int destroy2(Context context) {
        IInitializer initializer = TranslateInitializerProvider.getInitializer();
        IInterface delegate = initializer.getDynamicDelegate();
        if (delegate == null)
            return 1;
        try {
            IRemoteTranslateDelegate translateDelegate = (IRemoteTranslateDelegate) delegate;
            return translateDelegate.destroy();
        } catch (Exception deadObjectException) {
            SmartLog.e("RemoteTranslator", "destroy Exception e: " + deadObjectException.getMessage());
            return -1;
        } catch (Throwable throwable) {
            SmartLog.e("RemoteTranslator", "destroy Throwable e: " + throwable.getMessage());
            return -1;
        } finally {
            this.initialized = false;
        }
    }

    /**
     * Returns the delegate's level for the language code, -1 when there is no delegate and 1 when
     * the remote call throws.
     */
    public synchronized int getModelLevel2(Context context, String lanCode) {
        IInitializer initializer = TranslateInitializerProvider.getInitializer();
        IInterface delegate = initializer.getDynamicDelegate();
        if (delegate == null)
            return -1;
        try {
            IRemoteTranslateDelegate translateDelegate = (IRemoteTranslateDelegate) delegate;
            return translateDelegate.getModelLevel(lanCode);
        } catch (Exception deadObjectException) {
            SmartLog.e("RemoteTranslator", "destroy Exception e: " + deadObjectException.getMessage());
        } catch (Throwable throwable) {
            SmartLog.e("RemoteTranslator", "destroy Throwable e: " + throwable.getMessage());
        }
        return 1;
    }
}

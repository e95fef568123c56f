// Stand-in for HMS ML Kit's com.huawei.hms.ml.language.common.translate.IRemoteTranslateCreator: makes the module's delegate from its binder.
package com.huawei.hms.ml.language.common.translate;

import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteTranslateCreator extends IInterface {
    IRemoteTranslateDelegate newRemoteTranslateDelegate() throws Exception;

    abstract class Stub {
        static final String DESCRIPTOR = "com.huawei.hms.ml.language.common.translate.IRemoteTranslateCreator";

        /** The creator behind binder when it lives in this process, else null (no cross-process module here). */
        public static IRemoteTranslateCreator asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IRemoteTranslateCreator ? (IRemoteTranslateCreator) local : null;
        }
    }
}

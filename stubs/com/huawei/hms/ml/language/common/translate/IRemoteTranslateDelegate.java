// Stand-in for HMS ML Kit's com.huawei.hms.ml.language.common.translate.IRemoteTranslateDelegate: the interface of HMS Core's on-device translate module.
package com.huawei.hms.ml.language.common.translate;

import android.os.Bundle;
import android.os.IInterface;

import com.huawei.hms.feature.dynamic.ObjectWrapper;

public interface IRemoteTranslateDelegate extends IInterface {
    /** Returns >= 0 when the module is ready. */
    int initial(ObjectWrapper context, TranslateOptionsParcel options) throws Exception;

    TranslateParcel translate(Bundle appInfo, TranslateFrameParcel frame, TranslateOptionsParcel options) throws Exception;

    int destroy() throws Exception;

    int getModelLevel(String languageCode) throws Exception;
}

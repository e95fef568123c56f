// Stand-in for HMS ML Kit's com.huawei.hms.mlsdk.model.download.MLRemoteModel: a model kept on the model service, with its download/config/file strategies.
package com.huawei.hms.mlsdk.model.download;

import com.huawei.hms.mlsdk.model.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.mlsdk.model.download.strategy.ModelDownloadStrategy;
import com.huawei.hms.mlsdk.model.download.strategy.ModelFileManagerStrategy;

public abstract class MLRemoteModel {
    public abstract String getModelName();

    public ModelDownloadStrategy getDownloadStrategy() {
        return null;
    }

    public ModelConfigManagerStrategy getConfigStrategy() {
        return null;
    }

    public ModelFileManagerStrategy getFileStrategy() {
        return null;
    }
}

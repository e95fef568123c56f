// Stand-in for HMS ML Kit's ModelConfigManagerStrategy: what is stored about a downloaded model and when it needs an update.
package com.huawei.hms.mlsdk.model.download.strategy;

import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.model.download.impl.ModelResponse;

import java.util.List;
import java.util.Map;

public abstract class ModelConfigManagerStrategy {
    public abstract Map<String, String> getAddConfigItem(MLRemoteModel model, String currentHash, ModelResponse response);

    public abstract List<String> getDeleteConfigItem(MLRemoteModel model);

    public abstract String getOriginHash(MLRemoteModel model, ModelResponse response);

    /** configItem: the stored items plus "currentHash" (hash of the file on disk). */
    public abstract boolean isModelFileNeedUpdate(MLRemoteModel model, Map<String, String> configItem);

    public abstract boolean isModelVersionNeedUpdated(MLRemoteModel model, ModelResponse newResp, Map<String, String> configItem);

    /** Name of the SharedPreferences file of the items. */
    public abstract String getConfigFileName(MLRemoteModel model);
}

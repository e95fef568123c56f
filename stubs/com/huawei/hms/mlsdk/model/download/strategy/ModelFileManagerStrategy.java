// Stand-in for HMS ML Kit's ModelFileManagerStrategy: where a model's files go under the app's model folder.
package com.huawei.hms.mlsdk.model.download.strategy;

import com.huawei.hms.mlsdk.model.download.MLRemoteModel;

import java.util.Map;

public abstract class ModelFileManagerStrategy {
    /** Folder of the model, relative to the app's model folder. */
    public abstract String getModelFolderPath(MLRemoteModel model);

    /** Whether the downloaded file is a zip to unpack. */
    public abstract boolean isNeedUnCompress();

    public abstract String getModelFilePath(MLRemoteModel model, String filePath);

    public abstract String getModelFilePath(MLRemoteModel model, Map<String, String> decryptMap);
}

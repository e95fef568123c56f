// Stand-in for HMS ML Kit's ModelDownloadStrategy: how a model kind is queried on the model service and where its file comes from.
package com.huawei.hms.mlsdk.model.download.strategy;

import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.model.download.impl.ModelResponse;

public abstract class ModelDownloadStrategy {
    /** Path of the query on the ML service host. */
    public abstract String getRequestUrl();

    /** JSON body of the query. */
    public abstract String getRequestBody(MLRemoteModel model);

    public abstract String getModelFileName(ModelResponse response);

    public abstract String getDownloadUrl(ModelResponse response);

    /** Name of the analytics event of the download. */
    public abstract String getHaField(ModelResponse response);

    /** Called for a non-200 answer; throws the matching MLException. */
    public abstract void handleRequestFail(ModelResponse response) throws MLException;
}

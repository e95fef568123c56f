/*
 * Supplies the download framework with what it needs to query the translation model server and
 * read its reply. getRequestBody builds the JSON query from the model name, the phone type and the
 * probed model level. The reply-reading methods each parse it with Gson and take the first data
 * entry for the archive name, download URL and event field. A reply without entries yields "" from
 * those methods, and a failed request becomes an MLException.
 */
package com.huawei.hms.mlsdk.translate.local.download.strategy;

import com.google.gson.Gson;
import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.model.download.impl.ModelResponse;
import com.huawei.hms.mlsdk.model.download.strategy.ModelDownloadStrategy;
import com.huawei.hms.mlsdk.translate.engine.CpuFeatureDetector;
import com.huawei.hms.mlsdk.translate.engine.ModelLevelProbe;
import com.huawei.hms.mlsdk.translate.local.download.data.ModelDownloadResp;
import com.huawei.hms.mlsdk.translate.local.download.data.ModelQueryRequest;
import com.huawei.hms.mlsdk.translate.local.download.data.ModelUrlQueryResponse;

@KeepOriginal
public class DownloadManager extends ModelDownloadStrategy {
    public static final String TAG = "DownloadManager";

    // url
    public static final String MODEL_URL_QUERY_URL = "/v1/translation/resources/queryTranslateModel";

    public DownloadManager() {
    }

    @Override
    public String getRequestUrl() {
        return MODEL_URL_QUERY_URL;
    }

    /**
     * For model "translate-en_de" the body has the keys modelName, modelAccuracyLevel (holding the
     * phone type), modelLevel and isActive, the last always true.
     */
    @Override
    public String getRequestBody(MLRemoteModel model) {
        String modelName = model.getModelName();

        String phoneType = CpuFeatureDetector.getPhoneType();

        int modelLevel = ModelLevelProbe.modelLevel(modelName);

        SmartLog.i(TAG, "modelName:" + modelName + " phoneType:" + phoneType + " modelLevel:" + modelLevel);
        ModelQueryRequest modelQueryRequest = new ModelQueryRequest(modelName, phoneType, modelLevel, true);
        Gson gson = new Gson();

        return gson.toJson(modelQueryRequest);
    }

    /**
     * Names the archive "<name>-<version>.zip", e.g. "translate-en_de-3.1.0.zip", from the
     * server's name and version rather than the local model name.
     */
    @Override
    public String getModelFileName(ModelResponse response) {
        Gson gson = new Gson();
        ModelUrlQueryResponse serverResp = gson.fromJson(response.getResponseBody(), ModelUrlQueryResponse.class);

        if (serverResp.getData() == null || serverResp.getData().isEmpty()) {
            SmartLog.e(TAG, "getModelFileName failed");
            return "";
        }

        ModelDownloadResp resp = serverResp.getData().get(0);
        String modelName = resp.getModelName();
        String modelVersion = resp.getModelVersion();

        return modelName + "-" + modelVersion + ".zip";
    }

    /**
     * Logs the raw body and the first entry before returning that entry's downloadInfo.
     */
    @Override
    public String getDownloadUrl(ModelResponse response) {
        SmartLog.i(TAG, "getDownloadUrl: " + response.getResponseBody());
        Gson gson = new Gson();
        ModelUrlQueryResponse serverResp = gson.fromJson(response.getResponseBody(), ModelUrlQueryResponse.class);
        SmartLog.i(TAG, "Query response: " + serverResp.toString());

        if (serverResp.getData() == null || serverResp.getData().isEmpty()) {
            SmartLog.e(TAG, "getDownloadUrl failed");
            return "";
        }
        ModelDownloadResp resp = serverResp.getData().get(0);
        SmartLog.i(TAG, "Resp=: " + resp.toString());
        return resp.getDownloadInfo();
    }

    /**
     * For the same entry this gives "MLKitTranslate-ModuleDownload-translate-en_de-3.1.0".
     */
    @Override
    public String getHaField(ModelResponse response) {
        Gson gson = new Gson();
        ModelUrlQueryResponse serverResp = gson.fromJson(response.getResponseBody(), ModelUrlQueryResponse.class);
        if (serverResp.getData() == null || serverResp.getData().isEmpty()) {
            SmartLog.e(TAG, "getHaField failed");
            return "";
        }
        ModelDownloadResp resp = serverResp.getData().get(0);
        return "MLKitTranslate-ModuleDownload-" + resp.getModelName() + "-" + resp.getModelVersion();
    }

    /**
     * Always throws. Return code "001001" maps to error code 19 (token invalid or expired).
     * Anything else maps to code 2, including a body Gson parses to null.
     */
    @Override
    public void handleRequestFail(ModelResponse response) throws MLException {
        Gson gson = new Gson();
        ModelUrlQueryResponse serverResp = gson.fromJson(response.getResponseBody(), ModelUrlQueryResponse.class);

        if (serverResp != null && "001001".equals(serverResp.getRetCode())) {
            SmartLog.e(TAG, "Token is invalid or expired");
            throw new MLException("Token is invalid or expired", 19);
        }
        throw new MLException("Download model failed", 2);
    }
}

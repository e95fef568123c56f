/*
 * Keeps the local config entries that tell the download framework whether a translation model must
 * be fetched again. Methods that take a server reply each parse it with Gson on their own and use
 * only the first data entry. Per model, two entries are stored: "<name>-hash" for the server's
 * SHA-256, and "<name>" for "<server model name>-<version>". All translation models share one
 * config file, so the model-name prefix keeps their entries apart.
 */
package com.huawei.hms.mlsdk.translate.local.download.strategy;

import com.google.gson.Gson;
import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.model.download.impl.ModelResponse;
import com.huawei.hms.mlsdk.model.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.mlsdk.translate.engine.ModelLevelProbe;
import com.huawei.hms.mlsdk.translate.local.download.data.ModelDownloadResp;
import com.huawei.hms.mlsdk.translate.local.download.data.ModelUrlQueryResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@KeepOriginal
public class ConfigManager extends ModelConfigManagerStrategy {
    public static final String TAG = "ConfigManager";

    public static final String CONFIG_SUFFIX = "translate";

    public static final String CONFIG_MINUS = "-";

    /**
     * Returns an empty map when the reply has no entries, so nothing is stored. Take model
     * "translate-en_de", hash H and a reply entry named "translate-en_de" at version "3.1.0": it
     * stores translate-en_de-hash=H and translate-en_de=translate-en_de-3.1.0.
     */
    @Override
    public Map<String, String> getAddConfigItem(MLRemoteModel model, String currentHash, ModelResponse response) {

        Gson gson = new Gson();
        ModelUrlQueryResponse serverResp = gson.fromJson(response.getResponseBody(), ModelUrlQueryResponse.class);

        if (serverResp.getData() == null || serverResp.getData().isEmpty()) {
            SmartLog.e(TAG, "getAddConfigItem failed");
            return Collections.emptyMap();
        }

        ModelDownloadResp resp = serverResp.getData().get(0);

        Map<String, String> configItem = new HashMap<>();
        configItem.put(model.getModelName() + "-hash", currentHash);
        configItem.put(model.getModelName(), resp.getModelName() + "-" + resp.getModelVersion());
        return configItem;
    }

    @Override
    public List<String> getDeleteConfigItem(MLRemoteModel model) {
        List<String> configItem = new ArrayList<>();
        configItem.add(model.getModelName());
        configItem.add(model.getModelName() + "-hash");
        return configItem;
    }

    @Override
    public String getOriginHash(MLRemoteModel model, ModelResponse response) {
        Gson gson = new Gson();
        ModelUrlQueryResponse serverResp = gson.fromJson(response.getResponseBody(), ModelUrlQueryResponse.class);
        if (serverResp.getData() == null || serverResp.getData().isEmpty()) {
            SmartLog.e(TAG, "getOriginHash failed");
            return "";
        }

        ModelDownloadResp resp = serverResp.getData().get(0);
        return resp.getContentSha256();
    }

    /**
     * Returns true, meaning download again, in any of these cases: a needed entry is missing or
     * empty; the stored hash differs from the one the caller puts under "currentHash"; or the
     * level in the stored version no longer matches what ModelLevelProbe reports for this model
     * now.
     */
    @Override
    public boolean isModelFileNeedUpdate(MLRemoteModel model, Map<String, String> configItem) {
        if (configItem == null || configItem.isEmpty()) {
            SmartLog.i(TAG, "isModelFileNeedUpdate configItem invalid");
            return true;
        }
        String currentHash = configItem.get("currentHash");
        if (currentHash == null || currentHash.isEmpty()) {
            SmartLog.i(TAG, "isModelFileNeedUpdate currentHash invalid");
            return true;
        }
        String originHash = configItem.get(model.getModelName() + "-hash");
        if (originHash == null || originHash.isEmpty()) {
            SmartLog.i(TAG, "isModelFileNeedUpdate originHash invalid");
            return true;
        }

        if (!originHash.equals(currentHash)) {
            return true;
        }
        String modelInfo = configItem.get(model.getModelName());
        if (modelInfo == null || modelInfo.isEmpty()) {
            return true;
        }
        return getModelLevel(modelInfo) != ModelLevelProbe.modelLevel(model.getModelName());
    }

    /**
     * A stored value that getModelVersion cannot split yields "", which never equals a server
     * version, so an unreadable entry also counts as outdated.
     */
    @Override
    public boolean isModelVersionNeedUpdated(MLRemoteModel model, ModelResponse newResp,
        Map<String, String> configItem) {
        if (configItem == null || configItem.isEmpty()) {
            SmartLog.i(TAG, "isModelVersionNeedUpdated configItem invalid");
            return true;
        }

        Gson gson = new Gson();
        ModelUrlQueryResponse serverResp = gson.fromJson(newResp.getResponseBody(), ModelUrlQueryResponse.class);

        if (serverResp.getData() == null || serverResp.getData().isEmpty()) {
            SmartLog.e(TAG, "isModelVersionNeedUpdated getAddConfigItem failed");
            return true;
        }

        ModelDownloadResp resp = serverResp.getData().get(0);
        String currentVersion = configItem.get(model.getModelName());
        String version = getModelVersion(currentVersion);
        return !resp.getModelVersion().equals(version);
    }

    @Override
    public String getConfigFileName(MLRemoteModel model) {
        return CONFIG_SUFFIX;
    }

    /**
     * Expects exactly three hyphen parts, so "translate-en_de-3.1.0" gives "3.1.0". A null value,
     * or a name with any other hyphen count, gives "".
     */
    private String getModelVersion(String modelName) {
        if (modelName == null) {
            return "";
        }
        String[] splitArray = modelName.split(CONFIG_MINUS);
        if (splitArray.length != 3) {
            return "";
        }
        return splitArray[2];
    }

    /**
     * From "translate-en_de-3.1.0" it takes "3.1.0" and returns 3. A wrong hyphen count or fewer
     * than three dotted parts gives -1, so isModelFileNeedUpdate asks for a download unless the
     * probe also reports -1. A non-numeric first part makes parseInt throw NumberFormatException.
     */
    private int getModelLevel(String modelName) {
        String[] splitArray = modelName.split(CONFIG_MINUS);
        if (splitArray.length != 3) {
            return -1;
        }
        // The level is the first dot-separated part of the version
        String[] temp = splitArray[2].split("\\.");
        if (temp.length < 3) {
            return -1;
        }
        SmartLog.i(TAG, "getLocalModelVersion: " + temp[0]);
        return Integer.parseInt(temp[0]);
    }
}

/*
 * Maps a translation model to its folder under "translate" and tells the framework that downloaded
 * archives must be unpacked; both file-path lookups return "".
 */
package com.huawei.hms.mlsdk.translate.local.download.strategy;

import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.model.download.strategy.ModelFileManagerStrategy;

import java.io.File;
import java.util.Map;

public class TranslateFileManagerStrategy extends ModelFileManagerStrategy {

    /**
     * Uses the second hyphen part of the model name, so "translate-en_de" goes to translate/en_de,
     * while the bare name "translate" stays in translate.
     */
    @Override
    public String getModelFolderPath(MLRemoteModel model) {
        String modelName = model.getModelName();
        String[] splitArray = modelName.split("-");
        if (splitArray.length < 2) {
            return "translate";
        }
        return "translate" + File.separator + splitArray[1];
    }

    @Override
    public boolean isNeedUnCompress() {
        return true;
    }

    @Override
    public String getModelFilePath(MLRemoteModel model, String filePath) {
        return "";
    }

    @Override
    public String getModelFilePath(MLRemoteModel model, Map<String, String> decryptMap) {
        return "";
    }
}

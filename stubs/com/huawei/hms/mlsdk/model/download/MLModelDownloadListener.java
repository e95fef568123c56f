// Stand-in for HMS ML Kit's MLModelDownloadListener: download progress.
package com.huawei.hms.mlsdk.model.download;

public interface MLModelDownloadListener {
    void onProcess(long alreadyDownLength, long totalLength);
}

/*
 * Shows short toasts for a download-type reward ad. The first active-progress event tells the user
 * that tapping the download area pauses the download. Every failure event says that tapping
 * retries. The other download states are ignored.
 */
package app.ads

import android.widget.Toast
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.brivaza.translate_ko.App

/** 激励广告暂停下载区域监听 */
class DownloadAreaPauseListener : TTAppDownloadListener {
    /**
     * Kept per listener instance, so the pause hint toasts once per listener although progress
     * events repeat.
     */
    private var hintShown = false

    override fun onIdle() {

    }

    override fun onDownloadActive(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?,
    ) {
        if (hintShown.not()) {
            hintShown = true
            Toast.makeText(App.context, "下载中，点击下载区域暂停", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDownloadPaused(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?,
    ) {

    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {

    }

    override fun onDownloadFailed(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?,
    ) {
        Toast.makeText(App.context, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show()
    }

    override fun onInstalled(fileName: String?, appName: String?) {

    }
}

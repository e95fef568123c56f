/*
 * Shows short toasts for a download-type ad. The first active-progress event says that tapping
 * pauses the download, without naming an area, and every failure event says that tapping retries.
 * The other states are ignored.
 */
package app.ads

import android.widget.Toast
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.brivaza.translate_ko.App

class DownloadPauseListener : TTAppDownloadListener {
    /**
     * Kept per instance, so a new listener is needed for the hint to show again.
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
            Toast.makeText(App.context, "下载中，点击暂停", Toast.LENGTH_SHORT).show()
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

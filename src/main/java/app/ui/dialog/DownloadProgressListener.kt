/*
 * Relays download task status to an UpdateDialog, which also serves as the lifecycle owner for
 * this callback. Progress is drawn as a 0–100 percentage on the dialog's progress bar, and
 * failures show the task message. A finished download switches the confirm button to an install
 * label and shows a success toast.
 */
package app.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.gartano.downloader.core.DownloadStaus
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.dialog.UpdateDialog
import download.worker.callback.DownloadCallback
import download.worker.task.DownloadTask

internal class DownloadProgressListener (val dialog: UpdateDialog): DownloadCallback {
    override fun getOwner(): LifecycleOwner {
        return dialog
    }
    override fun onStatusChanged(result: DownloadTask) {
        // Updates are dropped when the inner dialog is null or not on screen, because the view
        // lookups below rely on the dialog's view.
        if (dialog.dialog?.isShowing != true) return
        when {
            result.status == DownloadStaus.DOWNLOADING -> {
                val rangeInfo = result.rangeInfo
                val totalSize = rangeInfo.totalSize
                val currentSize = rangeInfo.currentSize
                // Total size may still be unknown (0), avoid dividing by zero
                val percent = currentSize * 100 / totalSize.coerceAtLeast(1)
                dialog.requireView().findViewById<ProgressBar>(R.id.pb_download_progressbar).max = 100
                dialog.requireView().findViewById<ProgressBar>(R.id.pb_download_progressbar).progress = percent.toInt()
                dialog.requireView().findViewById<ProgressBar>(R.id.pb_download_progressbar).visibility = View.VISIBLE
            }
            result.status.isFail() -> {
                dialog.showError(result.message)
            }
            result.status.isDownloaded() -> {
                dialog.showError("下载成功")
                dialog.requireView().findViewById<Button>(R.id.btn_update_confirm).text = "去安装"
                dialog.context?.let { Toast.makeText(it, "下载成功", Toast.LENGTH_SHORT).show() }
            }

        }
    }
}

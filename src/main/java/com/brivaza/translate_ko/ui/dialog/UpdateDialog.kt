/*
 * A full-screen, non-cancellable dialog that presents an AppVersionBean and downloads the new
 * build. The ignore button records the version code in preferences and closes the dialog. The
 * download button registers notification, auto-install and progress listeners on the shared
 * DownloadManager under the download url, then queues a DownloadTask2 unless one already exists
 * for that url. versionInfo must be set before the view binds, as newInstance does; if it is null,
 * bindView just dismisses. For forced updates the ignore button is hidden.
 */
package com.brivaza.translate_ko.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.gartano.downloader.DownloadManager
import com.gartano.downloader.callbacks.NotifycationUpdater
import com.drarorix.base.MessageException
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.drarorix.base.repositories.trans.datas.AppVersionBean
import com.drarorix.base.ui.BaseDialog
import app.ui.dialog.DownloadProgressListener
import ui.base.DialogConfig
import app.engine.AppPrefs
import download.worker.callback.AutoInstallCallback
import download.worker.task.DownloadTask2
import download.worker.task.TaskOptions
import java.util.concurrent.Executors

class UpdateDialog : BaseDialog(R.layout.dialog_update) {
    var versionInfo: AppVersionBean? = null

    /**
     * Both hooks default to no-op lambdas and run before the dialog's own handling; setting either
     * one to null skips it.
     */
    var onConfirm: (() -> Unit)? = {}
    // 忽略版本
    var onIgnore: (() -> Unit)? = {}

    private fun onIgnoreClick(view: View) {
        onIgnore?.invoke()
        dismiss()
        val code = versionInfo!!.code
        val editor = AppPrefs.prefs.prefs.edit()
        editor.putString("ignore_update_version", code.toString())
        // commit writes synchronously, and the code is stored as a string, so 42 becomes "42".
        editor.commit()
    }

    private fun onDownloadClick(view: View) {
        onConfirm?.invoke()

        // An optional update swaps the ignore button for the close icon once the download starts,
        // so the user can close the dialog instead of ignoring the version.
        if (!versionInfo!!.forceUpdate) {
            requireView().findViewById<ImageView>(R.id.iv_update_close).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btn_update_cancle).visibility = View.GONE
        }

        val url = versionInfo!!.downloadUrl
        val options = TaskOptions(url)
        val fileProvider: String? = "com.brivaza.translate_ko.fileprovider"
        options.autoInstall = true
        val showNotification = true

        val progressListener = DownloadProgressListener(this)
        val manager = DownloadManager.getInstance(App.context)
        // The executor is created lazily and is single-threaded, so tasks queued through this path
        // run one after another.
        if (manager.executor == null) {
            manager.executor = Executors.newSingleThreadExecutor()
        }
        if (showNotification) {
            if (fileProvider == null) {
                throw MessageException("showNotifycation 为true，未设置 fileProvider")
            }
            manager.addListener(
                options.url,
                NotifycationUpdater(manager.context.applicationContext, options.url, fileProvider)
            )
        }
        if (options.autoInstall) {
            if (fileProvider == null) {
                throw MessageException("autoInstall 为true，未设置 fileProvider")
            }
            manager.addListener(
                options.url,
                AutoInstallCallback(manager.context, options.url, fileProvider)
            )
        }
        // progressListener is registered for the url before the check below, whether or not a task
        // for that url already exists.
        manager.addListener(options.url, progressListener)
        // start a task only when none is running for this url yet
        if (manager.tasksByUrl[options.url] == null) {
            val task = DownloadTask2(manager.context, options, manager.ProgressThrottler())
            manager.tasksByUrl[options.url] = task
            manager.executor.execute(task)
            // The loop holds the globalListeners lock so that it does not iterate while other code
            // locked on the same list is changing it.
            synchronized(manager.globalListeners) {
                for (listener in manager.globalListeners) {
                    listener.onTaskRemoved(task, options.url, true)
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun bindView(view: View) {
        // Dismissing here also keeps the click handlers, which dereference versionInfo with !!,
        // from being wired when no version was set.
        if (versionInfo == null) {
            dismiss()
            return
        }

        requireView().findViewById<Button>(R.id.btn_update_cancle).visibility =
            if (versionInfo!!.forceUpdate) View.GONE else View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.pb_download_progressbar).visibility = View.GONE
        val tv = requireView().findViewById<TextView>(R.id.tv_update_app_info)
        tv.text = versionInfo!!.versionInfo

        requireView().findViewById<Button>(R.id.btn_update_cancle).setOnClickListener { onIgnoreClick(it) }
        requireView().findViewById<Button>(R.id.btn_update_confirm).setOnClickListener { onDownloadClick(it) }
        requireView().findViewById<ImageView>(R.id.iv_update_close).setOnClickListener { onCloseClick(it) }
    }

    /**
     * Uses requireView, so it must be called only while the dialog's view exists; otherwise it
     * throws IllegalStateException.
     */
    fun showError(tips: String) {
        requireView().findViewById<TextView>(R.id.tv_error_tips).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_error_tips).text = tips
    }

    companion object {
        fun newInstance(updateInfo: AppVersionBean): UpdateDialog {
            val config = DialogConfig()
            config.cancelable = false
            config.height = ViewGroup.LayoutParams.MATCH_PARENT
            config.width = ViewGroup.LayoutParams.MATCH_PARENT
            // 0x55000000 is black at alpha 0x55, about 33% opaque, behind the full-screen dialog.
            config.background = ColorDrawable(0x55000000)

            val dialog = UpdateDialog()
            dialog.dialogConfig = config
            dialog.versionInfo = updateInfo
            return dialog
        }
    }
}

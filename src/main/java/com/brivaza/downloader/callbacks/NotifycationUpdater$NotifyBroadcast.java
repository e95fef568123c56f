/*
 * Handles taps on download notifications by action: notification_cancelled looks up the task for
 * the DOWNLOAD_URL extra in the shared DownloadManager, and notification_install installs the APK
 * named by the DEST_FILE extra through the FILEPROVIDER authority, then cancels the notification.
 */
package com.brivaza.downloader.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.brivaza.downloader.DownloadManager;
import download.worker.task.DownloadTask;

import java.io.File;

import common.util.CommonUtils;

public class NotifycationUpdater$NotifyBroadcast extends BroadcastReceiver {

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String stringExtra = intent.getStringExtra("DOWNLOAD_URL");
        if (action.equals("notification_cancelled")) {
            DownloadManager downloadManager;
            // Creates the shared manager on first use; locking on the class keeps concurrent
            // callers from creating two instances.
            synchronized (DownloadManager.class) {
                if (DownloadManager.instance == null) {
                    DownloadManager.instance = new DownloadManager();
                }
                downloadManager = DownloadManager.instance;
            }
            DownloadTask downloadTask = downloadManager.tasks.get(stringExtra);
            if (downloadTask != null) {
                downloadTask.getClass();
            }
        } else if ("notification_install".equals(action)) {
            CommonUtils.installApk(context, new File(intent.getStringExtra("DEST_FILE")), intent.getStringExtra("FILEPROVIDER"));
            // The notification id is the download URL's hashCode.
            NotificationManagerCompat.from(context).cancel(stringExtra.hashCode());
        }
    }
}

/*
 * Shows and updates a system notification for one download URL and reacts to taps on it. As a
 * DownloadCallback, onStatusChanged ignores other URLs. It rewrites a single reused builder into a
 * finished, failed or paused, or in-progress notification, posted under an id taken from the URL's
 * hash. Taps go through PendingIntents to NotifyBroadcast, which either flags the matching task in
 * DownloadManager to stop or installs the finished APK and removes the notification under the same
 * id. Two updaters are equal when their URLs match, so a listener set in DownloadManager keeps
 * only one per URL.
 */
package com.gartano.downloader.callbacks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.gartano.downloader.DownloadManager;
import com.gartano.downloader.core.DownloadStaus;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;

import common.util.CommonUtils;

import download.worker.callback.DownloadCallback;
import download.worker.task.DownloadTask;
import download.worker.task.DownloadTask2;
import download.worker.task.RangeInfo;

import java.io.File;

public class NotifycationUpdater implements DownloadCallback {

    public String fileAuthority;
    public String downloadUrl;
    public Context context;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManagerCompat notificationManager;

    public NotifycationUpdater(Context context, String downloadUrl,  String authority) {
        this.context = context.getApplicationContext();
        fileAuthority = authority;
//        创建一个通知栏管理器
        notificationManager = NotificationManagerCompat.from(context);
        this.downloadUrl = downloadUrl;
//        创建一个通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later a channel with id download must exist before posting.
            // Creating it again with the same id does not duplicate it, and its sound is turned
            // off.
            NotificationChannel channel = new NotificationChannel("download", "download",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("下载通知");
            channel.setSound(null,null);
            notificationManager.createNotificationChannel(channel);
        }
        // The builder uses that channel id and is reused for every update, so settings made in one
        // state carry into later ones unless a branch overwrites them.
        notificationBuilder = new NotificationCompat.Builder(this.context, "download");
        notificationBuilder.setSmallIcon(this.context.getApplicationInfo().icon);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
        // 无声音：默认音频流类型，音频属性为通知声音
        notificationBuilder.setSound(null);
        // Only the first posting alerts; later updates under the same id replace it silently.
        notificationBuilder.setOnlyAlertOnce(true);
    }

    @Override
    public void onStatusChanged(DownloadTask task) {
        // Only the URL this updater was built for is shown; reports for other downloads return
        // here.
        if (!downloadUrl.equals(task.url)) {
            return;
        }
        if (task.status.isDownloaded()) {
            notificationBuilder.setContentTitle("下载完成");
            notificationBuilder.setContentText("下载完成，点击安装");
            // Tapping the finished notification broadcasts an install request carrying the URL,
            // the APK path and the file-provider authority.
            notificationBuilder.setContentIntent(createPendingIntent(task.url, task.apkFile, fileAuthority));
        } else if (task.status.isFail()) {
            notificationBuilder.setContentTitle("下载安装包");
            // A stop or removal by the user reads as paused; any other failure reads as failed.
            if (task.status == DownloadStaus.FAIL_USER_REMOVE || task.status == DownloadStaus.FAIL_USER_STOP) {
                notificationBuilder.setContentText("下载已暂停");
            } else {
                notificationBuilder.setContentText("下载失败");
            }
            notificationBuilder.setAutoCancel(true);
        } else {
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentTitle("正在下载安装包");
            notificationBuilder.setContentText("下载中，点击暂停");
            // While downloading, a tap broadcasts the pause request that NotifyBroadcast handles.
            notificationBuilder.setContentIntent(createCancelledPendingIntent(task.url));
            RangeInfo rangeInfo = task.rangeInfo;
            // The bar is indeterminate whenever the current size exceeds the total, e.g. a total
            // of 0 with 5000 bytes already read. Both longs are cast to int for the platform call.
            notificationBuilder.setProgress((int) rangeInfo.totalSize, (int) rangeInfo.currentSize,
                    rangeInfo.currentSize > rangeInfo.totalSize);
        }
        // The URL hash serves as the notification id, so each URL has one notification that every
        // update replaces, and NotifyBroadcast can cancel it from the URL alone.
        int notificationId = task.url.hashCode();
        Notification notification = notificationBuilder.build();
        // 使用侧通道时通过任务发送，否则直接通知 (NotificationManagerCompat decides from the extras)
        notificationManager.notify(null, notificationId, notification);
    }

    @Override
    public LifecycleOwner getOwner() {
        // With no owner, DownloadManager.addListener registers no lifecycle observer for this
        // callback, and onStateChanged never removes it.
        return null;
    }

    private PendingIntent createPendingIntent(String url, File targetPath, String fileAuthority) {
        Intent intent = new Intent(context, NotifyBroadcast.class);
        intent.setAction(NotifyBroadcast.ACTION_NOTIFICATION_INSTALL);
        intent.putExtra("DOWNLOAD_URL", url);
        intent.putExtra("DEST_FILE", targetPath.getAbsolutePath());
        intent.putExtra("FILEPROVIDER",fileAuthority);
        // The request code is the URL hash. The install and pause intents differ in action, so
        // they stay separate PendingIntents, and FLAG_IMMUTABLE keeps their extras fixed.
        return PendingIntent.getBroadcast(context, url.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent createCancelledPendingIntent(String url) {
        Intent intent = new Intent(context, NotifyBroadcast.class);
        intent.setAction(NotifyBroadcast.ACTION_NOTIFICATION_CANCELLED);
        intent.putExtra("DOWNLOAD_URL", url);
        return PendingIntent.getBroadcast(context, url.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static class NotifyBroadcast extends BroadcastReceiver {
        public static final String ACTION_NOTIFICATION_CANCELLED = "notification_cancelled";
        public static final String ACTION_NOTIFICATION_INSTALL = "notification_install";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String downloadUrl = intent.getStringExtra("DOWNLOAD_URL");
            if (action.equals(ACTION_NOTIFICATION_CANCELLED)) {
                DownloadManager manager = DownloadManager.getInstance(context);
                DownloadTask2 task = manager.tasksByUrl.get(downloadUrl);
                // A pause tap only sets stopRequested on the task registered for the URL; with no
                // such task nothing happens.
                if (task != null) {
                    task.stopRequested = true;
                }
            } else if (ACTION_NOTIFICATION_INSTALL.equals(action)) {
                String destFile = intent.getStringExtra("DEST_FILE");
                String destAuthority = intent.getStringExtra("FILEPROVIDER");
                File file = new File(destFile);
                CommonUtils.installApk(context, file,destAuthority);
                // After the APK is handed to the installer, the notification posted under the URL
                // hash is dismissed.
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                notificationManager.cancel(null, downloadUrl.hashCode());
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NotifycationUpdater)) {
            return false;
        }
        NotifycationUpdater u = (NotifycationUpdater) obj;
        // Equality rests on the URL alone, matching hashCode, which hashes the URL joined with the
        // class name.
        return downloadUrl.equals(u.downloadUrl);
    }

    @Override
    public int hashCode() {
        return (this.downloadUrl + NotifycationUpdater.class.getSimpleName()).hashCode();
    }
}

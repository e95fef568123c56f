package com.gartano.downloader.callbacks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;

import com.gartano.downloader.DownloadManager;
import com.gartano.downloader.core.DownloadStaus;

import f.a0.t;
import f.j.d.f_2;
import f.j.d.i_2;
import app.lifecycle.k_2;

import download.worker.callback.DownloadCallback;
import download.worker.task.DownloadTask;
import download.worker.task.DownloadTask2;
import download.worker.task.RangeInfo;

import java.io.File;

/**
 * Mirrors the state of one download URL into a notification. equals and hashCode depend only on
 * the URL, so a listener set holds at most one updater per URL.
 */
public class NotifycationUpdater implements DownloadCallback {

    public String fileAuthority;
    public String downloadUrl;
    public Context context;
    public f_2 notificationBuilder;
    public i_2 notificationManager;

    public NotifycationUpdater(Context context, String downloadUrl,  String authority) {
        this.context = context.getApplicationContext();
        fileAuthority = authority;
//        创建一个通知栏管理器
        notificationManager = new i_2(context);
        this.downloadUrl = downloadUrl;
//        创建一个通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("download", "download",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("下载通知");
            // A later create call does not change the sound of an existing channel, so the silent
            // setting only counts when the channel is first made.
            channel.setSound(null,null);
            notificationManager.b.createNotificationChannel(channel);
        }
        notificationBuilder = new f_2(this.context, "download");
        Notification notification = notificationBuilder.P;
        notification.icon = this.context.getApplicationInfo().icon;
        notificationBuilder.m = -1;
        notification.sound = null;
// 设置音频流类型
        notification.audioStreamType = -1;
// 设置音频属性
        notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) //设置音频的内容类型。
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)                       //表示为通知声音。
                .build();
        notificationBuilder.d(Notification.FLAG_ONLY_ALERT_ONCE, true);
    }

    @Override
    public void onStatusChanged(DownloadTask task) {
        // Each updater serves one URL. Events for other downloads are ignored.
        if (!downloadUrl.equals(task.url)) {
            return;
        }
        if (task.status.isDownloaded()) {
            notificationBuilder.c("下载完成");
            notificationBuilder.b("下载完成，点击安装");
            notificationBuilder.g = createPendingIntent(task.url, task.apkFile, fileAuthority);
        } else if (task.status.isFail()) {
            notificationBuilder.c("下载安装包");
            // A stop or removal by the user is shown as paused, not as failed.
            if (task.status == DownloadStaus.FAIL_USER_REMOVE || task.status == DownloadStaus.FAIL_USER_STOP) {
                notificationBuilder.b("下载已暂停");
            } else {
                notificationBuilder.b("下载失败");
            }
            notificationBuilder.d(Notification.FLAG_AUTO_CANCEL, true);
        } else {
            notificationBuilder.d(Notification.FLAG_AUTO_CANCEL, true);
            notificationBuilder.c("正在下载安装包");
            notificationBuilder.b("下载中，点击暂停");
            notificationBuilder.g = createCancelledPendingIntent(task.url);
            RangeInfo rangeInfo = task.rangeInfo;
            notificationBuilder.s = (int) rangeInfo.totalSize;
            notificationBuilder.t = (int) rangeInfo.currentSize;
            notificationBuilder.u = rangeInfo.currentSize > rangeInfo.totalSize;
        }
        // The notification id is the URL hash. The install action cancels with the same id, so
        // both places must derive it the same way.
        int notificationId = task.url.hashCode();
        Notification notification = notificationBuilder.a();
        Bundle extras = notification.extras;
        // 使用侧通道时通过任务发送，否则直接通知
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            notificationManager.b(new i_2.a(notificationManager.a_4.getPackageName(), notificationId, null, notification));
            // The direct notification with the same id is cancelled, so only the side-channel copy
            // remains.
            notificationManager.b.cancel(null, notificationId);
        } else {
            notificationManager.b.notify(null, notificationId, notification);
        }
    }

    @Override
    public k_2 getOwner() {
        // With no owner, DownloadManager never registers a lifecycle observer for this updater.
        // Its owner-destroy cleanup also never removes it.
        return null;
    }

    private PendingIntent createPendingIntent(String url, File targetPath, String fileAuthority) {
        Intent intent = new Intent(context, NotifyBroadcast.class);
        intent.setAction(NotifyBroadcast.ACTION_NOTIFICATION_INSTALL);
        intent.putExtra("DOWNLOAD_URL", url);
        intent.putExtra("DEST_FILE", targetPath.getAbsolutePath());
        intent.putExtra("FILEPROVIDER",fileAuthority);
        // Extras are not part of PendingIntent matching. Here the action is what tells the install
        // intent apart from the cancel intent.
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    private PendingIntent createCancelledPendingIntent(String url) {
        Intent intent = new Intent(context, NotifyBroadcast.class);
        intent.setAction(NotifyBroadcast.ACTION_NOTIFICATION_CANCELLED);
        intent.putExtra("DOWNLOAD_URL", url);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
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
                if (task != null) {
                    // Only a flag is set. The running task has to notice it. An unknown URL does
                    // nothing.
                    task.stopRequested = true;
                }
            } else if (ACTION_NOTIFICATION_INSTALL.equals(action)) {
                String destFile = intent.getStringExtra("DEST_FILE");
                String destAuthority = intent.getStringExtra("FILEPROVIDER");
                File file = new File(destFile);
                t.g2(context, file,destAuthority);
                i_2 notificationManager = new i_2(context);
                // Removes the download notification once the install step has been started.
                notificationManager.b.cancel(null, downloadUrl.hashCode());
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NotifycationUpdater)) {
            return false;
        }
        NotifycationUpdater u = (NotifycationUpdater) obj;
        return downloadUrl.equals(u.downloadUrl);
    }

    @Override
    public int hashCode() {
        // This hash stays consistent with equals, because equal URLs give equal hashes.
        return (this.downloadUrl + NotifycationUpdater.class.getSimpleName()).hashCode();
    }
}

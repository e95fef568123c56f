/*
 * Installs the APK once the download for its own URL reaches the downloaded state. With no
 * lifecycle owner, it hears every status change. Equality and hash depend only on the URL, so a
 * set holds at most one such callback per URL.
 */
package download.worker.callback;

import android.content.Context;

import common.util.CommonUtils;

import download.worker.task.DownloadTask;

import androidx.lifecycle.LifecycleOwner;

public class AutoInstallCallback implements DownloadCallback {
    public String url;
    public String packageName;
    public Context context;

    public AutoInstallCallback(Context context, String url, String packageName) {
        // The application context is kept rather than the caller's, since the callback can live as
        // long as the download.
        this.context = context.getApplicationContext();
        this.packageName = packageName;
        this.url = url;
    }

    @Override
    public LifecycleOwner getOwner() {
        return null;
    }

    @Override
    public void onStatusChanged(DownloadTask task) {
        if (task.status.isDownloaded() && task.url.equals(url)) {
            CommonUtils.installApk(context, task.apkFile, packageName);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AutoInstallCallback) {
            return url.equals(((AutoInstallCallback) obj).url);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return (url + "AutoInstallCallback").hashCode();
    }

}

/*
 * Holds one download's status, message, URL and byte range, plus three files named from the URL.
 * The APK, cache and data files share one key from toFileKey in the download directory and differ
 * only by extension. copyFrom and the copy constructor share the File objects but copy the range
 * into this task's own RangeInfo, so later progress on the source does not change the copy.
 */
package download.worker.task;

import android.content.Context;

import com.gartano.downloader.core.DownloadStaus;

import common.util.CommonUtils;

import java.io.File;

/**
 * 下载状态
 */
public class DownloadTask {
    public DownloadStaus status = DownloadStaus.PREPARE;
    public String message = "";
    public String url = null;
    public File apkFile = null;
    public File cacheFile = null;
    public File dataFile = null;
    public final RangeInfo rangeInfo = new RangeInfo();

    public DownloadTask(Context context, String url) {
        this.url = url;
        String apkName = CommonUtils.toFileKey(this.url) + ".apk";
        this.apkFile = new File(CommonUtils.getDownloadDir(context), apkName);
        String cacheName = CommonUtils.toFileKey(this.url) + ".cache";
        this.cacheFile = new File(CommonUtils.getDownloadDir(context), cacheName);
        String dataName = CommonUtils.toFileKey(this.url) + ".data";
        this.dataFile = new File(CommonUtils.getDownloadDir(context), dataName);
    }

    public void copyFrom(DownloadTask other) {
        this.status = other.status;
        this.message = other.message;
        this.url = other.url;
        this.apkFile = other.apkFile;
        this.cacheFile = other.cacheFile;
        this.dataFile = other.dataFile;
        this.rangeInfo.copyFrom(other.rangeInfo);
    }

    /**
     * Only the data and cache files are removed; the finished APK is left in place.
     */
    public void deleteFiles() {
        dataFile.delete();
        cacheFile.delete();
    }

    @Override
    public String toString() {
        return "{" +
                "staus=" + status +
                ", url='" + url + '\'' +
                ", data=" + rangeInfo +
                ", messge='" + message + '\'' +
                '}';
    }

    public DownloadTask(DownloadTask other) {
        copyFrom(other);
    }
}

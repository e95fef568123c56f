/*
 * Runs one HTTP file download on a worker thread, with checks up front, a retry loop and resume
 * from a partly written cache file. run() checks the network permission, connectivity, an existing
 * apk and the URL scheme, then loops. Each pass calls openDownload, which reads saved sizes from
 * the data file, sends a Range request when they look usable, checks a 206 Content-Range reply and
 * returns a ChunkWriter that run drains chunk by chunk while reporting progress through the
 * throttler. Other threads set the volatile stop/remove flags, and checkCancelled turns them into
 * exceptions between chunks and during the retry wait.
 */
package download.worker.task;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.gartano.downloader.DownloadManager;
import com.gartano.downloader.core.DownloadStaus;
import com.gartano.downloader.exceptions.RemoveException;
import com.gartano.downloader.exceptions.StopException;

import common.util.CommonUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;

import static com.gartano.downloader.core.DownloadStaus.DOWNLOADED;
import static com.gartano.downloader.core.DownloadStaus.DOWNLOADED_OLDFILE;
import static com.gartano.downloader.core.DownloadStaus.DOWNLOADING;
import static com.gartano.downloader.core.DownloadStaus.FAIL;
import static com.gartano.downloader.core.DownloadStaus.FAIL_USER_REMOVE;
import static com.gartano.downloader.core.DownloadStaus.FAIL_USER_STOP;
import static com.gartano.downloader.core.DownloadStaus.FAIL_WAIT_TRY;
import static com.gartano.downloader.core.DownloadStaus.PREPARE;

public class DownloadTask2 implements Runnable {
    /**
     * Set from other threads; volatile so the worker sees the change at its next checkCancelled
     * call.
     */
    public volatile boolean stopRequested = false;
    public volatile boolean removeRequested = false;
    /**
     * run starts another pass only while this is true and the status is FAIL_WAIT_TRY; it is
     * cleared by waitBeforeRetry at the limit, by the early precondition failures and on
     * interrupt.
     */
    public boolean retryAllowed = true;
    public int maxRetries = 5;
    public int retryCount = 0;

    /**
     * The inverse of options.forced: when true, an apk already on disk ends run with
     * DOWNLOADED_OLDFILE and nothing is fetched.
     */
    public boolean useExistingFile;
    /**
     * When false, openDownload ignores the saved sizes, so every attempt starts from byte zero.
     */
    public boolean supportsResume;

    public String url;
    public DownloadTask task;
    public DownloadManager.ProgressThrottler listener;

    public Context context;

    public DownloadTask2(Context context, TaskOptions options, DownloadManager.ProgressThrottler manager) {
        this.task = null;
        this.useExistingFile = !options.forced;
        this.supportsResume = options.resumable;
        this.url = options.url;
        this.listener = manager;
        this.context = context;
        // This DownloadTask supplies the cache, data and apk files and carries the status and
        // message that dispatchUpdate and onProgress report.
        task = new DownloadTask(context, url);
    }

    /**
     * @throws RemoveException 删除异常
     * @throws StopException   暂停异常
     */
    public final void checkCancelled() throws RemoveException, StopException {
        // Removal is checked first, so with both flags set the task counts as removed, and run
        // then deletes its files.
        if (removeRequested) {
            throw new RemoveException();
        }

        if (stopRequested) {
            throw new StopException();
        }
    }

    /**
     * Returns null after setting FAIL_WAIT_TRY and a message when the attempt cannot go on; run
     * treats null as a failed connection. Cancellation and URL or connect errors come out as
     * exceptions instead.
     */
    public final ChunkWriter openDownload() throws RemoveException, StopException, IOException {
        checkCancelled();

        // 缓存文件
        File cacheFile = task.cacheFile;
        // 临时文件
        File dataFile = task.dataFile;

        // 分段大小(存储在dataFile)
        RangeInfo rangeInfo;

        if (!supportsResume) {
            rangeInfo = new RangeInfo();
        } else if (cacheFile.exists() && dataFile.exists()) {
            // 如果缓存文件存在同时临时文件存在, 需要验证缓存文件大小
            rangeInfo = new RangeInfo();
            if (dataFile.exists()) {
                DataInputStream stream = null;
                try {
                    stream = new DataInputStream(new FileInputStream(dataFile));
                    // The data file is read as two longs, total size then current size; a read
                    // error is only printed, and whatever was read before it stays in rangeInfo.
                    rangeInfo.totalSize = stream.readLong();
                    rangeInfo.currentSize = stream.readLong();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    CommonUtils.closeQuietly(stream);
                }
            }

            // 验证临时文件的有效性
            if (rangeInfo.totalSize != cacheFile.length()) {
                // Saved progress is kept only when the recorded total equals the cache file's
                // length: with a total of 1000 and a 600-byte cache file both sizes are zeroed
                // before the Range decision.
                rangeInfo.totalSize = 0;
                rangeInfo.currentSize = 0;
            }
        } else {
            // 如果缓存文件或临时文件不存在
            rangeInfo = new RangeInfo();
        }

        URL downloadURL = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) downloadURL.openConnection();

        // Redirects are followed, so the response code checked below is that of the final
        // location.
        connection.setInstanceFollowRedirects(true);

        if (rangeInfo.isValid()) {
            // 本地文件合理, 尝试断点续传
            connection.setRequestProperty("Range", "bytes=" + rangeInfo.currentSize + "-");
        } else {
            // 本地文件非法, 新下载, 初始化
            rangeInfo.totalSize = 0;
            rangeInfo.currentSize = 0;
            // Stale partial files are removed so a fresh download does not mix with old bytes.
            task.deleteFiles();
        }

        // Milliseconds: 20 s to connect and 50 s of silence allowed between reads.
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(50000);
        connection.connect();

        int code = connection.getResponseCode();
        // Any code above 300 ends this attempt as retryable; run may then wait and try again.
        if (code > 300) {
            task.status = DownloadStaus.FAIL_WAIT_TRY;
            task.message = "状态码错误,code=" + code;
            connection.disconnect();
            return null;
        }

        // 有Content-Range头部, 表明支持断点续传
        String contentLendth = connection.getHeaderField("Content-Range");
        // Only a 206 with Content-Range is treated as a resumed reply; a 200 from a server that
        // ignored Range goes to the else branch and restarts from zero.
        if (code == 206 && contentLendth != null) {
            RangeInfo remoteRangeInfo = new RangeInfo();
            // Group 1 is taken as the start offset and group 3 as the total; a group that does not
            // parse becomes -1.
            Matcher matcher = RangeInfo.contentRangePattern.matcher(contentLendth);
            if (matcher.find()) {
                long currentSize;
                try {
                    currentSize = Long.parseLong(matcher.group(1));
                } catch (Exception e) {
                    currentSize = -1;
                }
                long totalSize;
                try {
                    totalSize = Long.parseLong(matcher.group(3));
                } catch (Exception e) {
                    totalSize = -1;
                }
                remoteRangeInfo.currentSize = currentSize;
                remoteRangeInfo.totalSize = totalSize;
            }

            // 验证返回的局部文件的合理性
            boolean isResumed = remoteRangeInfo.isValid()
                    && remoteRangeInfo.totalSize == rangeInfo.totalSize
                    && remoteRangeInfo.currentSize <= rangeInfo.currentSize;
            // Resume is accepted only when the server's total matches the saved one and its start
            // is not past the saved offset: saved 400 of 1000 with a parsed start 400 and total
            // 1000 passes, while a total of 1200 deletes the files and fails the attempt.
            if (!isResumed) {
                task.deleteFiles();
                task.status = DownloadStaus.FAIL_WAIT_TRY;
                task.message = "响应头错误，断点续传失败：" + contentLendth + ",本地文件大小：" + rangeInfo;
                connection.disconnect();
                return null;
            }

            // Writing continues from the server's offset, which may be earlier than the saved one.
            rangeInfo.currentSize = remoteRangeInfo.currentSize;
        } else {
            // 长度未知时按30MB处理
            rangeInfo.totalSize = connection.getContentLength() == -1 ? 31457280L : connection.getContentLength();
            // A full-body reply is written from byte zero.
            rangeInfo.currentSize = 0;
        }

        // The sizes are published to the task before streaming, so the first progress report
        // already shows the resumed offset.
        task.rangeInfo.copyFrom(rangeInfo);

        try {
            InputStream inputStream = connection.getInputStream();
            // The data file and the starting range go to CacheInfo, and the ChunkWriter writes
            // into the cache file.
            CacheInfo cacheInfo = new CacheInfo(dataFile);
            cacheInfo.update(rangeInfo);
            return new ChunkWriter(inputStream, cacheFile, cacheInfo);
        } catch (IOException e) {
            e.printStackTrace();
            task.status = DownloadStaus.FAIL_WAIT_TRY;
            task.message = "连接失败或者文件创建失败：" + e.getMessage();
            connection.disconnect();
            return null;
        }
    }

    /**
     * 等待重试的时候更新状态
     *
     * @throws RemoveException 删除异常
     * @throws StopException   暂停异常
     * @throws InterruptedException 中断异常
     */
    public void waitBeforeRetry() throws RemoveException, StopException, InterruptedException {
        // With maxRetries 5 the fifth wait sets retryAllowed false, so one first attempt plus five
        // retries run at most before run gives up.
        retryCount++;
        retryAllowed = retryCount < maxRetries;

        // 等待5秒后重试
        for (int i = 10; i > 0; i--) {
            // Checking every 500 ms lets stop or remove end the 5 s wait within half a second.
            checkCancelled();
            Thread.sleep(500);
        }
    }

    /**
     * Each precondition failure dispatches a final status and returns without retrying; after
     * that, only success, cancellation or exhausted retries leave the loop.
     */
    @Override
    public void run() {
        // 检查网络权限
        boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            task.status = FAIL;
            task.message = "下载失败，没有网络请求权限";
            DownloadManager.dispatchUpdate(listener.manager, task);
            retryAllowed = false;
            return;
        }

        // 检查网络状态
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;
        boolean networkAvaible = connectivityManager != null
                && (networkInfo = connectivityManager.getActiveNetworkInfo()) != null
                && networkInfo.isAvailable();
        if (!networkAvaible) {
            task.status = FAIL;
            task.message = "下载失败，没有网络，稍后重试";
            DownloadManager.dispatchUpdate(listener.manager, task);
            retryAllowed = false;
            return;
        }

        // 检查文件存在
        boolean existing = useExistingFile && task.apkFile.exists();
        if (existing) {
            task.status = DOWNLOADED_OLDFILE;
            task.message = "旧apk包已存在";
            DownloadManager.dispatchUpdate(listener.manager, task);
            retryAllowed = false;
            return;
        }

        // 检查下载地址
        Uri downloadUrl = Uri.parse(url);
        // Only a scheme containing "http" is kept, so both http and https pass.
        downloadUrl = downloadUrl != null && downloadUrl.getScheme() != null && downloadUrl.getScheme().contains("http") ? downloadUrl : null;
        if (downloadUrl == null) {
            task.status = FAIL;
            task.message = "下载地址错误, 地址=" + url;
            DownloadManager.dispatchUpdate(listener.manager, task);
            retryAllowed = false;
            return;
        }

        // 重试循环
        while (true) {
            // 重试循环前初始化某些变量
            listener.minByteStep = 0;
            listener.lastSentBytes = 0;
            listener.skipCount = 0;

            boolean requiredSave = true;
            boolean connectFailed = false;
            ChunkWriter writer = null;

            if (task.status == PREPARE) {
                task.status = DOWNLOADING;
                task.message = "准备下载中";
            }

            try {
                // A FAIL_WAIT_TRY left by the previous pass triggers the counted wait first; any
                // other status starts downloading at once.
                if (task.status == FAIL_WAIT_TRY) {
                    task.message = "正在重试中...";
                    waitBeforeRetry();
                } else {
                    task.status = DOWNLOADING;
                    task.message = "开始下载";
                }

                writer = openDownload();
                // openDownload has already set the status, so this pass skips rename, cleanup and
                // dispatch.
                if (writer == null) {
                    // 连接失败, 状态已设置, 直接进入重试判断
                    connectFailed = true;
                } else {
                    while (true) {
                        // Progress is reported before and after each chunk, and cancellation is
                        // checked between chunks.
                        listener.onProgress(task);
                        checkCancelled();

                        int chunk = writer.readChunk();
                        task.rangeInfo.copyFrom(writer.info);
                        task.message = "正在下载";
                        listener.onProgress(task);
                        // -1 from readChunk marks end of stream, which is the only normal way out
                        // of this loop.
                        if (chunk == -1) {
                            break;
                        }
                    }

                    task.status = DownloadStaus.DOWNLOADED;
                    task.message = "下载成功";
                }
            } catch (RemoveException e) {
                task.status = FAIL_USER_REMOVE;
                task.message = "用户手动移除下载任务";
                e.printStackTrace();
            } catch (StopException e) {
                // Stopping keeps the cache and data files so a later run can resume from them.
                requiredSave = false;
                task.status = FAIL_USER_STOP;
                task.message = "用户手动暂停下载任务";
                e.printStackTrace();
            } catch (IOException e) {
                requiredSave = false;
                task.status = FAIL_WAIT_TRY;
                task.message = "下载异常";
                e.printStackTrace();
            } catch (InterruptedException e) {
                requiredSave = false;
                task.status = FAIL_WAIT_TRY;
                task.message = "下载任务被中断";
                retryAllowed = false;
                // The interrupt flag is restored and retryAllowed is cleared, so the loop ends
                // after this pass.
                Thread.currentThread().interrupt();
                e.printStackTrace();
            } catch (SecurityException e) {
                requiredSave = false;
                task.status = FAIL_WAIT_TRY;
                task.message = "没有权限";
                e.printStackTrace();
            } catch (Exception e) {
                requiredSave = false;
                task.status = FAIL_WAIT_TRY;
                task.message = "下载失败";
                e.printStackTrace();
            } finally {
                // The writer is closed on every path, including null after a failed connection.
                CommonUtils.closeQuietly(writer);
            }

            if (!connectFailed) {
                if (task.status == DOWNLOADED) {
                    File target = task.apkFile;
                    File rename = task.cacheFile;
                    // On success the cache file is renamed to the apk; if that fails the attempt
                    // becomes retryable.
                    if (!rename.renameTo(target)) {
                        task.status = FAIL_WAIT_TRY;
                        task.message = "文件改名失败:原文件=" + rename + ", 目标文件:" + target;
                    }
                }

                // Still true only after success or removal, so files are cleaned up then but kept
                // after stop or errors.
                if (requiredSave) {
                    task.deleteFiles();
                }

                Log.e("DownloadTask", "download end=" + task);
                DownloadManager.dispatchUpdate(listener.manager, task);
            }

            // A downloaded status ends run without the final failure dispatch below.
            if (task.status.isDownloaded()) {
                return;
            }

            // Only a retryable failure with retries left goes round again; stop, removal and
            // exhausted retries leave the loop.
            if (task.status == FAIL_WAIT_TRY && retryAllowed){
                continue;
            }else {
                break;
            }
        }

        // Reached only after the loop breaks; a status not already counted as a failure is forced
        // to FAIL and sent to the manager.
        if (!this.task.status.isFail()) {
            task.status = DownloadStaus.FAIL;
            DownloadManager.dispatchUpdate(listener.manager, task);
        }
    }
}

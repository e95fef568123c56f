// Status of one download task: preparing, downloading, waiting to retry, finished, or failed.
package com.gartano.downloader.core;

public enum DownloadStaus {
    PREPARE,
    DOWNLOADING,
    /** A retryable failure; the task waits and tries again while retries are left. */
    FAIL_WAIT_TRY,
    DOWNLOADED,
    /** The apk was already on disk, so nothing was downloaded. */
    DOWNLOADED_OLDFILE,
    FAIL,
    FAIL_USER_STOP,
    FAIL_USER_REMOVE;

    public boolean isDownloaded() {
        return this == DOWNLOADED || this == DOWNLOADED_OLDFILE;
    }

    /** Final failures only; FAIL_WAIT_TRY is not one. */
    public boolean isFail() {
        return this == FAIL || this == FAIL_USER_STOP || this == FAIL_USER_REMOVE;
    }

    /** The task is over: downloaded or failed for good. */
    public boolean isEnd() {
        return isDownloaded() || isFail();
    }
}

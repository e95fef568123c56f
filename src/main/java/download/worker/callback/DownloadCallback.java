package download.worker.callback;

import download.worker.task.DownloadTask;

import app.lifecycle.k_2;

public interface DownloadCallback {
    k_2 getOwner();
    void onStatusChanged(DownloadTask task);

}

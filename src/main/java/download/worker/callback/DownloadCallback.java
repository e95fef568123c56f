/*
 * Receives a task's status changes, optionally gated by a lifecycle owner.
 */
package download.worker.callback;

import download.worker.task.DownloadTask;

import androidx.lifecycle.LifecycleOwner;

public interface DownloadCallback {
    LifecycleOwner getOwner();
    void onStatusChanged(DownloadTask task);

}

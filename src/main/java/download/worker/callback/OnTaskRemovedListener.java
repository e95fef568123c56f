/*
 * Told when the task for a URL is dropped from tracking.
 */
package download.worker.callback;

import download.worker.task.DownloadTask2;

public interface OnTaskRemovedListener {
    void onTaskRemoved(DownloadTask2 task, String url, boolean globalSetup);
}

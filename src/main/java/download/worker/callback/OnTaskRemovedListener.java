package download.worker.callback;

import download.worker.task.DownloadJob;

public interface OnTaskRemovedListener {
    void onTaskRemoved(DownloadJob task, String url, boolean globalSetup);
}

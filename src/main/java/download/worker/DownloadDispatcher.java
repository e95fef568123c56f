/*
 * Delivers one status update of a pooled task to the callbacks for its URL. Once the status is
 * final, it clears that URL's entries in the shared manager and tells every global listener. When
 * no tasks remain, it shuts down the manager's executor. The worker is recycled last, so nothing
 * may use it after run returns.
 */
package download.worker;

import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.gartano.downloader.DownloadManager;

import download.worker.callback.DownloadCallback;
import download.worker.callback.OnTaskRemovedListener;
import download.worker.task.DownloadTask;
import download.worker.task.DownloadTask2;
import download.worker.task.PooledDownloadTask;

import java.util.Set;
import java.util.concurrent.ExecutorService;

public class DownloadDispatcher implements Runnable {

    public final DownloadManager manager;
    public final PooledDownloadTask worker;

    public DownloadDispatcher(DownloadManager manager, PooledDownloadTask worker) {
        this.manager = manager;
        this.worker = worker;
    }

    @Override
    public void run() {
        DownloadTask task = worker;
        //download status changed
        Set<DownloadCallback> listeners = manager.listenersByUrl.get(task.url);
        if (listeners != null) {
            synchronized (listeners) {
                for (DownloadCallback callback : listeners) {
                    // A null owner means the callback has no lifecycle, as with the auto-install
                    // callback, so it gets every change.
                    if (callback.getOwner() == null) {
                        callback.onStatusChanged(task);
                    } else if (callback.getOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        callback.onStatusChanged(task);
                    } else if (callback.getOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)
                            && task.status.isEnd()) {
                        callback.onStatusChanged(task);
                    }
                }
            }
        } else {
            Log.e("DownloadManager", "listeners is null,url=" + task.url);
        }
        //download ended
        if (task.status.isEnd()) {
            String url = task.url;
            // The set is taken out under the map's lock and emptied, so anyone still holding it
            // sees no callbacks.
            synchronized (manager.listenersByUrl) {
                Set<DownloadCallback> listenersToRemove = manager.listenersByUrl.remove(url);
                if (listenersToRemove != null) {
                    listenersToRemove.clear();
                }
            }
            DownloadTask2 tasktoRemove = manager.tasksByUrl.remove(url);
            synchronized (manager.globalListeners) {
                for (OnTaskRemovedListener callback : manager.globalListeners) {
                    // The removed task may be null if the URL had no entry; globalSetup is always
                    // false here.
                    callback.onTaskRemoved(tasktoRemove, url, false);
                }
            }
            // shutdown lets submitted work finish but refuses new tasks; the field is nulled so a
            // shut-down executor is not kept.
            if (manager.tasksByUrl.size() == 0) {
                ExecutorService executor = manager.executor;
                if (executor != null) {
                    executor.shutdown();
                    manager.executor = null;
                }
            }
        }
        // Must stay last: task and worker are the same object, and it is handed back to the pool
        // here.
        PooledDownloadTask.recycle(worker);
    }
}

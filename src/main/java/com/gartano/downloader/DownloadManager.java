/*
 * Keeps one process-wide registry of download tasks and per-URL progress callbacks, and posts task
 * updates to the main thread. addListener files each callback under its URL and, when the callback
 * has a lifecycle owner, subscribes this manager to that owner. onStateChanged later strips out
 * every callback of a destroyed owner. ProgressThrottler sits between raw progress reports and
 * dispatchUpdate, which wraps a task in a PooledDownloadTask and posts a DownloadDispatcher to the
 * main looper.
 */
package com.gartano.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import download.worker.DownloadDispatcher;
import download.worker.callback.DownloadCallback;
import download.worker.callback.OnTaskRemovedListener;
import download.worker.task.DownloadTask;
import download.worker.task.DownloadTask2;
import download.worker.task.PooledDownloadTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager implements LifecycleEventObserver {

    /**
     * Created on the first getInstance call and kept for the process; only the first caller's
     * context is stored.
     */
    public static DownloadManager instance;

    public final HashMap<String, Set<DownloadCallback>> listenersByUrl = new HashMap<>();

    public final HashMap<String, DownloadTask2> tasksByUrl = new HashMap<>();

    public final Set<OnTaskRemovedListener> globalListeners = new HashSet<>();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Synchronized so two threads calling for the first time at once cannot build two managers.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public static void dispatchUpdate(DownloadManager manager, DownloadTask task) {
        // The task is wrapped in a pooled event and handed to the main handler, so delivery
        // happens on the main thread whatever thread reported the update.
        PooledDownloadTask event = PooledDownloadTask.obtain(task);
        manager.mainHandler.post(new DownloadDispatcher(manager, event));
    }

    public class ProgressThrottler {
        public final DownloadManager manager = DownloadManager.this;
        public long lastSentBytes = 0;
        public int skipCount = 0;
        public long minByteStep = 0;

        public void onProgress(DownloadTask task) {
            // A zero step marks the first report. The step becomes 1% of the total size, capped at
            // 300 KB, and that first report is always sent. For 10485760 bytes the step is 104857;
            // for 104857600 bytes the 1048576 result is cut to 307200. If the total is not
            // positive the step stays 0, so each report takes this branch and is sent.
            if (minByteStep == 0) {
                long totalSize = task.rangeInfo.totalSize;
                if (totalSize > 0) {
                    minByteStep = totalSize / 100;
                }
                minByteStep = Math.min(minByteStep, 300 * 1024); // 最多300kb
                lastSentBytes = task.rangeInfo.currentSize;
                dispatchUpdate(DownloadManager.this, task);
            } else {
                // After each first or checked report, the next 100 calls return without looking at
                // bytes; only the 101st compares progress.
                if (skipCount < 100) { // 限制更新频率
                    skipCount++;
                    return;
                }
                skipCount = 0;

                long currentBytes = task.rangeInfo.currentSize;
                // An update goes out only once more than minByteStep bytes have arrived since the
                // last one sent.
                if (currentBytes - lastSentBytes > minByteStep) {
                    lastSentBytes = currentBytes;
                    dispatchUpdate(DownloadManager.this, task);
                }
            }
        }
    }

    public Context context;

    public DownloadManager(Context context) {
        this.context = context;
    }

    public void addListener(String url, DownloadCallback listener) {
        if (listener == null) {
            return;
        }
        Set<DownloadCallback> set = listenersByUrl.get(url);
        if (set == null) {
            set = new HashSet<>();
            listenersByUrl.put(url, set);
        }
        synchronized (set) {
            // Only a newly added callback registers the owner observer, so adding the same
            // callback again changes nothing. Callbacks without an owner are never removed by
            // onStateChanged.
            if (set.add(listener)) {
                if (listener.getOwner() != null) {
                    listener.getOwner().getLifecycle().addObserver(this);
                }
            }
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        // On destroy, the callbacks owned by the destroyed source are collected first and removed
        // afterwards, because removing while iterating the set would fail. The manager then stops
        // observing that owner.
        if (event == Lifecycle.Event.ON_DESTROY) {
            synchronized (listenersByUrl) {
                for (Set<DownloadCallback> set : listenersByUrl.values()) {
                    HashSet<DownloadCallback> list = new HashSet<>();
                    for (DownloadCallback listener : set) {
                        if (listener.getOwner() == source) {
                            list.add(listener);
                        }
                    }
                    set.removeAll(list);
                }
            }
            source.getLifecycle().removeObserver(this);
        }
    }
}

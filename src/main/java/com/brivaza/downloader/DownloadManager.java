/*
 * Holds the downloader's shared state: sets of callbacks and tasks, both keyed by string, plus a
 * single-thread executor. As a lifecycle observer, when an owner is destroyed it removes each
 * callback whose getOwner is that owner from every key's set, then unregisters itself from that
 * owner. Callers fill the static instance field lazily under the class lock.
 */
package com.brivaza.downloader;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import download.worker.task.DownloadTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import download.worker.callback.DownloadCallback;

public class DownloadManager implements LifecycleEventObserver {

    public static DownloadManager instance;
    public final HashMap<String, Set<DownloadCallback>> listeners;
    public final HashMap<String, DownloadTask> tasks;
    public final ExecutorService executor;

    public DownloadManager() {
        this.listeners = new HashMap<>();
        new HashSet<Runnable>();
        new Handler(Looper.getMainLooper());
        this.tasks = new HashMap<>();
        this.executor = Executors.newSingleThreadExecutor();
    }
    @Override
    public final void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            synchronized (listeners) {
                for (Set<DownloadCallback> set : listeners.values()) {
                    // Matches are gathered in a separate set and removed afterwards, because
                    // removing from set while iterating it would throw
                    // ConcurrentModificationException; owners are compared by identity.
                    HashSet<DownloadCallback> copyOfListeners = new HashSet<>();
                    for (DownloadCallback listener : set) {
                        if (listener.getOwner() == owner) {
                            copyOfListeners.add(listener);
                        }
                    }
                    set.removeAll(copyOfListeners);
                }
            }
            owner.getLifecycle().removeObserver(this);
        }
    }
}

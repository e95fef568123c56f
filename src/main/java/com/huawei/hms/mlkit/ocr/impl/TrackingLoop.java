/*
 * Runs tracking on a dedicated background thread that keeps calling the inherited track() until it
 * is interrupted, asked to stop, or ended by a TrackingException, after which the thread calls
 * innerShutdown(). shutdown() tears down in a fixed order: it marks the workflow idle, stops frame
 * accumulation and shuts the tracker down. It then signals, interrupts and joins the thread before
 * dropping both references.
 */
package com.huawei.hms.mlkit.ocr.impl;

import android.util.Log;

import com.huawei.hms.mlkit.ocr.impl.exceptions.ExceptionHandler;
import com.huawei.hms.mlkit.ocr.impl.exceptions.TrackingException;

import java.util.concurrent.atomic.AtomicBoolean;

public class TrackingLoop extends TrackingWorkflow {
    private static final String TAG = TrackingLoop.class.getSimpleName();
    private AtomicBoolean shouldStopTrackThreadAtomic = new AtomicBoolean(false);
    private Thread trackingThread;

    TrackingLoop() {
    }

    @Override
    protected void onTrackingStart() throws IllegalStateException {
        this.shouldStopTrackThreadAtomic.set(false);
        // A new thread is created for each start; the stop flag is reset first so that an earlier
        // shutdown does not end the new thread at once.
        this.trackingThread = new Thread(new Runnable() {
            public void run() {
                try {
                    Log.d(TrackingLoop.TAG, "tracking thread started!");
                    int i=0;
                    while (!Thread.interrupted() && !TrackingLoop.this.shouldStopTrackThreadAtomic.get()) {
                        try {
                            Log.d(TrackingLoop.TAG, "Track calling: " + String.valueOf(i));
                            i++;
                            TrackingLoop.this.track();
                        } catch (TrackingException e) {
                            Log.e(TrackingLoop.TAG, "Tracking exception raised:" + String.valueOf(e));
                            // A tracking failure ends the loop rather than retrying, so the
                            // cleanup below still runs.
                            break;
                        }
                    }

                    Log.d(TrackingLoop.TAG, "Tracking loop: finished");
                    TrackingLoop.this.innerShutdown();
                } catch (Exception e) {
                    ExceptionHandler.handle(e);
                }

            }
        });
        this.trackingThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                Log.e(TrackingLoop.TAG, "track failed : " + String.valueOf(e));
            }
        });
        this.trackingThread.start();
    }

    public void shutdown() {
        this.state = TrackingWorkflow.State.IDLE;
        this.stopFramesAccumulation();
        if (this.tracker != null) {
            // Done before joining so that a thread waiting for a frame is given one and can leave
            // the tracker, which lets join() return.
            this.tracker.shutdown();
        }

        if (this.trackingThread != null) {
            Log.d(TAG, "try to stop tracking thread");
            this.shouldStopTrackThreadAtomic.set(true);
            try {
                this.trackingThread.interrupt();
                this.trackingThread.join();
            } catch (InterruptedException e) {
                Log.d(TAG, "The thread was interrupted");
            }

            this.trackingThread = null;
        }

        this.tracker = null;
    }

    /**
     * True once shutdown has been requested, until the next tracking start resets it.
     */
    public boolean isStopped() {
        return this.shouldStopTrackThreadAtomic.get();
    }

    public boolean isRunning() {
        return this.trackingThread != null;
    }
}

package com.huawei.hms.mlkit.ocr.impl;

import android.util.Log;

import com.huawei.hms.mlkit.ocr.impl.datastructure.FrameInfo;
import com.huawei.hms.mlkit.ocr.impl.datastructure.OcrImage;
import com.huawei.hms.mlkit.ocr.impl.datastructure.TrackingFrameBuffer;
import com.huawei.hms.mlkit.ocr.impl.exceptions.TrackingException;

import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Tracking workflow
 *
 */
public class TrackingWorkflow {
    /**
     * Tracker state
     */
    public enum State {
        /**
         * Initial state
         */
        IDLE,

        /**
         * Tracking state
         */
        TRACKING
    }

    private static final String TAG = TrackingWorkflow.class.getSimpleName();

    /**
     * Original tracker for tracking
     */
    protected Tracker tracker;

    /**
     * Tracking statement
     */
    protected volatile State state = State.IDLE;

    /**
     * Frames gathered while accumulation is on. idleToTracking and trackingToTracking hand this
     * buffer to the new Tracker and replace it with an empty one, so the workflow and a tracker
     * never share a buffer.
     */
    private TrackingFrameBuffer backlogState = new TrackingFrameBuffer();

    private volatile boolean accumulateFrames = false;
    private final Lock lock = new ReentrantLock();
    private boolean trackingFailure = false;

    /**
     * Get tacker failure state
     *
     * @return Get tracker's failure state
     */
    public boolean getTrackingFailure() {
        return trackingFailure;
    }

    /**
     * Set tracker's failure state
     *
     * @param trackingFailure Failure state
     */
    public void setTrackingFailure(boolean trackingFailure) {
        this.trackingFailure = trackingFailure;
    }

    /**
     * Start to accumulate frames for tracking
     */
    public void startFramesAccumulation() {
        // The flag changes under the lock so it is ordered against addFrameToTrack and the buffer
        // swap in stopFramesAccumulation.
        lock.lock();
        accumulateFrames = true;
        lock.unlock();
    }

    /**
     * Stop to accumulate frames for tracking
     */
    public void stopFramesAccumulation() {
        lock.lock();
        if (accumulateFrames) {
            Log.d(TAG, "stop accumulation!");
            accumulateFrames = false;
            // Frames held by the backlog are released before it is dropped, and the fresh buffer
            // makes the next accumulation start empty.
            backlogState.releaseAll();
            backlogState = new TrackingFrameBuffer();
        } else {
            Log.e(TAG, "stop accumulation is called while not accumulation!");
        }
        lock.unlock();
    }

    /**
     * Starts tracking with the provided initial frame.
     *
     * @param frameInfo the initial frame, along with tracking information
     * @throws TrackingException If start tracking fails
     */
    public void startTracking(FrameInfo frameInfo) throws TrackingException {
        Log.d(TAG, String.format(Locale.ROOT, "TrackingWorkflow: Set initial frame in %s state", state));
        lock.lock();
        // Accumulation stops under the same lock that hands the backlog to the new tracker, so no
        // later frame is added to a buffer the tracker already owns.
        accumulateFrames = false;
        try {
            switch (state) {
                case IDLE:
                    idleToTracking(frameInfo);
                    break;
                case TRACKING:
                    trackingToTracking(frameInfo);
                    break;
                default: // nothing to do
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Add frame to the tracking
     *
     * @param ocrImage the image to be tracked
     */
    public void addFrameToTrack(OcrImage ocrImage) {
        Log.d(TAG, String.format(Locale.ROOT, "Added frame to track in %s state", state));
        lock.lock();
        try {
            // A frame can go to both the backlog and the current tracker; the two checks are
            // independent.
            if (accumulateFrames) {
                Log.d(TAG, "adding image " + ocrImage.getImageID() + " to blocked buffer");
                backlogState.addFrame(ocrImage);
            }

            switch (state) {
                case TRACKING:
                    Log.d(TAG, "image " + ocrImage.getImageID() + " is adding to " + tracker.getTrackerID() + " buffer!");
                    tracker.addFrame(ocrImage);
                    break;
                default: // nothing to do
            }
            // This runs after every buffer has had the chance to take the frame. If none raised
            // its use count, the bitmaps are recycled here.
            ocrImage.checkCanRelease();
        } finally {
            lock.unlock();
        }
    }

    /**
     * The tracking function.
     *
     * @return True if need evaluation.
     * @throws TrackingException If tracking fails.
     */
    protected boolean track() throws TrackingException {
        boolean needEvaluate = false;
        lock.lock();
        // Records whether the finally block still owns the lock, because the TRACKING branch
        // unlocks early.
        boolean locked = true;
        Log.d(TAG, String.format(Locale.ROOT, "TrackingWorkflow: Tracking called in %s state", state));

        try {
            switch (state) {
                case IDLE:
                    // do nothing
                    break;
                case TRACKING:
                    // the tracker runs without holding the lock
                    lock.unlock();
                    // Cleared right after unlocking so the finally block does not unlock a second
                    // time. A ReentrantLock throws IllegalMonitorStateException when the calling
                    // thread does not hold it.
                    locked = false;
                    needEvaluate = tracker.track();
                    Log.d(TAG, "Tracking state returned");
                    checkTrackingFailure();
                    break;
                // Not reachable with the current two states; any new state would report that
                // evaluation is needed.
                default:
                    needEvaluate = true;
                    break;
            }

        } finally {
            if (locked) {
                lock.unlock();
            }
        }
        return needEvaluate;
    }

    /**
     * Marks failure at most once, on both the tracker and this workflow. It does nothing while the
     * tracker has produced no output frame.
     */
    private void checkTrackingFailure() {
        boolean isFailed = tracker.getTrackingFailure();
        if (tracker.getFrameOut() == null) {
            return;
        }
        if (!isFailed && !GeometryUtils.checkValidTracking(tracker.getFrameOut().getRotatedRects())) {
            Log.d(TAG, "tracking failed!!!");
            tracker.setTrackingFailure(true);
            trackingFailure = true;
        }
    }

    /**
     * Shutdown tracker.
     */
    public void shutdown() {
        innerShutdown();
    }

    /**
     * Inner shutdown method
     */
    protected void innerShutdown() {
        lock.lock();
        try {
            if (tracker != null) {
                tracker.shutdown();
                tracker = null;
            }
            state = State.IDLE;
        } finally {
            lock.unlock();
        }
        Log.d(TAG, "TrackingWorkflow:Inner shutDown");
    }

    /**
     * Get frame out
     *
     * @return The tracked frame.
     */
    public FrameInfo getFrameOut() {
        // The field is read once so the null check and the call see the same tracker.
        Tracker tracker = this.tracker;
        return tracker != null ? tracker.getFrameOut() : null;
    }

    /**
     * Transfer from idle to tracking
     *
     * @param frameInfo frame information
     * @throws TrackingException If transform fails.
     */
    private void idleToTracking(FrameInfo frameInfo) throws TrackingException {
        // The IDLE to TRACKING move requires that no tracker exists yet.
        if (tracker != null) {
            throw new IllegalStateException("idleToReTracking: tracker != null");
        }
        tracker = new Tracker(frameInfo, backlogState);
        backlogState = new TrackingFrameBuffer();
        state = State.TRACKING;
        Log.d(TAG, "TrackingWorkflow: Transition from IDLE to TRACKING");
        // The hook runs with the lock held and state already TRACKING. If it throws, the exception
        // leaves startTracking with the new tracker still installed.
        onTrackingStart();
    }

    private void trackingToTracking(FrameInfo frameInfo) throws TrackingException {
        if (tracker == null) {
            throw new IllegalStateException("trackingToTracking: tracker == null, while in TRACKING state");
        }
        Log.d(TAG, "swaping tracker, old tracker " + tracker.getTrackerID());
        final Tracker tmpTracker = tracker;
        // The new tracker is in place before the old one shuts down, and the old one receives the
        // new initial frame. The state stays TRACKING.
        tracker = new Tracker(frameInfo, backlogState);
        tmpTracker.shutdown(frameInfo);
        Log.d(TAG, "tracker shutdown returned");
        backlogState = new TrackingFrameBuffer();
    }

    /**
     * Check insufficient coverage
     *
     * @return insufficient coverage
     */
    public boolean hasInsufficientCoverage() {
        // The field is read once so the null check and the call use the same tracker.
        Tracker tracker = this.tracker;
        return tracker != null && state == State.TRACKING && tracker.hasInsufficientCoverage();
    }

    /**
     * Add actions when tracking starts
     *
     * @throws TrackingException If start tracking is not alright.
     */
    protected void onTrackingStart() throws TrackingException {

    }
}

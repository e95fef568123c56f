/*
 * Each frame is either tracked against the last recognized text or used to start a new OCR run,
 * chosen from the tracker's latest state and a minimum gap between runs. Frames enter through
 * trackText, which may release the tracker, force an OCR or pass the frame to setFrame. Every
 * tracker call goes through runTracking, which stores its result in latestTrackerFeedback, and
 * setFrame uses that result to decide the next frame's action. OCR runs on a single-thread
 * executor on a private bitmap copy; its callback clears the working flag, sets the next allowed
 * OCR time and feeds the recognized text back into the tracker.
 */
package com.huawei.hms.mlkit.ocr.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.huawei.hms.mlkit.ocr.impl.text.Text;
import com.huawei.hms.mlkit.ocr.impl.tracking.TextTrackingParam;
import com.huawei.hms.mlkit.ocr.impl.tracking.TrackerState;
import com.huawei.hms.mlkit.ocr.impl.tracking.TrackingResult;
import com.huawei.hms.mlkit.ocr.impl.utils.VisionCallback;
import com.huawei.hms.mlkit.ocr.impl.utils.VisionImage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Combines OCR runs with text tracking between them
 *
 */
public class OcrAndTracker {
    /**
     * minimum of 300 ms interval for two ocr call
     */
    private static final long OCR_MIN_TIME_GAP = 300;

    private static final String TAG = OcrAndTracker.class.getSimpleName();

    private FocusShootOCREngine ocrEngine;

    private TrackingEngine trackingEngine;

    /**
     * When false, setFrame always tracks, so a new OCR starts only through forceOcr.
     */
    private boolean autoRestartOCR = true;

    /**
     * Holds the parameters of the most recent OCR request, set in callOcr.
     */
    private AtomicReference<TextTrackingParam> config = new AtomicReference<>();

    private TrackerState trackerState = null;

    /**
     * Set true in callOcr and cleared by either callback; while true, needToOCRByTrackingState
     * returns false and forceOcr returns 2002.
     */
    private volatile boolean isOCRWorking = false;

    private boolean needToOCR = false;

    /**
     * Earliest time in milliseconds at which automatic OCR may start again; Long.MAX_VALUE while a
     * run is pending.
     */
    private volatile long nextOCRTimeStamp = 0;

    /**
     * Result of the most recent tracker call of any mode, read by setFrame to choose the next
     * action; null until the first tracker call.
     */
    private TrackingResult latestTrackerFeedback = null;

    /**
     * Mutable copy of the frame sent to OCR; the callback reuses it as the frame for the detection
     * update, so it must stay alive until that update.
     */
    private Bitmap lastBitmap = null;

    private VisionCallback<Text> mTextVisionCallback = null;

    /**
     * One worker runs OCR jobs one at a time in submission order, so the recycle job queued by
     * release runs after them.
     */
    private ExecutorService ocrExecutor = Executors.newSingleThreadExecutor();

    OcrAndTracker(Context context, FocusShootOCREngine ocrEngine,
        boolean autoRestartOCR) {
        this.ocrEngine = ocrEngine;
        trackingEngine = new TrackingEngine();
        trackingEngine.init();
        this.autoRestartOCR = autoRestartOCR;
    }

    public int prepare() {
        return trackingEngine.prepare();
    }

    /**
     * With no earlier tracker feedback the default is TRACK; decideMovement yields OCR only when
     * the tracker state allows it and the time gap has passed, and TRACK otherwise.
     */
    private int setFrame(VisionImage image, TextTrackingParam config, TrackingResult trackingResult) {
        if (autoRestartOCR) {
            MovementDecision movementDecision = MovementDecision.TRACK;

            if (latestTrackerFeedback != null) {
                movementDecision = decideMovement(latestTrackerFeedback);
            }
            switch (movementDecision) {
                case OCR:
                    // restart ocr
                    Log.d(TAG, "tracking movement ocr");
                    return callOcr(image, config, trackingResult);
                case IDEL:
                    // do nothing
                    Log.d(TAG, "tracking movement idle");
                    return 0;
                case TRACK:
                    // track the last detect result
                    Log.d(TAG, "tracking movement track");
                    return runTracking(image, trackingResult, "tracker_track");
                default:
                    // invalid action
                    return 200;
            }
        } else {
            return runTracking(image, trackingResult, "tracker_track");
        }
    }

    /**
     * Returns 201 on a null engine or config; a release request takes priority over a forced OCR,
     * and either one skips the normal per-frame decision.
     */
    int trackText(VisionImage image, TrackingResult trackingResult,
        TextTrackingParam config) {
        if (ocrEngine == null || config == null) {
            Log.e(TAG, " TextDetector or tracking parameter is null");
            return 201;
        }

        if (config.getTrackingRelease() != 0) {
            Log.d(TAG, "release tracking cached images");
            return release(image, trackingResult);
        }

        if (config.getIsForceOcr() != 0) {
            Log.d(TAG, "force detect text in image");
            int ret = forceOcr(image, trackingResult, config);
            if (ret == 2002) {
                Log.e(TAG, "ocr is working, cannot process now");
                return 2002;
            } else {
                return ret;
            }
        }

        return setFrame(image, config, trackingResult);
    }

    public int release(VisionImage frame, TrackingResult trackingResult) {
        // Release mode hands the tracker no image.
        int returnCode = runTracking(frame, trackingResult, "tracker_release");
        // The executor is shut down here, so a later callOcr on this instance would be rejected by
        // submit. The instance is not reusable after release.
        // The bitmap is recycled on the executor, after any queued OCR job has finished with it.
        final Bitmap bitmapToRecycle = lastBitmap;
        ocrExecutor.submit(new Runnable() {
            @Override
            public void run() {
                if (bitmapToRecycle != null && !bitmapToRecycle.isRecycled()) {
                    bitmapToRecycle.recycle();
                }
            }
        });
        ocrExecutor.shutdown();
        return returnCode;
    }

    /**
     * The tracker code from callOcr is not passed on; a started run reports 0, and a run already
     * in progress reports 2002 without touching the tracker.
     */
    public int forceOcr(VisionImage frame, TrackingResult trackingResult,
        TextTrackingParam config) {
        if (isOCRWorking) {
            Log.d(TAG, "forceRestartOCR called while ocr is running!");
            return 2002;
        }
        callOcr(frame, config, trackingResult);
        return 0;
    }

    private int callOcr(VisionImage frame, TextTrackingParam config, TrackingResult trackingResult) {
        // The tracker is told to start recording frames before OCR begins, and its return code
        // becomes callOcr's result.
        int ret = runTracking(frame, trackingResult, "tracker_start_recording_images");
        // set ocr working
        isOCRWorking = true;
        // Blocks isTimeThresholdAllowToOCR until a callback sets a real time stamp.
        nextOCRTimeStamp = Long.MAX_VALUE;
        Bitmap newImageWithBoxes = frame.getBitmap();
        // The previous copy is recycled before it is replaced.
        if (lastBitmap != null) {
            lastBitmap.recycle();
            lastBitmap = null;
        }
        Log.d(TAG, "callOcr ");
        // A mutable copy decouples the OCR input from the caller's frame bitmap.
        lastBitmap = newImageWithBoxes.copy(newImageWithBoxes.getConfig(), true);
        // save config
        this.config.set(config);
        // call real ocr
        initTextVisionCallback();
        VisionImage visionImage = VisionImage.fromBitmap(lastBitmap);
        final int language = config.getLanguage();
        // The Thread is only used as a Runnable: the executor calls its run method on the
        // executor's worker thread.
        Thread ocrThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ocrEngine.run(visionImage, language, mTextVisionCallback);
            }
        });
        ocrExecutor.submit(ocrThread);
        return ret;
    }

    private void initTextVisionCallback() {
        if (mTextVisionCallback == null) {
            // Created once and shared by all OCR runs, so every result goes through the same state
            // updates.
            mTextVisionCallback = new VisionCallback<Text>() {
                @Override
                public void onResult(Text text) {
                    isOCRWorking = false;
                    // For example, a result at t=1000 ms sets 1300; a frame at 1250 keeps tracking
                    // and one at 1301 may start OCR.
                    nextOCRTimeStamp = System.currentTimeMillis() + OCR_MIN_TIME_GAP;
                    Log.d(TAG, "focus ocr result callback");
                    TrackingResult trackingResult = new TrackingResult();
                    trackingResult.setTrackingObject(text);
                    // Feeds the recognized text with the OCR input frame into the tracker in
                    // update mode.
                    runTracking(VisionImage.fromBitmap(lastBitmap), trackingResult, "tracker_update_detect_result");
                }

                @Override
                public void onError(int i) {
                    isOCRWorking = false;
                    nextOCRTimeStamp = System.currentTimeMillis() + OCR_MIN_TIME_GAP;
                    Log.d(TAG, "focus ocr error callback " + i);
                    TrackingResult trackingResult = new TrackingResult();
                    // A null frame is allowed here because stop-recording mode reads no image.
                    runTracking(null, trackingResult, "tracker_stop_recording");
                }

                @Override
                public void onProcessing(float v) {
                }
            };
        }
    }

    /**
     * updateState must run first because it recomputes needToOCR from the feedback.
     */
    private MovementDecision decideMovement(TrackingResult trackingResult) {

        updateState(trackingResult);
        if (!needToOCR) {
            Log.d(TAG, "decideMovement decide track don't need to ocr");
            return MovementDecision.TRACK;
        }
        if (!isTimeThresholdAllowToOCR()) {
            Log.d(TAG, "decideMovement decide track need to ocr but time blocked");
            return MovementDecision.TRACK;
        }
        Log.d(TAG, "decideMovement decide ocr");
        return MovementDecision.OCR;
    }

    private void updateState(TrackingResult trackingResult) {
        if (trackingResult == null) {
            Log.d(TAG, "tracker_state is null");
            // A null feedback becomes UNKNOW, which falls to the default case in
            // needToOCRByTrackingState and so allows OCR.
            trackerState = TrackerState.UNKNOW;
        } else {
            trackerState = trackingResult.getTrackerState();
            Log.d(TAG, "Tracking State " + TrackerState.trackerStateToString(trackerState));
        }
        needToOCR = needToOCRByTrackingState();
        Log.d(TAG, "needToOCR: " + needToOCR);
    }

    /**
     * Returns 200 for an unknown control string without calling the engine; otherwise returns the
     * engine's code.
     */
    private int runTracking(VisionImage frame, TrackingResult trackingResult,
        String controlString) {
        VisionImage newImage = null;
        Text textObject = null;

        Log.d(TAG, "start control tracking process " + controlString);

        TrackingResult newTracking = new TrackingResult();
        // 0: update, 1: track, 2: start recording, 3: release, 4: stop recording, -1: unknown
        int mode;
        switch (controlString) {
            case "tracker_update_detect_result":
                mode = 0;
                break;
            case "tracker_track":
                mode = 1;
                break;
            case "tracker_start_recording_images":
                mode = 2;
                break;
            case "tracker_release":
                mode = 3;
                break;
            case "tracker_stop_recording":
                mode = 4;
                break;
            default:
                mode = -1;
                break;
        }
        switch (mode) {
            case 0:
                // Only update mode passes a text object, taken from the given result.
                if (trackingResult != null) {
                    textObject = trackingResult.getTrackingObject();
                }
                {
                    // The tracker gets an immutable copy, so it never shares the caller's bitmap;
                    // frame must be non-null in update, track and start-recording modes.
                    Bitmap frameImage = frame.getBitmap();
                    newImage = VisionImage.fromBitmap(frameImage.copy(frameImage.getConfig(), false));
                }
                break;
            case 1:
            case 2:
                Bitmap frameImage = frame.getBitmap();
                newImage = VisionImage.fromBitmap(frameImage.copy(frameImage.getConfig(), false));
                break;
            case 3:
            case 4:
                break;
            default:
                return 200;
        }
        int ret = trackingEngine.run(newImage, textObject, controlString, newTracking);
        // Every call, including those made from the OCR callbacks, replaces the feedback used by
        // the next setFrame.
        latestTrackerFeedback = newTracking;
        if (trackingResult != null) {
            // The caller's result object receives the new tracking result nested inside it.
            trackingResult.setTrackingResult(newTracking);
        }
        return ret;
    }

    private boolean needToOCRByTrackingState() {
        if (isOCRWorking) {
            return false;
        }
        // The tracker is waiting for, or already has, usable results in these three states; any
        // other state asks for OCR.
        switch (trackerState) {
            case WAITING_OCR_RESULT:
            case TRACKING_NO_RESULT_YET:
            case TRACKING_WORKING:
                return false;
            default:
                return true;
        }
    }

    private boolean isTimeThresholdAllowToOCR() {
        // The comparison is strict, so a frame at exactly the stored time is still refused.
        if (nextOCRTimeStamp < System.currentTimeMillis()) {
            return true;
        }
        Log.d(TAG, "ocr calling too frequent");
        return false;
    }

    /**
     * Decisions for the system on whether it should start OCR, or simply track
     * the old boxes.
     */
    public enum MovementDecision {
        /**
         * Do nothing
         */
        IDEL,
        /**
         * Track the old boxes
         */
        TRACK, 
        /**
         * Start OCR
         */
        OCR
    }
}

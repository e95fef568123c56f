/*
 * Accepts tracking commands as strings through run() and maps each one onto TrackingController.
 * For most commands it then fills the feedback object with the latest tracked text, whether that
 * text is available, and the tracker state. The controller is created in init() or lazily in
 * run(), and it is dropped on release so that the next command starts from a fresh one. Handled
 * commands return 0; -4 means the native library flag is off, and 201 means missing control info
 * or a missing input bitmap.
 */
package com.huawei.hms.mlkit.ocr.impl;

import android.graphics.Bitmap;
import android.util.Log;

import com.huawei.hms.mlkit.ocr.impl.datastructure.FrameInfo;
import com.huawei.hms.mlkit.ocr.impl.text.Text;
import com.huawei.hms.mlkit.ocr.impl.tracking.TrackerState;
import com.huawei.hms.mlkit.ocr.impl.tracking.TrackingResult;
import com.huawei.hms.mlkit.ocr.impl.utils.TrackingUtils;
import com.huawei.hms.mlkit.ocr.impl.utils.VisionImage;

public class TrackingEngine {
    private static final String TAG = TrackingEngine.class.getSimpleName();
    private static final String SO_PATH = "cv_lib_tracking.so";
    private static final String JNI_SO_NAME = "jni_tracking";
    private static final int ENGINE_VERSION = 1;
    private static boolean isLoadJniLib = true;

    private TrackingController trackingController = null;

    /**
     * Returns 0 when the native library flag is set, otherwise -4; a controller is created either
     * way.
     */
    public int init() {
        Log.i(TAG, "init is called");
        trackingController = new TrackingController();
        if (isLoadJniLib) {
            return 0;
        } else {
            return -4;
        }
    }

    public int prepare() {
        Log.i(TAG, "prepare is called!");

        return 0;
    }

    /**
     * Release and a failed detection update return without building feedback, while an unknown
     * command still gets feedback; feedback is written without a null check on both the release
     * path and the normal path.
     */
    public int run(VisionImage input, Text output, String controlInfo, TrackingResult feedback) {
        if (!isLoadJniLib) {
            Log.e(TAG, "jni lib is not correctly loaded!");
            return -4;
        }
        if (controlInfo == null) {
            Log.e(TAG, "tracking control info is null");
            return 201;
        }
        // Release sets the controller to null, so a command after a release gets a new one here.
        if (trackingController == null) {
            trackingController = new TrackingController();
        }
        if (controlInfo.equals("tracker_track")) {
            Log.d(TAG, "received image");
            if (input == null || input.getBitmap() == null) {
                Log.e(TAG, "input is null");
                return 201;
            }
            callTracking(input.getBitmap());
        } else if (controlInfo.equals("tracker_update_detect_result")) {
            Log.i(TAG, "tracker state: ocr tracking update detect result");
            if (input == null || input.getBitmap() == null) {
                Log.e(TAG, "input is null");
                return 201;
            }
            if (!updateDetectResultSuccess(input.getBitmap(), output, feedback)) {
                Log.d(TAG, "update detect result fail");
                return 0;
            }
        } else if (controlInfo.equals("tracker_start_recording_images")) {
            Log.i(TAG, "tracker state: ocr tracking start recording images");
            if (input == null || input.getBitmap() == null) {
                Log.e(TAG, "input is null");
                return 201;
            }
            Bitmap tmpBitmap = input.getBitmap();
            // Starting recording also passes this bitmap in as a frame, which fixes the image size
            // for later movement checks if this controller has not seen a frame before.
            trackingController.startRecordingImages();
            callTracking(tmpBitmap);
        } else if (controlInfo.equals("tracker_stop_recording")) {
            Log.i(TAG, "ocr tracking stop recording");
            trackingController.stopRecordingImages();
        } else if (controlInfo.equals("tracker_release")) {
            Log.i(TAG, "ocr tracking release");
            return releaseTrackingResources(feedback);
        } else {
            Log.e(TAG, "ocr tracking received an unknown commend");
        }

        feedback.setTrackingResult(buildFeedbackTrackingResult());
        return 0;
    }

    private int releaseTrackingResources(TrackingResult feedback) {
        Log.d(TAG, "release tracking resources");
        trackingController.release();
        trackingController = null;
        feedback.setResultAvailable(false);
        feedback.setTrackerState(TrackerState.WAITING_RECORDING_IMAGES);
        return 0;
    }

    /**
     * An empty detection result stops recording and releases the whole controller, so tracking has
     * to begin again on a new controller.
     */
    private boolean updateDetectResultSuccess(Bitmap input, Text detectText, TrackingResult feedback) {
        if (input == null) {
            Log.d(TAG, "received image null!");
            trackingController.stopRecordingImages();
            return false;
        }

        if (TrackingUtils.isTextEmpty(detectText)) {
            Log.e(TAG, "tracking get empty result");
            trackingController.stopRecordingImages();
            releaseTrackingResources(feedback);
            return false;
        }

        FrameInfo ocrImageResult = new FrameInfo(detectText, input);
        trackingController.updateDetectResult(ocrImageResult);
        return true;
    }

    private boolean callTracking(final Bitmap bitmapImage) {
        if (bitmapImage == null) {
            Log.e(TAG, "received image null!");
            return false;
        }
        trackingController.track(bitmapImage);
        return true;
    }



    /**
     * getTrackingResult() must run first because it refreshes both the availability flag and the
     * cached frame that getTrackerState() inspects.
     */
    private TrackingResult buildFeedbackTrackingResult() {
        TrackingResult feedbackResult = new TrackingResult();
        FrameInfo trackingResult = trackingController.getTrackingResult();
        boolean resultAvailable = trackingController.isTrackingResultAvailable();
        feedbackResult.setResultAvailable(resultAvailable);
        if (resultAvailable) {
            feedbackResult.setTrackingObject(trackingResult.toText());
        }
        TrackerState trackerState = trackingController.getTrackerState();
        Log.d(TAG, "tracker state: " + TrackerState.trackerStateToString(trackerState));
        feedbackResult.setTrackerState(trackerState);
        return feedbackResult;
    }

    public int getVersion() {
        return ENGINE_VERSION;
    }

    protected int unLoadModel() {
        return 0;
    }

}

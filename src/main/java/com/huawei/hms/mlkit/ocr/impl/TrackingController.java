/*
 * Connects the engine's commands to a TrackingLoop: it gates incoming bitmaps on a send flag,
 * forwards detection results to start tracking, and reads tracked frames back out. For each
 * tracked result it judges the tracker's health by comparing every tracked line rectangle with the
 * line's detected rectangle, then asks the loop about remaining coverage. Image dimensions are
 * taken from the first bitmap passed to track() and set the movement limits for all later checks.
 */
package com.huawei.hms.mlkit.ocr.impl;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;

import com.huawei.hms.mlkit.ocr.impl.datastructure.FrameInfo;
import com.huawei.hms.mlkit.ocr.impl.datastructure.OcrImage;
import com.huawei.hms.mlkit.ocr.impl.datastructure.OcrRotatedRect;
import com.huawei.hms.mlkit.ocr.impl.datastructure.OcrSize;
import com.huawei.hms.mlkit.ocr.impl.datastructure.OcrTextBlock;
import com.huawei.hms.mlkit.ocr.impl.datastructure.OcrTextLine;
import com.huawei.hms.mlkit.ocr.impl.exceptions.TrackingException;
import com.huawei.hms.mlkit.ocr.impl.tracking.TrackerState;

public class TrackingController {
    private static final String TAG = TrackingController.class.getSimpleName();
    private TrackingLoop trackingLoop = new TrackingLoop();
    private volatile boolean isRecordingImageStarted = false;
    private volatile boolean isOcrResultUpdated = false;
    private FrameInfo latestTrackedFrameInfo = null;
    /**
     * Cleared on the first call to track(); the image size is never read again after that.
     */
    private boolean isFirstImage = true;
    private int imageWidth = -1;
    private int imageHeight = -1;
    /**
     * Set by startRecordingImages() and cleared by release(); while false, track() drops bitmaps
     * and the state stays WAITING_RECORDING_IMAGES.
     */
    private volatile boolean sendImage = false;
    private volatile boolean isTrackingResultAvailable = false;

    public void release() {
        isRecordingImageStarted = false;
        sendImage = false;
        trackingLoop.stopFramesAccumulation();
        trackingLoop.shutdown();
    }

    public boolean startRecordingImages() {
        Log.d(TAG, "start recording image " + getCurrentResultID());
        isRecordingImageStarted = true;
        sendImage = true;
        trackingLoop.startFramesAccumulation();
        return true;
    }


    public void stopRecordingImages() {
        if (!isRecordingImageStarted) {
            return;
        }
        isRecordingImageStarted = false;
        trackingLoop.stopFramesAccumulation();
    }

    public boolean updateDetectResult(final FrameInfo imageResult) {
        Log.d(TAG, "get ocr result at image " + getCurrentResultID());
        // Recording stops here because the detection result becomes the tracker's seed; if
        // tracking fails to start, isOcrResultUpdated is left unchanged and false is returned.
        isRecordingImageStarted = false;
        try {
            trackingLoop.startTracking(imageResult);
            isOcrResultUpdated = true;
            return true;
        } catch (TrackingException e) {
            Log.d(TAG, "TrackingException caught!");
            return false;
        }
    }

    public boolean track(Bitmap img) {
        if (!sendImage) {
            Log.d(TAG, "image received, but tracking is not working");
            return false;
        }
        if (isFirstImage) {
            isFirstImage = false;
            imageWidth = img.getWidth();
            imageHeight = img.getHeight();
        }
        OcrImage ocrImage = new OcrImage(img);
        trackingLoop.addFrameToTrack(ocrImage);
        return true;
    }


    /**
     * Refreshes both the cached frame and the availability flag, so callers should call this
     * before isTrackingResultAvailable() or getTrackerState().
     */
    public FrameInfo getTrackingResult() {
        latestTrackedFrameInfo = trackingLoop.getFrameOut();
        if (latestTrackedFrameInfo != null) {
            OcrRotatedRect[] rotatedRects = latestTrackedFrameInfo.getRotatedRects();
            if (rotatedRects == null) {
                Log.d(TAG, "OcrRotatedRect" + getCurrentResultID() + " is null");
                isTrackingResultAvailable = false;
            } else if (rotatedRects.length > 0) {
                isTrackingResultAvailable = true;
            } else {
                Log.d(TAG, "OcrRotatedRect " + getCurrentResultID() + " is zero");
                isTrackingResultAvailable = false;
            }
        } else {
            Log.d(TAG, "feedback " + getCurrentResultID() + " is null");
            isTrackingResultAvailable = false;
        }
        return latestTrackedFrameInfo;
    }

    public boolean isTrackingResultAvailable() {
        return isTrackingResultAvailable;
    }

    /**
     * The checks run in a fixed order: images not being sent, no detection result yet, no tracked
     * frame yet, then the geometric checks on the cached frame.
     */
    public TrackerState getTrackerState() {

        if (!sendImage) {
            return TrackerState.WAITING_RECORDING_IMAGES;
        }

        if (!isOcrResultUpdated) {
            return TrackerState.WAITING_OCR_RESULT;
        }

        if (latestTrackedFrameInfo == null) {
            return TrackerState.TRACKING_NO_RESULT_YET;
        }

        TrackerState trackerState = checkTracking(latestTrackedFrameInfo);
        return trackerState;
    }

    private TrackerState checkTracking(FrameInfo imageTrackingResult) {

        boolean isVariationWithinThreshold = checkTrackingVariationRate(imageTrackingResult);

        if (!isVariationWithinThreshold) {
            Log.d(TAG, "image" + getCurrentResultID() + " checkTrackingVariationRate failed");
            return TrackerState.TRACKING_RESULT_BBOX_SIGNIFICANT_VARIATION;
        }

        if (trackingLoop.hasInsufficientCoverage()) {
            Log.w(TAG, "image" + getCurrentResultID() + " hasInsufficientCoverage");
            return TrackerState.TRACKING_RESULT_BBOX_MOVE_OUT_OF_SIGHT_LOT;
        }

        return TrackerState.TRACKING_WORKING;

    }

    /**
     * Returns true when at least half of the tracked lines stay within the limits of
     * checkTextLineSignificantVariation, and also when there are no tracked locations. With 4
     * tracked lines of which 2 pass, 2 >= 4 * 0.5 holds and the result is true; with only 1
     * passing it is false.
     */
    private boolean checkTrackingVariationRate(FrameInfo imageTrackingResult) {
        boolean isMovedToMuchFinally = true;
        if (imageTrackingResult.getTrackedLocations() != null) {
            OcrTextBlock ocrTextBlock = imageTrackingResult.getTextBlock();
            OcrTextLine[] textLines = ocrTextBlock.getTextLines();
            int moveAmount = 0;
            int boxNum = imageTrackingResult.getTrackedLocations().length;
            for (int i = 0; i < boxNum; i++) {
                // Tracked locations are paired with text lines by index, so the block needs at
                // least as many lines as there are tracked locations.
                OcrTextLine ocrTextline = textLines[i];
                OcrRotatedRect minAreaRect = ocrTextline.getMinAreaRect();
                boolean isMoveToMuch = checkTextLineSignificantVariation(imageTrackingResult.getTrackedLocations()[i], minAreaRect);
                if (!isMoveToMuch) {
                    moveAmount++;
                }
            }
            isMovedToMuchFinally &= moveAmount >= (double) imageTrackingResult.getTrackedLocations().length * 0.5;
            if (isMovedToMuchFinally) {
                Log.d(TAG, "image " + getCurrentResultID() + " moved a lot");
            }
        } else {
            Log.e(TAG, "image " + getCurrentResultID() + " have null trackedLocations");
        }
        return isMovedToMuchFinally;
    }


    /**
     * Returns true when a line has changed too much: its centre moved more than a quarter of the
     * longer image side on either axis, or its width or height changed by more than a factor of
     * 2.4 either way (0.41666… is 1 / 2.4). For a 1280x720 image the limit is 320 pixels, so a
     * shift of 321 on x fails.
     */
    private boolean checkTextLineSignificantVariation(OcrRotatedRect currentLocation, OcrRotatedRect startLocation) {
        PointF startPoint = startLocation.center;
        PointF currentPoint = currentLocation.center;
        int max = imageWidth <= imageHeight ? imageHeight : imageWidth;
        int maxXMove = (int) (max * 0.25);
        float currentStartXMove = Math.abs(startPoint.x - currentPoint.x);
        if (currentStartXMove > maxXMove) {
            Log.d(TAG, "x moves more than: " + maxXMove);
            return true;
        }

        int maxYMove = (int) (max * 0.25);
        float currentStartYMove = Math.abs(startPoint.y - currentPoint.y);
        if (currentStartYMove > maxYMove) {
            Log.d(TAG, "y moves more than: " + maxYMove);
            return true;
        }

        OcrSize size0 = startLocation.size;
        OcrSize size1 = currentLocation.size;
        // A zero current width or height counts as too much change, which also keeps the ratio
        // below from dividing by zero.
        if (size1.width == 0) {
            return true;
        } else {
            double widthRatio = size0.width / size1.width;
            if (widthRatio > 2.4 || widthRatio < 0.4166666666666667) {
                return true;
            }
        }
        if (size1.height == 0) {
            return true;
        } else {
            double heightRatio = size0.height / size1.height;
            if (heightRatio > 2.4 || heightRatio < 0.4166666666666667) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns -1 when there is no output frame or it has no image; the value is only used in log
     * messages.
     */
    private long getCurrentResultID() {
        FrameInfo lastResult = trackingLoop.getFrameOut();
        if (lastResult == null) {
            return -1;
        } else if (lastResult.getOcrImage() == null) {
            return -1;
        }
        return trackingLoop.getFrameOut().getOcrImage().getImageID();
    }
}

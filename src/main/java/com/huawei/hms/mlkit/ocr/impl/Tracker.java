/*
 * Drives one native text tracker that is seeded from a detected frame and then follows those text
 * lines through later frames. Each track() call starts the native tracker if it is not live,
 * blocks on the shared frame buffer for the next image, and feeds that image's half-size bitmap to
 * the native update. It then writes the resulting line rectangles and scores back into the buffer
 * as a new FrameInfo. A monitor keeps tracking and shutdown apart. Two volatile flags let shutdown
 * stop further tracking and, if a tracking call is waiting on an empty buffer, push a frame in to
 * wake it.
 */
package com.huawei.hms.mlkit.ocr.impl;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;

import com.huawei.hms.mlkit.ocr.impl.datastructure.FrameInfo;
import com.huawei.hms.mlkit.ocr.impl.datastructure.OcrImage;
import com.huawei.hms.mlkit.ocr.impl.datastructure.OcrRotatedRect;
import com.huawei.hms.mlkit.ocr.impl.datastructure.OcrTextBlock;
import com.huawei.hms.mlkit.ocr.impl.datastructure.OcrTextElement;
import com.huawei.hms.mlkit.ocr.impl.datastructure.OcrTextLine;
import com.huawei.hms.mlkit.ocr.impl.datastructure.TrackingFrameBuffer;
import com.huawei.hms.mlkit.ocr.impl.exceptions.TrackingException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps one native tracker seeded from a single detected frame. The initial image's use count is
 * raised in the constructor (and again when a stopped tracker restarts) and lowered in stop() or
 * when native initialization fails.
 */
class Tracker {
    private static final String TAG = Tracker.class.getSimpleName();
    private final TrackingFrameBuffer trackingFrameBuffer;
    /**
     * A negative value means there is no live native tracker: -1 before start(), -2 after stop()
     * or a failed start().
     * Either value makes the next track() call start().
     */
    private long nativeTrackerAddress = -1L;
    private final NativeTracker nativeTracker;
    private final FrameInfo initialFrameInfo;
    /**
     * Holds the frame currently being processed; it is cleared before a new frame is taken and
     * again after the update, so it is null between calls.
     */
    private AtomicReference<OcrImage> ocrImageAtomic = new AtomicReference<>();
    private boolean isTrackingFailure = false;

    private final Object monitor = new Object();
    /**
     * Set just before track() may wait on the frame buffer and cleared once an image arrives;
     * shutdown() reads it to decide whether a waiting call needs a frame to wake up.
     */
    private volatile boolean isBlockedByTakingImage=false;
    /**
     * Once set by shutdown() or setBlockTakeImage(), every later track() call returns true at once
     * without touching the buffer or the native tracker; no method of this class clears it.
     */
    private volatile boolean setBlock=false;
    Tracker(FrameInfo initialFrameInfo, TrackingFrameBuffer trackingFrameBuffer) {
        Log.d(TAG, "image " + initialFrameInfo.getOcrImage().getImageID() + " is used as initial Frame");
        // Raises the initial image's use count so it stays held while it seeds the tracker; stop()
        // and a failed start() lower it again.
        initialFrameInfo.getOcrImage().addUsedCounter();
        this.initialFrameInfo = initialFrameInfo;
        this.trackingFrameBuffer = trackingFrameBuffer;
        nativeTracker = new NativeTracker();
    }


    /**
     * Returns the native address itself, so a negative value (-1 or -2) means there is no live
     * tracker.
     */
    public long getTrackerID() {
        return nativeTrackerAddress;
    }

    /**
     * Returns false only when no image could be taken, after stopping the tracker; a
     * TrackingException from start() propagates to the caller, and every other path, including a
     * blocked call, returns true.
     */
    public boolean track() throws TrackingException {
        if(setBlock==true){
            Log.d(TAG,"track is blocked by swap");
            return true;
        }
        // Marked before entering the monitor so a concurrent shutdown() can see that this call may
        // soon block in getImage() while holding the monitor.
        isBlockedByTakingImage=true;
        synchronized (monitor) {
            if (nativeTrackerAddress < 0) {
                Log.d(TAG, "Tracker: start()");
                // After stop() the use count was already lowered, so a restart raises it again to
                // keep raises and lowers paired; a fresh tracker (-1) was already counted in the
                // constructor.
                if (nativeTrackerAddress == -2L) {
                    initialFrameInfo.getOcrImage().addUsedCounter();
                }
                start();
            }

            ocrImageAtomic.set(null);
            OcrImage image = null;
            try {
                // Blocks until a frame is available; an interruption leaves image null, which
                // takes the stop path below.
                image = trackingFrameBuffer.getImage();
                isBlockedByTakingImage = false;
            } catch (InterruptedException e) {
                Log.e(TAG, "Tracker was interrupted");
            }
            ocrImageAtomic.set(image);
            if (ocrImageAtomic.get() == null) {
                Log.e(TAG, "ocrImageAtomic.get() is null");
                stop();
                return false;
            } else {
                long startTrackingTimestamp = System.currentTimeMillis();
                Objects.requireNonNull(initialFrameInfo);
                // A frame whose size differs from the initial frame is consumed without producing
                // a result.
                if (ocrImageAtomic.get().getHeight() != initialFrameInfo.getOcrImage().getHeight()
                        || ocrImageAtomic.get().getWidth() != initialFrameInfo.getOcrImage().getWidth()) {

                } else {

                    Bitmap halfSizeBitmap = ocrImageAtomic.get().getHalfSizeBitmap();

                    // The native update works on the half-size bitmap, matching how start() seeded
                    // the tracker, and returns rectangle data followed by scores.
                    float[] trackResultArray = nativeTracker.updateTracker(nativeTrackerAddress, halfSizeBitmap);

                    OcrTextBlock lastTrackBlock = initialFrameInfo.getTextBlock();
                    // Each text line takes five floats of rectangle data at the front of the
                    // result, and the rest are feedback scores; with 3 lines, floats 0 to 14 are
                    // rectangles and anything from index 15 on is scores.
                    final int twiceRectsWidth = lastTrackBlock.getTextLines().length * 5;
                    float[] flattenedTmpAreaRects = Arrays.copyOfRange(trackResultArray, 0, twiceRectsWidth);
                    float[] floatsFeedbackScore = Arrays.copyOfRange(trackResultArray, twiceRectsWidth, trackResultArray.length);
                    OcrRotatedRect[] rotatedRects1 = new OcrRotatedRect[flattenedTmpAreaRects.length / 5];
                    for (int i = 0; i < rotatedRects1.length; i++) {
                        rotatedRects1[i] = new OcrRotatedRect(Arrays.copyOfRange(flattenedTmpAreaRects, i * 5, i * 5 + 5));
                    }
                    // Doubles the rectangles to map them from half-size coordinates back to the
                    // full image, undoing the 0.5 scale applied in start().
                    OcrRotatedRect[] rotatedRects2 = GeometryUtils.scaleFlattenedRects(flattenedTmpAreaRects, 2.0f);
                    generateFrameInfo(ocrImageAtomic.get(), lastTrackBlock, rotatedRects2, floatsFeedbackScore);
                }
                ocrImageAtomic.set(null);
                long cur = System.currentTimeMillis();
                Log.d(TAG, String.format(Locale.ENGLISH, "PerfMarker_Tracking_End, %d, ms", cur - startTrackingTimestamp));
                return true;
            }
        }

    }


    public void shutdown() {
        Log.d(TAG, "Tracker ID :" + nativeTrackerAddress + " shutdown is called");
        shutdown(initialFrameInfo);
    }


    /**
     * Blocks further tracking first; then, if a tracking call is waiting on an empty buffer, adds
     * the reference frame's image so getImage() returns and that call leaves the monitor. Only
     * after that can the monitor be taken here to stop the native tracker.
     */
    public void shutdown(FrameInfo referenceFrame) {
        setBlock=true;
        if(isBlockedByTakingImage==true&&trackingFrameBuffer.getQueueSize()==0){
            Log.d(TAG, "HwHiAIEngine_OcrImage: image " + referenceFrame.getOcrImage().getImageID() + " is used to break lock "+nativeTrackerAddress);
            addFrame(referenceFrame.getOcrImage());
        }
        synchronized (monitor) {
            if (nativeTrackerAddress >= 0) {
                Log.d(TAG, "Tracker ID :" + nativeTrackerAddress + " calling shutdown!");
                stop();
            }
        }
    }

    public boolean isBlockedByTakingImage() {
        return isBlockedByTakingImage;
    }

    public void setBlockTakeImage() {
        setBlock=true;
    }

    public int getQueueSize() {
        return trackingFrameBuffer.getQueueSize();
    }

    public void addFrame(OcrImage ocrImage) {
        trackingFrameBuffer.addFrame(ocrImage);
    }


    public FrameInfo getFrameOut() {
        return trackingFrameBuffer.getResult();
    }

    /**
     * Reports insufficient coverage when the engine's coverage value for this tracker's address is
     * below 0.35, so 0.3 counts as insufficient but 0.35 does not.
     */
    public boolean hasInsufficientCoverage() {
        double coverageLeft = FocusShootOCREngine.getCoverageLeft(nativeTrackerAddress);
        return coverageLeft < 0.35;
    }


    private void generateFrameInfo(final OcrImage ocrImage, OcrTextBlock textBlock,
                                   OcrRotatedRect[] leftdOcrRotatedRects, float[] floatsFeedbackScore) {

        // Results are handed over through the frame buffer, which getFrameOut() reads.
        trackingFrameBuffer.setResult(new FrameInfo(ocrImage, textBlock, leftdOcrRotatedRects, floatsFeedbackScore));

    }


    /**
     * Seeds the native tracker from the half-size initial bitmap, the block's minimum-area
     * rectangles halved to match it, and a flat list of element corner points.
     */
    private void start() throws TrackingException {
        Bitmap initBitmap = initialFrameInfo.getOcrImage().getHalfSizeBitmap();
        OcrTextBlock initOcrTextBlock = initialFrameInfo.getTextBlock();
        Objects.requireNonNull(initOcrTextBlock);
        OcrRotatedRect[] initialMinAreaRect = GeometryUtils.scaleAllRects(initOcrTextBlock.getMinAreaRects(), 0.5f);
        ArrayList<Float> initialFeature = new ArrayList<>();
        float[] flattenedMinAreaRect = GeometryUtils.rotatedRectsToFlat(initialMinAreaRect);
        OcrTextLine[] textLines = initOcrTextBlock.getTextLines();
        // Each corner point adds an x and then a y, so two elements with four corners each give 16
        // floats.
        for (OcrTextLine ocrTextLine : textLines) {
            for (OcrTextElement element : ocrTextLine.getElements()) {
                for (PointF cornerPoint : element.getCornerPoints()) {
                    initialFeature.add(cornerPoint.x);
                    initialFeature.add(cornerPoint.y);
                }
            }
        }
        float[] floatinitialFeature = new float[initialFeature.size()];

        for (int i = 0; i < initialFeature.size(); ++i) {
            floatinitialFeature[i] = initialFeature.get(i);
        }
        Log.e(TAG, "track word locations is " + floatinitialFeature.length);
        Log.d(TAG, "Tracking calling native function!");
        nativeTrackerAddress = nativeTracker.initializeTracker(initBitmap, flattenedMinAreaRect, floatinitialFeature);
        Log.d(TAG, "Tracking calling native function returned!" + nativeTrackerAddress);
        // On failure the use count raised for this start is lowered and the address becomes -2, so
        // the next track() raises the count again before retrying.
        if (nativeTrackerAddress < 0) {
            initialFrameInfo.getOcrImage().reduceUsedCounter();
            nativeTrackerAddress = -2L;
            throw new TrackingException("Failed to initialized tracker");
        }

    }

    /**
     * Acts only on a live tracker, so repeated calls and calls after a failed start do nothing; it
     * releases the buffer's frames and the initial image's count before freeing the native
     * tracker.
     */
    private void stop() {
        if (nativeTrackerAddress >= 0) {
            Log.d(TAG, "calling releaseAll " + nativeTrackerAddress);
            this.trackingFrameBuffer.releaseAll();
            Log.d(TAG, "image " + initialFrameInfo.getOcrImage().getImageID() + "no longer as init frame. calling releaseTracker " + nativeTrackerAddress);
            initialFrameInfo.getOcrImage().reduceUsedCounter();
            nativeTracker.releaseTracker(nativeTrackerAddress);
            nativeTrackerAddress = -2L;
        }

    }

    public boolean getTrackingFailure() {
        return isTrackingFailure;
    }

    public void setTrackingFailure(boolean isTrackingFailure) {
        this.isTrackingFailure = isTrackingFailure;
    }
}

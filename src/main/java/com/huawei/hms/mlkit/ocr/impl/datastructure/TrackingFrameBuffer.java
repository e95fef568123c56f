package com.huawei.hms.mlkit.ocr.impl.datastructure;

import android.util.Log;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

/***************************************************************
 *                   TrackingFrameBuffer
 *
 *               frameSet -> after frame add into frameQueue, frameSet will add.
 *                           after frame remove from frameQueue, frameSet will remove.
 *                           when need check frame if in queue, we can use it.
 *
 *               When the queue is full, the queued frame whose removal leaves the smallest
 *               gap between its neighbours (last tracked frame, queued frames, latest frame)
 *               is dropped to make room for the new frame.
 *
 *               getMinIntervalElementIndexFromArray -> get array element which has min step.
 *
 */
public class TrackingFrameBuffer {
    // buffer capacity
    public static final int QUEUE_CAPACITY = 10;

    // init frame number
    private long lastTrackingFrameNumber = -1;
    /**
     * Both numbers start at -1; addFrame sets lastTrackingFrameNumber to the first frame's ID so
     * drop scoring has a left neighbour.
     */
    private long latestFrameNumber = -1;

    // latest result
    private AtomicReference<FrameInfo> frameOut = new AtomicReference<FrameInfo>();
    private LinkedBlockingQueue<OcrImage> frameQueue;
    /**
     * Mirrors frameQueue by image ID: an ID is put only after a successful offer and dropped on
     * take or removal.
     */
    private ConcurrentHashMap<Long, Boolean> frameSet = new ConcurrentHashMap<>();


    private static final String TAG = TrackingFrameBuffer.class.getSimpleName();
    private static final int EXTERNAL_LENGTH = 3;
    private static final int LATEST_FRAME_OFFSET = 2;
    private static final int NEXT_LATEST_FRAME_OFFSET = 1;
    /**
     * Starting minimum for scoring: if every gap is at least this large, the oldest queued frame
     * is chosen.
     */
    private static final long MAX_INTERVAL = 10000000;

    public TrackingFrameBuffer() {
        frameQueue = new LinkedBlockingQueue<>(QUEUE_CAPACITY);
    }

    /**
     * Blocks until a frame is queued. The counter taken in addFrame is kept, and this frame's ID
     * becomes the left neighbour for drop scoring.
     */
    public OcrImage getImage() throws InterruptedException {
        OcrImage ocrImage = frameQueue.take();

        frameSet.remove(ocrImage.getImageID());
        lastTrackingFrameNumber = ocrImage.getImageID();
        return ocrImage;
    }

    public FrameInfo getResult() {
        return frameOut.get();
    }

    public void setResult(FrameInfo frameInfo) {
        // getAndSet swaps atomically, so each replaced result is released once even across
        // threads.
        FrameInfo previousFrameResult = frameOut.getAndSet(frameInfo);
        if (previousFrameResult != null) {
            Log.d(TAG, "image " + previousFrameResult.getOcrImage().getImageID()
                    + " no longer used as result!");
            previousFrameResult.getOcrImage().reduceUsedCounter();
        }
    }

    public void addFrame(OcrImage ocrImage) {
        // Counted first so the queue holds a reference; each path that doesn't queue the frame
        // undoes this with reduceUsedCounterNoRelease.
        ocrImage.addUsedCounter();

        // init first frame number
        if (lastTrackingFrameNumber < 0) {
            lastTrackingFrameNumber = ocrImage.getImageID();
        }

        // record the latest frame num
        latestFrameNumber = ocrImage.getImageID();

        // first try to add frame into frameQueue. If false is returned, the frame queue has
        // reached max capacity. offer() does not block, so the queue lock is not held for long.
        if (!frameQueue.offer(ocrImage)) {

            // get the array element which has min step.
            int indexToRemove = getMinIntervalElementIndexFromQueue();
            // An index equal to the queue size means the incoming frame itself scored lowest;
            // nothing is removed and it is dropped.
            if (indexToRemove >= 0 && indexToRemove < QUEUE_CAPACITY) {

                // remove frame from frames set and frames pool
                removeElementByIndexFromQueue(indexToRemove);

                // re-try add again.
                if (!frameQueue.offer(ocrImage)) {

                    // re-try false. Restore the used counter to its state before
                    // addUsedCounter() was called.
                    ocrImage.reduceUsedCounterNoRelease();

                    Log.e(TAG, "frameQueue.offer false.");
                } else {
                    frameSet.put(ocrImage.getImageID(), true);
                }
            } else {

                // no element to remove. Restore the used counter to its state before
                // addUsedCounter() was called.
                ocrImage.reduceUsedCounterNoRelease();
            }
        } else {
            frameSet.put(ocrImage.getImageID(), true);
        }
    }

    private int getMinIntervalElementIndexFromQueue() {
        // Layout: [lastTracking, queued IDs in order, latest, latest + 1], so a full queue gives
        // 13 entries.
        int elementsLength = frameQueue.size() + EXTERNAL_LENGTH;
        long[] elements = new long[elementsLength];
        // set the first frame number
        elements[0] = lastTrackingFrameNumber;

        // set the last 2 frame number, because last frame number is not in the queue
        elements[elements.length - LATEST_FRAME_OFFSET] = latestFrameNumber;
        elements[elements.length - NEXT_LATEST_FRAME_OFFSET] = latestFrameNumber + 1;

        // sequential set frame number into the middle elements
        int elementsPos = 1;
        Iterator<OcrImage> it = frameQueue.iterator();
        while (it.hasNext()) {
            elements[elementsPos++] = it.next().getImageID();
        }

        // Position 0 is the last tracked frame, so subtract 1 to get a queue position.
        return getMinIntervalElementIndexFromArray(elements) - 1;
    }

    private int getMinIntervalElementIndexFromArray(long[] frameNums) {
        int positionIndex = 1;
        long minInterval = MAX_INTERVAL;

        // Scores each entry by the gap between its neighbours, from the latest frame down. For
        // neighbours 4, 5, 7 the middle scores 3. Strict < keeps the later entry on ties: for IDs
        // 0..12 every gap is 2, so the latest frame is picked.
        for (int i = frameNums.length - LATEST_FRAME_OFFSET; i > 0; i--) {
            long valueInterval = frameNums[i + 1] - frameNums[i - 1];
            if (valueInterval < minInterval) {
                minInterval = valueInterval;
                positionIndex = i;
            }
        }

        return positionIndex;
    }

    private void removeElementByIndexFromQueue(int indexToRemove) {
        int index = 0;
        Iterator<OcrImage> it = frameQueue.iterator();
        while (it.hasNext()) {
            if (indexToRemove == index) {

                // remove frame from frameQueue and frameSet
                OcrImage ocrImage = it.next();
                // reduceUsedCounter then releases the reference the queue held.
                if (frameQueue.remove(ocrImage)) {
                    frameSet.remove(ocrImage.getImageID());

                    ocrImage.reduceUsedCounter();
                }

                return;
            } else {
                index++;
                it.next();
            }
        }
    }

    public int getQueueSize() {
        return frameQueue.size();
    }

    /**
     * release all frame buffer and result buffer
     */
    public void releaseAll() {
        releaseResult();
        releaseBuffer();
    }

    /**
     * release all frame buffer
     */
    public void releaseBuffer() {
        int size = frameQueue.size();
        for (int index = 0; index < size; index++) {
            try {
                frameQueue.take().reduceUsedCounter();
            } catch (InterruptedException e) {
                Log.e(TAG, "error while releasing frameQueue");
            }
        }
        // After this the buffer can't be reused; methods touching frameQueue would throw
        // NullPointerException.
        frameQueue = null;
    }

    /**
     * release result buffer
     */
    public void releaseResult() {
        FrameInfo frameInfo = frameOut.get();
        if (frameInfo == null) {
            return;
        }
        if (frameInfo.getOcrImage() == null) {
            return;
        }
        frameInfo.getOcrImage().reduceUsedCounter();
    }
}

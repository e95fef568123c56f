/*
 * Wraps a frame bitmap together with a half-size copy made on first request, a process-wide id and
 * a count of the buffers holding the frame. Holders call addUsedCounter when they keep the image
 * and reduceUsedCounter when they drop it; when the count drops back to zero, both bitmaps are
 * recycled. checkCanRelease frees the image at once when no holder took it, which is what
 * TrackingWorkflow.addFrameToTrack does after offering the image to its buffers. Reading a bitmap
 * after release returns a fresh blank bitmap of the recorded size, not null.
 */
package com.huawei.hms.mlkit.ocr.impl.datastructure;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.huawei.hms.mlkit.ocr.impl.Orientation;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * bitmap container, it has the full resolution bitmap and the half resolution bitmap.
 * Importantly, when the bitmap does not need, it should be released, to reduce the memory using.
 *
 */
public class OcrImage {

    private static final String TAG = OcrImage.class.getSimpleName();

    private static final float HALF_SCALE = 0.5f;

    /**
     * Shared by all instances and bumped while locked on the class in the constructor, so
     * concurrent constructions get distinct ids. The first id handed out is 0.
     */
    private static int imageIDGenerater = 0;
    private long imageID;
    private final int width;
    private final int height;

    /**
     * The number of buffers currently holding this image. It is atomic because images are added
     * and dropped under different callers.
     */
    private AtomicInteger bufferedTimes = new AtomicInteger(0);
    private AtomicReference<Bitmap> frameBmpAtomic = new AtomicReference<>();
    private AtomicReference<byte[]> frameDataAtomic = new AtomicReference<>();
    private AtomicReference<Bitmap> frameHalfSizeBmpAtomic = new AtomicReference<>();

    private volatile boolean released;

    private volatile boolean releasedHalfSize;

    private Orientation orientation = Orientation.ROTATE_0;

    private String inputLanguage = null;

    /**
     * Width and height are taken here, so they stay available after the bitmap is recycled.
     */
    public OcrImage(Bitmap bmp) {
        Objects.requireNonNull(bmp);
        this.width = bmp.getWidth();
        this.height = bmp.getHeight();
        frameBmpAtomic.set(bmp);
        synchronized (OcrImage.class) {
            this.imageID = imageIDGenerater++;
        }
        Log.d(TAG, "image " + imageID + " is created!");
    }

    /**
     * Add the times of ocr image used
     *
     * @return the times used
     */
    public int addUsedCounter() {
        // getAndIncrement returns the old value, so the increment yields the new count: from 0 the
        // method returns 1.
        int timesUsed = bufferedTimes.getAndIncrement();
        ++timesUsed;
        Log.d(TAG, "image " + imageID + " current useage " + timesUsed + " is now add to a buffer!");
        return timesUsed;
    }

    /**
     * Reduce the times of ocr image used without releasing
     */
    public void reduceUsedCounterNoRelease() {
        // Here the count may reach zero without freeing anything. The image then stays alive until
        // a later checkCanRelease finds the count at zero.
        int timesUsed = bufferedTimes.decrementAndGet();
        Log.d(TAG, "image " + imageID + " current useage " + timesUsed + " is not accept by a buffer, current moment will not release");
    }

    /**
     * Reduce the times of ocr image used
     */
    public void reduceUsedCounter() {
        // Only an exact drop to zero releases the image. A negative count only logs, and the
        // released flags stop any bitmap from being recycled twice.
        int timesUsed = bufferedTimes.decrementAndGet();
        if (timesUsed == 0) {
            Log.d(TAG, "image " + imageID + " current useage " + timesUsed + " is now releaseing!");
            release();
        } else if (timesUsed < 0) {
            Log.e(TAG, "image " + imageID + " current useage " + timesUsed + " is now releaseing! release again!");
        } else {
            Log.d(TAG, "image " + imageID + " current useage " + timesUsed + " reduced use by one");
        }
    }

    /**
     * Check if it can be released
     */
    public void checkCanRelease() {
        // When no buffer holds the image, it is released now.
        if (bufferedTimes.get() == 0) {
            Log.d(TAG, "image " + imageID + " is now releaseing! due to direct no need to buffer");
            release();
        }
    }

    public Orientation getOrientation() {
        return orientation;
    }

    /**
     * Get the half size bitmap
     *
     * @return half size bitmap
     */
    public Bitmap getHalfSizeBitmap() {
        // The half-size copy is made on first use by scaling the full bitmap by 0.5 with
        // filtering, so 640x480 gives 320x240. If the source has a zero dimension, no copy is made
        // and null is returned.
        checkIfReleasedHalfSize();
        if (frameHalfSizeBmpAtomic.get() == null) {
            Bitmap originalBitmap = getBitmap();
            if (originalBitmap.getWidth() > 0 && originalBitmap.getHeight() > 0) {
                Matrix matrix = new Matrix();
                matrix.postScale(HALF_SCALE, HALF_SCALE);
                originalBitmap = Bitmap.createBitmap(
                        originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
                frameHalfSizeBmpAtomic.set(originalBitmap);
            }
        }
        return frameHalfSizeBmpAtomic.get();
    }

    /**
     * Get the full size bitmap directly, do not use the data to convert.
     *
     * @return full size bitmap
     */
    public Bitmap getBitmap() {
        checkIfReleased();
        if (null == frameBmpAtomic.get()) {
            Log.d(TAG, "Get full sized bitmap failed!");
        }
        return frameBmpAtomic.get();
    }

    /**
     * Frees both resolutions. Each half is guarded by its own flag, so calling this again does
     * nothing.
     */
    private void release() {
        releaseFullSize();
        releaseHalfSize();
    }

    /**
     * Release full bitmap
     */
    public void releaseFullSize() {
        // The released flag makes repeated calls no-ops. It is set even when no bitmap was held.
        if (!released) {
            if (null != frameBmpAtomic.get()) {
                frameBmpAtomic.get().recycle();
                frameBmpAtomic.set(null);
            }
            released = true;
            Log.d(TAG, "OcrImage Mat released id is = " + imageID);
        }
    }

    /**
     * Release half bitmap
     */
    public void releaseHalfSize() {
        if (!releasedHalfSize) {
            if (null != frameHalfSizeBmpAtomic.get()) {
                frameHalfSizeBmpAtomic.get().recycle();
                frameHalfSizeBmpAtomic.set(null);
            }
            releasedHalfSize = true;
            Log.v(TAG, "OcrImage Mat half size released id is = " + imageID);
        }
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isReleasedHalfSize() {
        return releasedHalfSize;
    }

    public long getImageID() {
        return imageID;
    }

    /**
     * After a release, a blank ARGB_8888 bitmap of the original size is installed and the flag is
     * cleared, so getBitmap never hands back a recycled bitmap.
     */
    private void checkIfReleased() {
        if (released) {
            Log.e(TAG, "Attempting to access released Mat of OcrImage id is = " + imageID);
            Bitmap mat = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frameBmpAtomic.set(mat);
            released = false;
        }
    }

    /**
     * The blank half-size replacement truncates odd sizes: a width of 641 gives 320.
     */
    private void checkIfReleasedHalfSize() {
        if (releasedHalfSize) {
            Log.e(TAG, "Attempting to access released half size Mat of OcrImage:" + imageID);
            Bitmap mat = Bitmap.createBitmap(
                    (int) (width * HALF_SCALE), (int) (height * HALF_SCALE), Bitmap.Config.ARGB_8888);
            frameHalfSizeBmpAtomic.set(mat);
            releasedHalfSize = false;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

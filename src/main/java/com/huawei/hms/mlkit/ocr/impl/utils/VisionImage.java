/*
 * Wraps an input image given as a Bitmap, a byte array or a ByteBuffer, the last two with
 * metadata, and produces a Bitmap on demand. The factory methods reject a null source with
 * NullPointerException, and each constructor sets only one source field. getBitmap returns a
 * stored bitmap directly; otherwise it decodes NV21 bytes, preferring the array over the buffer,
 * and returns null when the metadata is missing, has a zero width or height, or names another
 * format.
 */
package com.huawei.hms.mlkit.ocr.impl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class VisionImage {
    private static final String TAG = "VisionImage";
    private Bitmap mBitmap;
    private ByteBuffer mByteBuffer;
    private byte[] mBytes;
    private VisionImageMetadata mMetadata;

    private VisionImage(ByteBuffer byteBuffer, VisionImageMetadata metadata) {
        mByteBuffer = byteBuffer;
        mMetadata = metadata;
    }

    private VisionImage(byte[] bytes, VisionImageMetadata metadata) {
        mBytes = bytes;
        mMetadata = metadata;
    }

    private VisionImage(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public static VisionImage fromByteBuffer(ByteBuffer byteBuffer, VisionImageMetadata metadata) {
        if (byteBuffer == null) {
            throw (new NullPointerException());
        }
        return new VisionImage(byteBuffer, metadata);
    }

    public static VisionImage fromByteArray(byte[] bytes, VisionImageMetadata metadata) {
        if (bytes == null) {
            throw (new NullPointerException());
        }
        return new VisionImage(bytes, metadata);
    }

    public static VisionImage fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw (new NullPointerException());
        }
        return new VisionImage(bitmap);
    }

    /**
     * Decodes the content at the URI through the content resolver; a missing file surfaces as
     * NullPointerException, and the finally block closes the stream whenever it was opened.
     */
    public static VisionImage fromFilePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            throw (new NullPointerException());
        }
        Bitmap bitmap;
        InputStream bitmapStream = null;
        try {
            bitmapStream = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(bitmapStream);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "file not found");
            throw new NullPointerException();
        } finally {
            if (bitmapStream != null) {
                try {
                    bitmapStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "close bitmap stream failed!");
                }
            }
        }
        return new VisionImage(bitmap);
    }

    /**
     * Each call without a stored bitmap decodes again, because the decoded result is not cached.
     */
    public Bitmap getBitmap() {
        if (this.mBitmap != null) {
            return this.mBitmap;
        }
        return getBitmapFromBytes();
    }

    public ByteBuffer getByteBuffer() {
        return this.mByteBuffer;
    }

    public byte[] getByteArray() {
        return this.mBytes;
    }

    public VisionImageMetadata getMetadata() {
        return this.mMetadata;
    }

    private boolean checkMetadata() {
        if (mMetadata == null || mMetadata.getHeight() == 0 || mMetadata.getWidth() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns null rather than throwing in each unsupported case, so callers of getBitmap must
     * check for null.
     */
    private Bitmap getBitmapFromBytes() {
        if (!checkMetadata()) {
            return null;
        }
        if (mMetadata.getFormat() != ImageFormat.NV21) {
            return null;
        }
        // A non-empty array is used even when a buffer is also present.
        if (mBytes != null && mBytes.length != 0) {
            return BitmapUtils.decodeNv21ToBitmap(mBytes, mMetadata.getWidth(), mMetadata.getHeight());
        }

        if (mByteBuffer == null || mByteBuffer.remaining() == 0) {
            return null;
        }

        // Copies exactly the bytes between the buffer's position and its limit, so a buffer
        // positioned past its start decodes only the tail.
        byte[] newByteArray = new byte[mByteBuffer.remaining()];
        // Read through a duplicate, so the buffer's position stays and a second call decodes again.
        mByteBuffer.duplicate().get(newByteArray);
        return BitmapUtils.decodeNv21ToBitmap(newByteArray, mMetadata.getWidth(), mMetadata.getHeight());
    }
}

/*
 * Describes a rectangle turned about its center, stored in public mutable fields as a center
 * point, a width and height, and an angle in degrees. It can be built from parts, which copies the
 * center and clones the size, or from a five-float box read as center x, center y, width, height,
 * angle. points derives the four corners from these values, and boundingRect wraps those corners
 * in an integer Rect. clone, equals and hashCode all work on the same five values.
 */
package com.huawei.hms.mlkit.ocr.impl.datastructure;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

/**
 * OCR Rotated Rectangle
 *
 */
public class OcrRotatedRect implements Cloneable {
    private static final String TAG = OcrRotatedRect.class.getSimpleName();

    /**
     * The center of the rectangle
     */
    public PointF center;

    /**
     * The size of the rectangle
     */
    public OcrSize size;

    /**
     * The rotated angle
     */
    public float angle;

    /**
     * The default constructor
     */
    public OcrRotatedRect() {
        center = new PointF();
        size = new OcrSize();
        angle = 0;
    }

    /**
     * The constructor
     *
     * @param center the center of the rotated rectangle
     * @param size   the size of the rotated rectangle
     * @param angle  the angle of rotated rectangle
     */
    public OcrRotatedRect(PointF center, OcrSize size, float angle) {
        // The center is copied field by field, so later changes to the caller's PointF do not move
        // this rect.
        this.center = new PointF();
        this.center.x = center.x;
        this.center.y = center.y;
        // If cloning fails, the failure is only logged and size keeps its field default of null.
        try {
            this.size = (OcrSize) size.clone();
        } catch (CloneNotSupportedException e) {
            Log.d(TAG, "Fail to clone OcrSize");
        }
        this.angle = angle;
    }

    /**
     * The constructor
     *
     * @param box The box of the rotated rectangle
     */
    public OcrRotatedRect(float[] box) {
        // this() allocates center and size first, because set writes into them rather than
        // replacing them.
        this();
        set(box);
    }

    /**
     * A null box zeroes every field. A short box fills the leading fields and zeroes the rest, so
     * {5, 6, 7} gives center (5,6), width 7, height 0 and angle 0. Entries past the fifth are
     * ignored.
     */
    private void set(float[] box) {
        if (box != null) {
            center.x = box.length > 0 ? box[0] : 0;
            center.y = box.length > 1 ? box[1] : 0;
            size.width = box.length > 2 ? box[2] : 0;
            size.height = box.length > 3 ? box[3] : 0;
            angle = box.length > 4 ? box[4] : 0;
        } else {
            center.x = 0;
            center.y = 0;
            size.width = 0;
            size.height = 0;
            angle = 0;
        }
    }

    /**
     * Get four points
     *
     * @param pt The four points
     */
    public void points(PointF[] pt) {
        // pt must have room for at least four entries. Each half-side offset is the side length
        // times the cosine or sine of the angle, times 0.5. Example: center (10,10), width 4,
        // height 2, angle 0 gives pt[0] (8,11), pt[1] (8,9), pt[2] (12,9) and pt[3] (12,11).
        double angleX = angle * Math.PI / 180.0f;
        double bCos = Math.cos(angleX) * 0.5f;
        double bSin = Math.sin(angleX) * 0.5f;

        pt[0] =
                new PointF(
                        (float) (center.x - bSin * (size.height) - bCos * (size.width)),
                        (float) (center.y + bCos * (size.height) - bSin * (size.width)));
        pt[1] =
                new PointF(
                        (float) (center.x + bSin * (size.height) - bCos * (size.width)),
                        (float) (center.y - bCos * (size.height) - bSin * (size.width)));
        // The last two corners are pt[0] and pt[1] reflected through the center, so all four
        // corners stay symmetric about it.
        pt[2] = new PointF(2 * center.x - pt[0].x, 2 * center.y - pt[0].y);
        pt[3] = new PointF(2 * center.x - pt[1].x, 2 * center.y - pt[1].y);
    }

    /**
     * Get the rectangle
     *
     * @return The rectangle
     */
    public Rect boundingRect() {
        // The left and top edges are floored and the right and bottom edges are ceiled plus one.
        // For the rect in points, the corners span x from 8 to 12 and y from 9 to 11, which gives
        // Rect(8, 9, 13, 12).
        PointF[] pointFS = new PointF[4];
        points(pointFS);
        Rect rect =
                new Rect(
                        (int) Math.floor(
                                min(
                                        min(
                                                min(pointFS[0].x, pointFS[1].x),
                                                pointFS[2].x),
                                        pointFS[3].x)),
                        (int) Math.floor(
                                min(
                                        min(
                                                min(pointFS[0].y, pointFS[1].y),
                                                pointFS[2].y),
                                        pointFS[3].y)),
                        (int) Math.ceil(
                                max(
                                        max(
                                                max(pointFS[0].x, pointFS[1].x),
                                                pointFS[2].x),
                                        pointFS[3].x)) + 1,
                        (int) Math.ceil(
                                max(
                                        max(
                                                max(pointFS[0].y, pointFS[1].y),
                                                pointFS[2].y),
                                        pointFS[3].y)) + 1);
        return rect;
    }

    @Override
    public OcrRotatedRect clone() throws CloneNotSupportedException {
        // super.clone only copies references, so center and size are replaced with fresh copies.
        // Without this, changing the clone's center or size would also change the original.
        Object object = super.clone();
        if (object instanceof OcrRotatedRect) {
            OcrRotatedRect ocrRotatedRect = (OcrRotatedRect) object;
            ocrRotatedRect.center = new PointF();
            ocrRotatedRect.center.x = center.x;
            ocrRotatedRect.center.y = center.y;
            try {
                ocrRotatedRect.size = (OcrSize) size.clone();
            } catch (CloneNotSupportedException e) {
                Log.d(TAG, "Fail to clone OcrSize");
            }
            ocrRotatedRect.angle = angle;
            return ocrRotatedRect;
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Each float is widened to double, and its 64 bits are folded to 32 by XOR of the high and
        // low halves. The five results are combined with the usual multiplier of 31.
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(center.x);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(center.y);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(size.width);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(size.height);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(angle);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OcrRotatedRect)) {
            return false;
        }
        OcrRotatedRect ocrRotatedRect = (OcrRotatedRect) object;
        // Float.MIN_VALUE is the smallest positive float, so the angle test passes only when the
        // two angles differ by exactly zero. Center equality uses PointF.equals and size equality
        // uses OcrSize.equals.
        return center.equals(ocrRotatedRect.center)
                && size.equals(ocrRotatedRect.size)
                && Math.abs(angle - ocrRotatedRect.angle) < Float.MIN_VALUE;
    }

    @Override
    public String toString() {
        // The output looks like "{ center size * angle }", with center and size in their own
        // toString forms.
        return "{ " + center + " " + size + " * " + angle + " }";
    }

    private float max(float a, float b) {
        return a > b ? a : b;
    }

    private float min(float a, float b) {
        return a < b ? a : b;
    }
}

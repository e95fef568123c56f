/*
 * Holds a floating-point width and height built from explicit values, an Android Point or PointF
 * (x as width, y as height) or a float array, and offers area, emptiness, cloning, exact equality
 * and a truncated "WxH" string.
 */
package com.huawei.hms.mlkit.ocr.impl.datastructure;

import android.graphics.Point;
import android.graphics.PointF;

public class OcrSize implements Cloneable {
    public float width;

    public float height;

    public OcrSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public OcrSize() {
        this(0f, 0f);
    }

    public OcrSize(Point point) {
        width = point.x;
        height = point.y;
    }

    public OcrSize(PointF point) {
        width = point.x;
        height = point.y;
    }

    public OcrSize(float[] vals) {
        set(vals);
    }

    /**
     * A null array gives 0x0 and missing entries become 0, so {5} gives 5x0; entries past index 1
     * are ignored.
     */
    private void set(float[] vals) {
        if (vals != null) {
            width = vals.length > 0 ? vals[0] : 0;
            height = vals.length > 1 ? vals[1] : 0;
        } else {
            width = 0;
            height = 0;
        }
    }

    public float area() {
        float area = width * height;
        return area;
    }

    /**
     * Either side at zero or below makes the size empty, so 0x5 and -1x3 are both empty even
     * though area() of -1x3 is -3.
     */
    public boolean empty() {
        return width <= 0 || height <= 0;
    }

    @Override
    public OcrSize clone() throws CloneNotSupportedException {
        if (!(super.clone() instanceof OcrSize)) {
            return null;
        }
        OcrSize ocrSize = (OcrSize) super.clone();
        ocrSize.height = height;
        ocrSize.width = width;
        return ocrSize;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        // Each float is widened to double before taking its bits, and the 64-bit pattern is folded
        // by XOR of its high and low halves.
        temp = Double.doubleToLongBits(height);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(width);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OcrSize)) {
            return false;
        }
        OcrSize section = (OcrSize) obj;
        // Float.MIN_VALUE is the smallest positive float, so this passes only when both
        // differences are exactly zero.
        if (Math.abs(width - section.width) < Float.MIN_VALUE
                && Math.abs(height - section.height) < Float.MIN_VALUE) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // The int casts truncate toward zero, so 12.9 by 3.2 prints as "12x3".
        return (int) width + "x" + (int) height;
    }
}

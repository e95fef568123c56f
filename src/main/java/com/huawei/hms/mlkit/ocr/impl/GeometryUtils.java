package com.huawei.hms.mlkit.ocr.impl;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.huawei.hms.mlkit.ocr.impl.datastructure.OcrRotatedRect;
import com.huawei.hms.mlkit.ocr.impl.datastructure.OcrSize;

import java.util.Arrays;

/**
 * geometry utils
 *
 */
public class GeometryUtils {
    /**
     * constant of two
     */
    private static final int TWO = 2;

    /**
     * constant of three
     */
    private static final int THREE = 3;

    /**
     * constant of four
     */
    private static final int FOUR = 4;

    /**
     * Number of values of a flattened rotated rect: center x, center y, width, height, angle
     */
    private static final int PARAMETERS_NUM = 5;

    /**
     * Rotation angle of 90 degrees
     */
    private static final int ROTATE_ANGLE_90 = 90;

    /**
     * Rotation angle of 45 degrees
     */
    private static final int ROTATE_ANGLE_45 = 45;

    /**
     * Rotation angle of -45 degrees
     */
    private static final int ROTATE_ANGLE_NEGATIVE_45 = -45;

    /**
     * Only one OCR job runs at a time, on ocrExecutor. An OCR request made while a job is in
     * flight either returns 2002 (forceOcr) or is never requested, because
     * needToOCRByTrackingState returns false.
     */
    private static final String TAG = GeometryUtils.class.getSimpleName();

    private GeometryUtils() {
    }

    /**
     * calculae bounding rect of input rects
     * @param rects input rect array
     * @return bounding rect 
     */
    public static Rect calculateBoundingRect(Rect[] rects) {
        // An empty array yields a rect with all four edges at 0. Otherwise the first rect seeds
        // the extents, so the result only covers area spanned by the inputs.
        Rect mmRect = new Rect();
        if (rects.length > 0) {
            mmRect.left = rects[0].left;
            mmRect.right = rects[0].right;
            mmRect.top = rects[0].top;
            mmRect.bottom = rects[0].bottom;
        }
        // Starts at 1 because rects[0] already seeded the extents. For example, [l0,t0,r10,b10]
        // and [l5,t-2,r20,b8] give [l0,t-2,r20,b10].
        for (int i = 1; i < rects.length; i += 1) {
            mmRect.left = mmRect.left > rects[i].left ? rects[i].left : mmRect.left;
            mmRect.right = mmRect.right > rects[i].right ? mmRect.right : rects[i].right;
            mmRect.top = mmRect.top > rects[i].top ? rects[i].top : mmRect.top;
            mmRect.bottom = mmRect.bottom > rects[i].bottom ? mmRect.bottom : rects[i].bottom;
        }
        return mmRect;
    }

    /**
     * calculate the minimal rotated rect enclosing the corners of the input rects
     * @param input input rects
     * @return rotated rect
     */
    public static OcrRotatedRect calculateMinRect(Rect[] input) {
        // Unlike calculateBoundingRect, an empty input returns null here, so callers must check.
        if (input.length <= 0) {
            return null;
        }
        // Each rect contributes four corners as (x, y) pairs, 8 ints in all. They are laid out in
        // RectCoord order (TL, TR, BR, BL) at offset 8 * i.
        int[] corner = new int[8 * input.length];
        for (int i = 0; i < input.length; i += 1) {
            Rect rec = input[i];

            corner[8 * i + RectCoord.TOP_LEFT_X.getCoordIndex()] = rec.left;
            corner[8 * i + RectCoord.TOP_LEFT_Y.getCoordIndex()] = rec.top;

            corner[8 * i + RectCoord.TOP_RIGHT_X.getCoordIndex()] = rec.right;
            corner[8 * i + RectCoord.TOP_RIGHT_Y.getCoordIndex()] = rec.top;

            corner[8 * i + RectCoord.BOTTOM_RIGHT_X.getCoordIndex()] = rec.right;
            corner[8 * i + RectCoord.BOTTOM_RIGHT_Y.getCoordIndex()] = rec.bottom;

            corner[8 * i + RectCoord.BOTTOM_LEFT_X.getCoordIndex()] = rec.left;
            corner[8 * i + RectCoord.BOTTOM_LEFT_Y.getCoordIndex()] = rec.bottom;
        }
        float[] mmRect = FocusShootOCREngine.calculateMinRectFromCorner(corner);
        OcrRotatedRect ret = new OcrRotatedRect(mmRect);
        // Adding 90 degrees and swapping width and height describes the same rectangle, so this
        // only moves angles below -45 up by 90. For example, -80 degrees at 100x20 becomes 10
        // degrees at 20x100.
        if (ret.angle < -45.f) {
            ret.angle += 90.0f;
            float tmp = ret.size.width;
            ret.size.width = ret.size.height;
            ret.size.height = tmp;
        }
        return ret;
    }

    /**
     * flat rotated rect alone x,y,center, width,height, angle,
     * @param input rotated rect
     * @return flat rects 
     */
    public static float[] rotatedRectsToFlat(OcrRotatedRect[] input) {
        int index = 0;
        // Five floats per rect in the order x, y, width, height, angle. scaleFlattenedRects reads
        // the same order, so keep the two in step.
        float[] xywhb = new float[PARAMETERS_NUM * input.length];
        for (int i = 0; i < input.length; i += 1) {
            xywhb[index++] = input[i].center.x;
            xywhb[index++] = input[i].center.y;
            xywhb[index++] = input[i].size.width;
            xywhb[index++] = input[i].size.height;
            xywhb[index++] = input[i].angle;
        }
        return xywhb;
    }

    /**
     * get vanish point for all input rects
     * @param rects input rotated rects
     * @return vanish point
     */
    public static PointF getVanishingPoint(OcrRotatedRect[] rects) {
        int i;
        int j;
        int k;
        // A point needs at least two lines, so fewer than two rects give null.
        if (rects.length < TWO) {
            return null;
        }

        if (rects.length == TWO) {
            // With exactly two rects their intersection is returned without any cost check. It is
            // null when their angles make the lines parallel.
            return getIntersectionPoint(rects[0], rects[1]);
        }
        PointF minCostPoint = null;
        // The baseline cost is the spread of angles around the average, weighted by width. A
        // candidate point is kept only if it beats this, so null is returned when no pair does
        // better than "no vanishing point".
        float minCost = 0;
        float avgAngle = getAverageAngle(rects);
        for (OcrRotatedRect rect : rects) {
            minCost += Math.abs(avgAngle - rect.angle) * rect.size.width;
        }
        for (i = 0; i < rects.length; i++) {
            // Zero-area rects are skipped both as line sources and in the cost sum.
            if (rects[i].size.area() <= 0) {
                continue;
            }
            for (j = i + 1; j < rects.length; j++) {
                if (rects[j].size.area() <= 0) {
                    continue;
                }
                PointF point = getIntersectionPoint(rects[i], rects[j]);
                if (point != null) {
                    float cost = 0.f;
                    for (k = 0; k < rects.length; k++) {
                        if (k == i || k == j || rects[k].size.area() <= 0) {
                            continue;
                        }
                        // For a candidate point, every other rect's center-to-point direction is
                        // compared with that rect's own angle and weighted by its width, so wide
                        // rects dominate. The pair i, j is left out because the point lies on both
                        // of their lines.
                        double angle = getLineAngle(rects[k].center, point);
                        cost += Math.abs(Double.valueOf(angle).floatValue() - rects[k].angle)
                            * rects[k].size.width;
                    }
                    if (cost < minCost) {
                        minCost = cost;
                        minCostPoint = point;
                    }
                }
            }
        }
        return minCostPoint;
    }

    /**
     * get average angle for input rotated rect array
     * @param rects input rotated rect
     * @return average angle
     */
    public static float getAverageAngle(OcrRotatedRect[] rects) {
        float ret = 0;
        for (OcrRotatedRect rect : rects) {
            ret += rect.angle;
        }
        // An empty array gives 0f / 0, which is NaN.
        return ret / rects.length;
    }

    /**
     * get median angle for input rotated rect array
     * @param rects input rotated rect
     * @return median angle
     */
    public static float getMedianAngle(OcrRotatedRect[] rects) {
        // Sorting a copy leaves rects untouched. An empty array throws
        // ArrayIndexOutOfBoundsException at the final index.
        float[] angle = new float[rects.length];
        for (int i = 0; i < rects.length; i++) {
            angle[i] = rects[i].angle;
        }
        Arrays.sort(angle);
        if (rects.length > 1 && rects.length % TWO == 0) {
            // For an even count this is the mean of the two middle values, e.g. [1, 3, 5, 7] gives
            // 4.
            return (angle[rects.length / 2] + angle[rects.length / 2 - 1]) / 2;
        } else {
            return angle[rects.length / 2];
        }
    }

    /**
     * get angle between two points
     * @param p1 first point
     * @param p2 second point 
     * @return angle angle
     */
    public static double getLineAngle(PointF p1, PointF p2) {
        double dx = p2.x - p1.x;
        double dy = p2.y - p1.y;
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        // atan2 spans (-180, 180]. Folding by multiples of 90 maps any direction into [-45, 45] to
        // match rect angles. For example, 100 becomes 10, 170 becomes -10, and 135 becomes -45.
        if (angle < -ROTATE_ANGLE_45 || angle > ROTATE_ANGLE_45) {
            angle -= 90 * Math.round(angle / ROTATE_ANGLE_90);
        }

        return angle;
    }

    /**
     * get intersection point between two input rotated rect
     * @param rRect1 first rect
     * @param rRect2 second rect
     * @return intersection point
     */
    private static PointF getIntersectionPoint(OcrRotatedRect rRect1, OcrRotatedRect rRect2) {
        // Each rect defines a line through its center at its angle. This solves for the point with
        // least summed squared perpendicular distance to both lines, which is their intersection
        // when they are not parallel.
        double radian = Math.toRadians(rRect1.angle);
        double pk = Math.sin(radian), qk = Math.cos(radian);
        double pk2 = pk * pk, qk2 = qk * qk, kpqk = pk * qk;
        double radian2 = Math.toRadians(rRect2.angle);
        double pd = Math.sin(radian2), qd = Math.cos(radian2);
        double pd2 = pd * pd, qd2 = qd * qd, dpqd = qd * pd;

        double a11 = pk2 + pd2, a12 = kpqk + dpqd, a22 = qk2 + qd2;
        double b1 = pk2 * rRect1.center.x - kpqk * rRect1.center.y + pd2 * rRect2.center.x - dpqd
            * rRect2.center.y;
        double b2 = -kpqk * rRect1.center.x + qk2 * rRect1.center.y - dpqd * rRect2.center.x + qd2
            * rRect2.center.y;
        double det = a11 * a22 - a12 * a12;
        // det is exactly zero only for equal angles modulo 180. Nearly parallel lines give a small
        // det and a very distant point.
        if (det != 0) {
            float x = Double.valueOf((a22 * b1 + a12 * b2) / det).floatValue();
            float y = Double.valueOf((a12 * b1 + a11 * b2) / det).floatValue();
            return new PointF(x, y);
        }
        return null;
    }

    /**
     * scale input rotated rects
     * @param inputRects input rotated rects
     * @param scale scale factor
     * @return scaled rotated rects
     */
    public static OcrRotatedRect[] scaleAllRects(OcrRotatedRect[] inputRects, float scale) {
        int len = inputRects.length;
        // New objects are built. The angle is copied unscaled because uniform scaling does not
        // change it.
        OcrRotatedRect[] discaleedRects = new OcrRotatedRect[len];
        for (int i = 0; i < len; i++) {
            discaleedRects[i] =
                new OcrRotatedRect(new PointF(inputRects[i].center.x * scale,
                    inputRects[i].center.y * scale),
                    new OcrSize(inputRects[i].size.width * scale, inputRects[i].size.height
                        * scale), inputRects[i].angle);
        }
        return discaleedRects;
    }

    /**
     * scale flattened rects
     * @param allXywhb input flattend rotated rects
     * @param scale scale factor
     * @return scaled rects
     */
    public static OcrRotatedRect[] scaleFlattenedRects(float[] allXywhb, float scale) {
        // The length must be a multiple of 5, e.g. 10 floats give 2 rects and 12 throw.
        if (allXywhb.length % PARAMETERS_NUM != 0) {
            throw new IllegalArgumentException("Flattened rect array length " + allXywhb.length + 
                " should be a multiple of " + PARAMETERS_NUM);
        }
        int len = allXywhb.length / PARAMETERS_NUM;
        OcrRotatedRect[] discaleedRects = new OcrRotatedRect[len];
        for (int i = 0; i < len; i++) {
            // Offset 4 is the angle and is not scaled.
            discaleedRects[i] =
                new OcrRotatedRect(new PointF(allXywhb[i * PARAMETERS_NUM] * scale,
                    allXywhb[i * PARAMETERS_NUM + 1] * scale),
                    new OcrSize(allXywhb[i * PARAMETERS_NUM + 2] * scale, 
                        allXywhb[i * PARAMETERS_NUM + 3] * scale),
                        allXywhb[i * PARAMETERS_NUM + 4]);
        }
        return discaleedRects;
    }

    /**
     * method to check whether the tracking box is valid
     * @param trackingRects input rotated rects
     * @return true if tracking is valid, otherwise false
     */
    public static boolean checkValidTracking(OcrRotatedRect[] trackingRects) {
        int numOfSmallRects = 0;
        // An empty array counts as invalid.
        if (trackingRects.length == 0) {
            return false;
        } else {
            for (OcrRotatedRect trackingRect : trackingRects) {
                // A rect is "small" only when both bounding-rect sides are under 4 px. Tracking
                // fails only if every rect is small, so one larger rect keeps it valid.
                if (trackingRect.boundingRect().height() < FOUR
                    && trackingRect.boundingRect().width() < FOUR) {
                    numOfSmallRects++;
                }
            }
        }
        boolean ret = true;
        if (numOfSmallRects == trackingRects.length) {
            ret = false;
        }
        if (!ret) {
            Log.d(TAG, "checkValidTracking failed!");
        }
        return ret;
    }

    /**
     * method to calculate rotated rect overlap
     * @param srcRotatedRect source rotated rect
     * @param desRotatedRect des rotated rect
     * @return overlap number
     */
    public static double calcRotatedRectOverlap(OcrRotatedRect srcRotatedRect,
        OcrRotatedRect desRotatedRect) {
        PointF[] srcPoint = new PointF[FOUR];
        PointF[] desPoint = new PointF[FOUR];
        srcRotatedRect.points(srcPoint);
        desRotatedRect.points(desPoint);
        double overLap = 0;
        // rect overlap
        if (isOverlap(srcRotatedRect, desRotatedRect)) {
            overLap = getOverlapPixels(srcRotatedRect, desRotatedRect);
        }
        // A gap larger than either rect's height counts as no overlap. The returned value is half
        // the measured gap.
        if ((overLap > srcRotatedRect.size.height) || (overLap > desRotatedRect.size.height)) {
            overLap = 0;
        }
        return overLap / TWO;
    }

    private static double getOverlapPixels(OcrRotatedRect srcRotatedRect, 
        OcrRotatedRect desRotatedRect) {
        PointF[] srcPoint = new PointF[FOUR];
        PointF[] desPoint = new PointF[FOUR];
        srcRotatedRect.points(srcPoint);
        desRotatedRect.points(desPoint);
        // horizontal / vertical calculate target line
        double k = (srcPoint[THREE].y - srcPoint[0].y) / (srcPoint[THREE].x - srcPoint[0].x);
        double yc = 0, kc =
            (desPoint[THREE].y - desPoint[0].y) / (desPoint[THREE].x - desPoint[0].x), y, yy;
        // The wider rect serves as the reference line. The result is the vertical gap between a
        // midpoint of one rect and the other rect's line at the same x.
        if (srcRotatedRect.size.width > desRotatedRect.size.width) {
            // horizontal
            double x = (desPoint[TWO].x - desPoint[1].x) / TWO + desPoint[1].x;
            // Both branches yield the plain average of the two y values.
            if (desPoint[TWO].y > desPoint[1].y) {
                y = (desPoint[TWO].y - desPoint[1].y) / TWO + desPoint[1].y;
            } else {
                y = (desPoint[1].y - desPoint[TWO].y) / TWO + desPoint[TWO].y;
            }
            // Outside the reference rect's x span, its 0-3 edge midpoint is used instead of
            // extrapolating the line.
            if (x < srcPoint[0].x || x > srcPoint[THREE].x) {
                // intersect the top and bottom lines
                if (srcPoint[THREE].y > srcPoint[0].y) {
                    yc = (srcPoint[THREE].y - srcPoint[0].y) / TWO + srcPoint[0].y;
                } else {
                    yc = (srcPoint[0].y - srcPoint[THREE].y) / TWO + srcPoint[THREE].y;
                }
            } else {
                // point on the line through srcPoint[0] with slope k
                yc = k * (x - srcPoint[0].x) + srcPoint[0].y;
            }
        } else {
            // vertical
            double x = (srcPoint[THREE].x - srcPoint[0].x) / TWO + srcPoint[0].x;
            if (srcPoint[THREE].y > srcPoint[0].y) {
                y = (srcPoint[THREE].y - srcPoint[0].y) / TWO + srcPoint[0].y;
            } else {
                y = (srcPoint[0].y - srcPoint[THREE].y) / TWO + srcPoint[THREE].y;
            }
            if (x < desPoint[1].x || x > desPoint[TWO].x) {
                // intersect the top and bottom lines
                if (desPoint[TWO].y > desPoint[1].y) {
                    yy = (desPoint[TWO].y - desPoint[1].y) / TWO + desPoint[1].y;
                } else {
                    yy = (desPoint[1].y - desPoint[TWO].y) / TWO + desPoint[TWO].y;
                }
            } else {
                // point on the line through desPoint[1] with slope kc
                yy = kc * (x - desPoint[1].x) + desPoint[1].y;
            }
            yc = yy;
        }
        return Math.abs(y - yc);
    }

    private static boolean isOverlap(OcrRotatedRect srcRotatedRect, OcrRotatedRect desRotatedRect) {
        // transformation coordinate
        PointF[] srcPoint = new PointF[FOUR];
        PointF[] desPoint = new PointF[FOUR];
        srcRotatedRect.points(srcPoint);
        desRotatedRect.points(desPoint);

        // check whether any edge of the source rect intersects any edge of the des rect
        boolean isOverlap = false;
        // four edges of the source rect
        for (int i = 0; i < FOUR; i++) {
            // four edges of the des rect
            for (int j = 0; j < FOUR; j++) {
                // lambda and tao are the parametric positions of the crossing along the two
                // current edges, and both within [0, 1] means the edges intersect. Parallel edges
                // divide by zero and give NaN or infinity, which fail the test. A rect wholly
                // inside the other has no crossing edges and returns false.
                float lambda =
                    ((desPoint[j].y - desPoint[(j + 1) % FOUR].y) * (srcPoint[i].x - desPoint[j].x))
                        + ((desPoint[(j + 1) % FOUR].x - desPoint[j].x) * (srcPoint[i].y
                            - desPoint[j].y));
                lambda /=
                    ((desPoint[(j + 1) % FOUR].x - desPoint[j].x) * (srcPoint[i].y - srcPoint[(i + 1)
                        % FOUR].y))
                        - ((srcPoint[i].x - srcPoint[(i + 1) % FOUR].x) * (desPoint[(j + 1) % FOUR].y 
                            - desPoint[j].y));
                float tao =
                    ((srcPoint[i].y - srcPoint[(i + 1) % FOUR].y) * (srcPoint[i].x - desPoint[j].x))
                        + ((srcPoint[(i + 1) % FOUR].x - srcPoint[i].x) * (srcPoint[i].y 
                            - desPoint[j].y));
                tao /=
                    ((desPoint[(j + 1) % FOUR].x - desPoint[j].x) * (srcPoint[i].y - srcPoint[(i + 1)
                        % FOUR].y))
                        - ((srcPoint[i].x - srcPoint[(i + 1) % FOUR].x) * (desPoint[(j + 1) % FOUR].y 
                            - desPoint[j].y));
                if ((0 <= lambda && lambda <= 1) && (0 <= tao && tao <= 1)) {
                    isOverlap = true;
                    break;
                }
            }
            if (isOverlap) {
                break;
            }
        }
        return isOverlap;
    }

    // calculate the minimal bounding rectangle from corner points
    public static native float[] calculateMinRectFromCorner(int[] cornerData);

    /**
     * coordinate enum
     *
     */
    enum RectCoord {
        /**
         * Offsets within each rect's 8-int block in the corner array.
         */
        TOP_LEFT_X(0), 
        TOP_LEFT_Y(1), 
        TOP_RIGHT_X(2), 
        TOP_RIGHT_Y(3), 
        BOTTOM_RIGHT_X(4), 
        BOTTOM_RIGHT_Y(5), 
        BOTTOM_LEFT_X(6), 
        BOTTOM_LEFT_Y(7);

        private final int mCoordIndex;

        RectCoord(int coordIndex) {
            this.mCoordIndex = coordIndex;
        }

        public final int getCoordIndex() {
            return mCoordIndex;
        }
    }
}

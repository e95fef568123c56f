/*
 * Represents one recognised line of text with its bounding rect, rotated min-area rect, optional
 * characters, corner points, elements, block id and language. The constructors fill different
 * subsets: one wraps an axis-aligned rect and an angle, one takes a ready rotated rect with corner
 * points and a block id, and one pairs non-space characters of the text with character rects and
 * derives both rects from them. Every constructor advances a static counter to set uniqueId.
 * OcrTextBlock moves lines with adjustTextLinesToRoi and snaps their angles through forceAngle,
 * and static helpers convert element lists to and from TextElement.
 */
package com.huawei.hms.mlkit.ocr.impl.datastructure;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.huawei.hms.mlkit.ocr.impl.GeometryUtils;
import com.huawei.hms.mlkit.ocr.impl.exceptions.OcrException;
import com.huawei.hms.mlkit.ocr.impl.text.TextElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OcrTextLine {
    private static final String TAG = OcrTextLine.class.getSimpleName();

    /**
     * Shared by all instances and incremented on every construction, so ids start at 0 and follow
     * creation order.
     */
    private static long objectCounter = 0;

    // Text content of this component
    private String mText;

    private int mBlockId = 0;

    //  boundingRect
    private Rect mBoundingRect;

    private OcrCharacter[] mCharacters;

    private OcrRotatedRect mMinAreaRect;

    private PointF[] mCornerPoints;

    private List<OcrTextElement> mElements;

    private final long uniqueId;

    private int mLanguage = 0;

    /**
     * Builds an unrotated min-area rect that matches rect and tags it with angle; rect (10, 20,
     * 30, 60) gives size 20x40 centred at (20, 40). Characters, corner points and elements stay
     * null.
     */
    public OcrTextLine(String text, Rect rect, float angle) {
        uniqueId = objectCounter++;
        Objects.requireNonNull(text);
        Objects.requireNonNull(rect);
        Objects.requireNonNull(angle);
        mText = text;
        mBoundingRect = rect;
        mMinAreaRect = new OcrRotatedRect();
        mMinAreaRect.angle = angle;
        mMinAreaRect.size.width = Math.abs(rect.right - rect.left);
        mMinAreaRect.size.height = Math.abs(rect.bottom - rect.top);
        // The sum is divided as a double so odd sums keep their half, e.g. (10 + 31) / 2 = 20.5.
        mMinAreaRect.center.x = (float) ((double) (rect.left + rect.right) / 2.0);
        mMinAreaRect.center.y = (float) ((double) (rect.top + rect.bottom) / 2.0);
    }

    /**
     * construct a OcrTextLine with requested data.
     *
     * @param txt           text str of the Line.
     * @param mMinAreaRect  The minimum AreaRect of the Line.
     * @param mCornerPoints The corner points of the Line.
     * @param blockid       The blockID of the Line.
     */
    public OcrTextLine(String txt, OcrRotatedRect mMinAreaRect, PointF[] mCornerPoints, int blockid) {
        uniqueId = objectCounter++;
        Objects.requireNonNull(txt);
        Objects.requireNonNull(mMinAreaRect);
        Objects.requireNonNull(mCornerPoints);

        // Corner points and the rotated rect are stored by reference, and the bounding rect is
        // derived from the rotated rect.
        this.mCornerPoints = mCornerPoints;
        mText = txt;
        mBoundingRect = mMinAreaRect.boundingRect();
        this.mMinAreaRect = mMinAreaRect;
        mBlockId = blockid;
        mElements = new ArrayList<>();
    }

    /**
     * construct a OcrTextLine with requested data.
     *
     * @param text  text str of the Line.
     * @param chars character rect array of the Line.
     */
    public OcrTextLine(String text, Rect[] chars) throws OcrException {
        uniqueId = objectCounter++;
        Objects.requireNonNull(text);
        Objects.requireNonNull(chars);

        mText = text;
        mCharacters = new OcrCharacter[chars.length];
        char[] charsInStr = text.toCharArray();
        int strCharsNum = text.length();
        int rectsNum = chars.length;
        int count = 0;
        // Characters and rects pair up in order, skipping spaces: for "a b" with two rects, 'a'
        // takes rect 0 and 'b' takes rect 1. The loop also stops once every rect is used, so text
        // characters beyond that point stay unpaired.
        for (int s = 0; s < strCharsNum && count < rectsNum; s++) {
            // Only retain non-space characters
            if (charsInStr[s] != ' ') {
                mCharacters[count] = new OcrCharacter(charsInStr[s], chars[count]);
                count++;
            }
        }

        // Reached when rects remain unpaired, that is, the text has fewer non-space characters
        // than there are rects.
        if (count != chars.length) {
            throw new OcrException(
                    "Number of non-space characters: " + count + ", is different" + "from the number of character rectangles:" + chars.length);
        }
        // Calculate the BoundingRect and MinAreaRect
        mBoundingRect = GeometryUtils.calculateBoundingRect(chars);
        mMinAreaRect = GeometryUtils.calculateMinRect(chars);
    }

    /**
     * Translates by the ROI's left and top only: the min-area rect keeps its size and angle and
     * only its center moves. The bounding rect is changed in place, so anyone holding that object
     * sees the shift.
     */
    public void adjustTextLinesToRoi(Rect roi) {
        // Move the boundingRect and MinAreaRect
        mBoundingRect.left = mBoundingRect.left + roi.left;
        mBoundingRect.right = mBoundingRect.right + roi.left;
        mBoundingRect.top = mBoundingRect.top + roi.top;
        mBoundingRect.bottom = mBoundingRect.bottom + roi.top;

        mMinAreaRect.center.x = mMinAreaRect.center.x + roi.left;
        mMinAreaRect.center.y = mMinAreaRect.center.y + roi.top;

        // Move each character
        if (mCharacters != null) {
            for (OcrCharacter character : mCharacters) {
                character.adjustCharactersToRoi(roi);
            }
        }
    }

    public void enlargeSingleBoundingBox(float multiple) {

        float width = mMinAreaRect.size.width;
        float height = mMinAreaRect.size.height;
        float angle = mMinAreaRect.angle;
        PointF center = mMinAreaRect.center;

        // The shorter side is padded by length on each side, at least 2. Width 100, height 10 and
        // multiple 0.1 give length 1, raised to 2, so the new height is 14 and the width stays
        // 100.
        if (width > height) {
            float length = height * multiple;
            if (length < 2) {
                length = 2;
            }
            OcrSize size = new OcrSize(width, height + 2 * length);

            mMinAreaRect = new OcrRotatedRect(center, size, angle);
            // The bounding rect is rebuilt from the enlarged rotated rect so that the two stay
            // consistent.
            mBoundingRect = mMinAreaRect.boundingRect();

        } else if (height > width) {
            float length = width * multiple;
            if (length < 2) {
                length = 2;
            }
            OcrSize size = new OcrSize(width + 2 * length, height);
            mMinAreaRect = new OcrRotatedRect(center, size, angle);
            mBoundingRect = mMinAreaRect.boundingRect();
        } else {
            // A square box has no shorter side to pad and is left unchanged.
            Log.d(TAG, "The height and width of the bounding box are equal.");
        }
    }

    /**
     * OcrTextBlock.straightenLines calls this to set the min-area angle in degrees; the center and
     * size are recomputed to fit.
     */
    void forceAngle(float angle) {
        if (this.mCharacters == null || this.mCharacters.length <= 0) {
            // Without characters, the old box is turned by the angle difference and its size
            // becomes the extent of the turned box: width 100, height 10 and a 3 degree change
            // give about 100.4 by 15.2, with the center kept.
            double invAngle = Math.toRadians(Math.abs(angle - this.mMinAreaRect.angle));
            double cosAngle = Math.cos(invAngle);
            double sinAngle = Math.sin(invAngle);
            double width = this.mMinAreaRect.size.width;
            double height = this.mMinAreaRect.size.height;
            PointF center = this.mMinAreaRect.center;
            this.mMinAreaRect = new OcrRotatedRect(center,
                    new OcrSize((float) (width * cosAngle + height * sinAngle), (float) (width * sinAngle + height * cosAngle)),
                    angle);
            return;
        }
        // With characters, each character corner is rotated by minus angle so that the target
        // direction lies along the x axis; the min and max over all corners give an axis-aligned
        // box in that frame.
        double invAngle = Math.toRadians(angle);
        double cosAngle = Math.cos(invAngle);
        double sinAngle = Math.sin(invAngle);
        PointF[] pointfArray = new PointF[4];
        double left = Double.MAX_VALUE;
        double top = Double.MAX_VALUE;
        double right = -Double.MAX_VALUE;
        double bot = -Double.MAX_VALUE;
        // Rotate the character corners and collect their extent in the rotated frame
        for (OcrCharacter character : mCharacters) {
            Rect charRect = character.getRect();
            pointfArray[0] = new PointF((float) cosAngle * charRect.left + (float) sinAngle * charRect.top,
                    (float) cosAngle * charRect.top - (float) sinAngle * charRect.left);
            pointfArray[1] = new PointF((float) cosAngle * charRect.right + (float) sinAngle * charRect.top,
                    (float) cosAngle * charRect.top - (float) sinAngle * charRect.right);
            pointfArray[2] = new PointF((float) cosAngle * charRect.left + (float) sinAngle * charRect.bottom,
                    (float) cosAngle * charRect.bottom - (float) sinAngle * charRect.left);
            pointfArray[3] = new PointF((float) cosAngle * charRect.right + (float) sinAngle * charRect.bottom,
                    (float) cosAngle * charRect.bottom - (float) sinAngle * charRect.right);
            for (int i = 0; i < 4; i++) {
                PointF curp = pointfArray[i];
                if (!(left < curp.x)) {
                    left = curp.x;
                }
                if (!(top < curp.y)) {
                    top = curp.y;
                }
                if (!(right > curp.x)) {
                    right = curp.x;
                }
                if (!(bot > curp.y)) {
                    bot = curp.y;
                }
            }
        }
        double centerX = (left + right) / 2;
        double centerY = (top + bot) / 2;

        // The box midpoint is rotated back by plus angle into image coordinates, while the size
        // keeps the rotated-frame extents.
        PointF centerNew = new PointF((float) (centerX * cosAngle - centerY * sinAngle),
                (float) (centerX * sinAngle + centerY * cosAngle));
        OcrSize sizeNew = new OcrSize((float) (right - left), (float) (bot - top));

        this.mMinAreaRect = new OcrRotatedRect(centerNew, sizeNew, angle);
    }

    // TextLine content
    public String getText() {
        return mText;
    }

    // TextLine boundingRect
    public Rect getBoundingRect() {
        return mBoundingRect;

    }

    // TextLine MinAreaRect
    public OcrRotatedRect getMinAreaRect() {
        return mMinAreaRect;
    }

    // The corner points of the Line.
    public PointF[] getCornerPoints() {
        return mCornerPoints;
    }

    /**
     * Returns null for lines built by the first or third constructor until setElements is called.
     */
    public List<OcrTextElement> getElements() {
        return mElements;
    }

    public void setElements(List<OcrTextElement> elements) {
        mElements = elements;
    }

    // Get uniqueID of the Line.
    public long getUniqueId() {
        return uniqueId;
    }

    // Get BlockId of the Line.
    public int getBlockId() {
        return mBlockId;
    }

    // Get Character array of the TextLine
    public OcrCharacter[] getCharacters() {
        return mCharacters;
    }

    /**
     * Generate a list of Text Element based on the Ocr Text Element.
     *
     * @param list list of ocr text Element.
     * @return a list of Text Element.
     */
    public static List<TextElement> ocrTextElementToTextElement(List<OcrTextElement> list) {
        List<TextElement> textElementList = new ArrayList<>();
        // A null list gives an empty list, and a null entry still yields a default TextElement, so
        // positions in both lists line up.
        if (list != null) {
            for (OcrTextElement ocrTextElement : list) {
                TextElement textElement = new TextElement();
                if (ocrTextElement != null) {
                    textElement.setValue(ocrTextElement.getValue());
                    textElement.setElementRect(ocrTextElement.getRect());
                    textElement.setCornerPoints(pointfToPoint(ocrTextElement.getCornerPoints()));
                }
                textElementList.add(textElement);
            }
        }
        return textElementList;
    }

    /**
     * Generate a list of Ocr Text Element based on the Text Element.
     *
     * @param list list of text Element.
     * @return a list of Ocr Text Element.
     */
    public static List<OcrTextElement> textElementToOcrTextElement(List<TextElement> list) {
        List<OcrTextElement> ocrTextElementList = new ArrayList<>();
        if (list != null) {
            for (TextElement textElement : list) {
                OcrTextElement ocrTextElement = new OcrTextElement();
                if (textElement != null) {
                    ocrTextElement.setValue(textElement.getValue());
                    ocrTextElement.setRect(textElement.getElementRect());
                    ocrTextElement.setCornerPoints(pointToPointF(textElement.getCornerPoints()));
                }
                ocrTextElementList.add(ocrTextElement);
            }
        }
        return ocrTextElementList;
    }

    private static Point[] pointfToPoint(PointF[] pointfs) {
        if (pointfs != null) {
            Point[] points = new Point[pointfs.length];
            for (int i = 0; i < pointfs.length; i++) {
                // The int cast truncates toward zero, so (3.7, -1.5) becomes (3, -1); converting
                // back does not restore the fractions.
                points[i] = new Point((int) pointfs[i].x, (int) pointfs[i].y);
            }
            return points;
        } else {
            // A null array becomes an empty one, never null.
            return new Point[0];
        }
    }

    private static PointF[] pointToPointF(Point[] points) {
        if (points != null) {
            PointF[] pointfs = new PointF[points.length];
            for (int i = 0; i < points.length; i++) {
                pointfs[i] = new PointF(points[i].x, points[i].y);
            }
            return pointfs;
        } else {
            return new PointF[0];
        }
    }

    public int getLanguage() {
        return mLanguage;
    }

    public void setLanguage(int language) {
        mLanguage = language;
    }
}

/*
 * Holds one frame's OCR result: the source image, a text block of lines with their rotated rects,
 * optional tracked rects and word locations. One constructor takes these parts as already built.
 * The other converts a Text and a Bitmap: it reads each line of the first block, turns the line's
 * corner points into a rotated rect, and wraps the bitmap in a new OcrImage. toText goes the other
 * way and lays the lines back out as Text, using the tracked rects when present and the block's
 * own rects otherwise. TrackingWorkflow passes a FrameInfo to each new Tracker and reads one back
 * through getFrameOut.
 */
package com.huawei.hms.mlkit.ocr.impl.datastructure;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;

import com.huawei.hms.mlkit.ocr.impl.FocusShootOCREngine;
import com.huawei.hms.mlkit.ocr.impl.Orientation;
import com.huawei.hms.mlkit.ocr.impl.text.Text;
import com.huawei.hms.mlkit.ocr.impl.text.TextBlock;
import com.huawei.hms.mlkit.ocr.impl.text.TextElement;
import com.huawei.hms.mlkit.ocr.impl.text.TextLine;
import com.huawei.hms.mlkit.ocr.impl.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The frame info
 *
 */
public class FrameInfo {
    private static final String TAG = FrameInfo.class.getSimpleName();

    /**
     * Used by getRotatedRect: a rect whose angle is below -20 degrees and which is narrower than
     * it is tall gets turned by DEGREE_90 so that its width becomes its long side.
     */
    private static final int ORIENTATION_SWAP_LIMIT_DEGREE = -20;

    private static final int DEGREE_90 = 90;

    /**
     * Corner count of a rotated rect; it sizes every corner array in toText.
     */
    private static final int POINT_SIZE = 4;

    private static final int POINTS_LENGTH = 4;

    private final OcrImage ocrImage;
    private final OcrTextBlock textBlock;
    /**
     * Null for frames built from Text. In that case getRotatedRects falls back to the block's own
     * rects.
     */
    private final OcrRotatedRect[] trackedLocations;
    /**
     * Only the four-argument constructor sets this; the Text-based constructor leaves it null.
     */
    private float[] wordLocations;

    /**
     * OCR info
     *
     * @param ocrImage       The Bitmap, note that Mat may be null
     * @param textBlock      The TextBlock
     * @param trackedLocations The rotated rectangle after tracking
     * @param wordLocations   The word location
     */
    public FrameInfo(
            OcrImage ocrImage, OcrTextBlock textBlock, OcrRotatedRect[] trackedLocations, float[] wordLocations) {
        // Only textBlock is checked here. ocrImage, trackedLocations and wordLocations are stored
        // as given and may be null.
        Objects.requireNonNull(textBlock);
        this.ocrImage = ocrImage;
        this.textBlock = textBlock;
        this.trackedLocations = trackedLocations;
        this.wordLocations = wordLocations;
    }

    /**
     * OCR info
     *
     * @param text  origin text info
     * @param bitmap bitmap info
     */
    public FrameInfo(Text text, Bitmap bitmap) {
        // Only the first block is read. An empty block list gives a FrameInfo with no lines.
        List<TextLine> textLines = text.getBlocks().isEmpty()
                ? new ArrayList<TextLine>() : text.getBlocks().get(0).getTextLines();
        int textLineSize = textLines.size();
        Log.d(TAG, "received ocr length: " + textLineSize);
        OcrTextLine[] ocrTextLines = new OcrTextLine[textLineSize];
        for (int i = 0; i < ocrTextLines.length; i++) {
            ocrTextLines[i] = parseOneLine(textLines.get(i));
        }
        // All converted lines go into a single block built with ROTATE_0 orientation, whatever
        // their block ids were in the source Text.
        textBlock = new OcrTextBlock(ocrTextLines, null, 1.0, Orientation.ROTATE_0);
        trackedLocations = null;
        // With no bitmap the frame carries no image, and getOcrImage returns null for it.
        if (null == bitmap) {
            Log.i(TAG, "bitmap is null");
            ocrImage = null;
            return;
        }
        this.ocrImage = new OcrImage(bitmap);
    }

    /**
     * The transition function to convert FrameInfo to Text
     *
     * @return The Text
     */
    public Text toText() {
        List<TextBlock> blockList = new ArrayList<>();
        TextBlock block = new TextBlock();

        List<TextLine> lines = new ArrayList<>();

        OcrTextLine[] textLines = textBlock.getTextLines();
        textBlock.getBlockIds();

        int num = textLines.length;

        // Untracked frames use the block's own rects. When there are fewer rects than lines, the
        // output is cut to the rect count; when there are more, the extra rects are ignored.
        OcrRotatedRect[] rotatedRects = getRotatedRects();
        if (rotatedRects.length != num) {
            if (rotatedRects.length > num) {
                Log.e(TAG, "tracking return length is more than string length!");
            } else {
                Log.e(TAG, "tracking return length is less than string length!");
                num = rotatedRects.length;
            }
        }

        StringBuilder tmp = new StringBuilder(0);
        Point[] scanResultPoint = new Point[POINT_SIZE];
        int language = 0;

        // Each pass builds one TextLine from the rect and the OcrTextLine at the same index, so
        // the loop count num must not exceed either array's length.
        for (int lineId = 0; lineId < num; lineId++) {
            TextLine line = new TextLine();
            PointF[] pointFS = new PointF[POINT_SIZE];
            Point[] point = new Point[POINT_SIZE];
            rotatedRects[lineId].points(pointFS);
            // The corners are shifted by one place: corner 0 takes rect point 1, corner 1 takes
            // point 2, corner 2 takes point 3, and the statement after the loop gives corner 3
            // rect point 0. The int casts truncate toward zero, so x = 12.9 becomes 12.
            for (int j = 1; j < POINT_SIZE; j++) {
                point[j - 1] = new Point((int) pointFS[j].x, (int) pointFS[j].y);
            }
            point[POINT_SIZE - 1] = new Point((int) pointFS[0].x, (int) pointFS[0].y);
            line.setCornerPoints(point);
            line.setValue(textLines[lineId].getText());
            line.setBlockId(textLines[lineId].getBlockId());
            line.setElements(OcrTextLine.ocrTextElementToTextElement(textLines[lineId].getElements()));
            line.setLanguageType(textLines[lineId].getLanguage());
            Log.d(TAG, "add " + line.getElements().size() + "to new text");
            lines.add(line);
            // The block's corner points are grown line by line through extendPoints. The array
            // this starts from holds four null entries.
            scanResultPoint = BitmapUtils.extendPoints(scanResultPoint, point);
            tmp.append(textLines[lineId].getText());
            // A newline goes between lines but not after the last one, so the lines "AB" and "CD"
            // give "AB\nCD".
            if (lineId != num - 1) {
                tmp.append("\n");
            }
            // Each line overwrites this, so the page language is the last line's language, or 0
            // when no line is output.
            language = textLines[lineId].getLanguage();
        }
        block.setTextLines(lines);

        block.setCornerPoints(scanResultPoint);
        block.setValue(tmp.toString());

        blockList.add(block);

        Text text = new Text();

        text.setBlocks(blockList);
        text.setPageLanguage(language);
        text.setValue(tmp.toString());
        return text;
    }

    /**
     * Corner points become a rotated rect, and the rect's four derived points are stored with it.
     * The line's text, block id, elements and language are copied across unchanged.
     */
    private OcrTextLine parseOneLine(TextLine textLine) {
        String value = textLine.getValue();
        int blockId = textLine.getBlockId();
        OcrRotatedRect rotatedRectangle = getRotatedRect(textLine.getCornerPoints());
        PointF[] points = new PointF[4];
        rotatedRectangle.points(points);
        OcrTextLine ocrTextLine = new OcrTextLine(value, rotatedRectangle, points, blockId);
        ocrTextLine.setElements(OcrTextLine.textElementToOcrTextElement(textLine.getElements()));
        ocrTextLine.setLanguage(textLine.getLanguageType());
        return ocrTextLine;
    }

    /**
     * The corners are flattened into x, y pairs before they go to calculateMinRectFromCorner. For
     * example, (0,0), (10,0), (10,4), (0,4) becomes [0,0,10,0,10,4,0,4]. The returned floats are
     * then read as center x, center y, width, height and angle.
     */
    private OcrRotatedRect getRotatedRect(Point[] point) {
        int[] rect = new int[point.length * 2];
        int num = 0;
        for (Point pointR : point) {
            rect[num] = pointR.x;
            rect[num + 1] = pointR.y;
            num += 2;
        }
        float[] floats = FocusShootOCREngine.calculateMinRectFromCorner(rect);
        OcrRotatedRect ocrRotatedRect = new OcrRotatedRect(floats);
        // Example: angle -80 with width 10 and height 50 becomes angle 10 with width 50 and height
        // 10. At -15 degrees, or when width is already the larger side, the rect is left as it is.
        if (ocrRotatedRect.angle < ORIENTATION_SWAP_LIMIT_DEGREE && ocrRotatedRect.size.width < ocrRotatedRect.size.height) {
            ocrRotatedRect.angle += DEGREE_90;
            float tmp = ocrRotatedRect.size.width;
            ocrRotatedRect.size.width = ocrRotatedRect.size.height;
            ocrRotatedRect.size.height = tmp;
        }
        return ocrRotatedRect;
    }

    /**
     * Get ocr image
     *
     * @return ocr image
     */
    public OcrImage getOcrImage() {
        return ocrImage;
    }

    public OcrTextBlock getTextBlock() {
        return textBlock;
    }

    /**
     * Get number of text lines
     *
     * @return The number of text lines
     */
    public int getNumTextLines() {
        // Returns 0 rather than failing when either the block or its line array is null.
        return textBlock != null && textBlock.getTextLines() != null ? textBlock.getTextLines().length : 0;
    }

    /**
     * Get rotated rectangles
     *
     * @return The rotated rectangles
     */
    public OcrRotatedRect[] getRotatedRects() {
        // Tracked rects take precedence. The block's own rects are used only while no tracking
        // result is attached.
        return trackedLocations == null ? textBlock.getMinAreaRects() : trackedLocations;
    }

    public OcrRotatedRect[] getTrackedLocations() {
        return trackedLocations;
    }

    /**
     * Each character becomes one element holding the character's rect and the string form of
     * getUnicode(). A null array gives an empty list.
     */
    private List<TextElement> OcrCharacterToTextElement(OcrCharacter[] ocrCharacters) {
        List<TextElement> textElements = new ArrayList<>();
        if (ocrCharacters != null) {
            for (OcrCharacter ocrCharacter : ocrCharacters) {
                TextElement textElement = new TextElement();
                textElement.setElementRect(ocrCharacter.getRect());
                textElement.setValue(ocrCharacter.getUnicode() + "");
                textElements.add(textElement);
            }
        }
        return textElements;
    }
}

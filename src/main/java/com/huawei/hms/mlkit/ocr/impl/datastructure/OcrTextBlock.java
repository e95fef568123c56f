/*
 * Groups recognised text lines into a block with a bounding rect, an enlarge scale and a text
 * orientation, and cleans the lines up in place. checkTextLineSpacing drops lines whose text
 * parses as a number and measures each remaining line's average character width. It then splits
 * lines at wide gaps or oversized characters relative to that width, and calls straightenLines to
 * pull line angles toward a shared vanishing point or the median angle. getSeparatedTextLine,
 * separatedText and addTextString share the splitIndexBegin and textIndexBegin fields as cursors
 * into the current line, so they must handle one line at a time, in character order.
 */
package com.huawei.hms.mlkit.ocr.impl.datastructure;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.huawei.hms.mlkit.ocr.impl.GeometryUtils;
import com.huawei.hms.mlkit.ocr.impl.Orientation;
import com.huawei.hms.mlkit.ocr.impl.exceptions.OcrException;

import java.util.ArrayList;
import java.util.Objects;

public class OcrTextBlock {
    private static final String TAG = OcrTextBlock.class.getSimpleName();

    // the bounding rect of the text block:
    private Rect boundingRect;

    // recognised lines of text for the block:
    private OcrTextLine[] ocrTextLines;

    // enlarge scale.
    private double enlargeScale;

    // Indicate the position of the initial segmentation string.
    private int splitIndexBegin = 0;

    // Indicate the position of the text string.
    private int textIndexBegin = 0;

    private Orientation textOrientation = Orientation.ROTATE_0;

    /**
     * construct a OcrTextBlock with requested data.
     *
     * @param txtLines             ocrTextLines in the OcrTextBlock
     * @param blockRect            Rect of this block, or null to compute it from the lines
     * @param enScaleIn            enlarge scale
     * @param textLinesOrientation orientation of the text lines
     */
    public OcrTextBlock(OcrTextLine[] txtLines, Rect blockRect, double enScaleIn,
                        Orientation textLinesOrientation) {
        Objects.requireNonNull(txtLines);
        Objects.requireNonNull(enScaleIn);
        Objects.requireNonNull(textLinesOrientation);
        // The caller's array is copied into a new array, so later changes to its entries don't
        // affect this block; the line objects themselves are shared.
        ocrTextLines = new OcrTextLine[txtLines.length];
        System.arraycopy(txtLines, 0, ocrTextLines, 0, txtLines.length);

        // With no rect given, the block rect is derived by GeometryUtils from every line's
        // bounding rect, so txtLines must not hold null entries here.
        if (blockRect == null) {
            Rect[] listRects = new Rect[txtLines.length];
            for (int i = 0; i < txtLines.length; i++) {
                listRects[i] = txtLines[i].getBoundingRect();
            }
            boundingRect = GeometryUtils.calculateBoundingRect(listRects);
        } else {
            boundingRect = blockRect;
        }
        enlargeScale = enScaleIn;
        textOrientation = textLinesOrientation;
    }

    public double getEnlargeScale() {
        return enlargeScale;
    }

    public Orientation getTextOrientation() {
        return textOrientation;
    }

    /**
     * Only the lines move: each one shifts its rects and characters by the ROI's left and top
     * offset.
     */
    public void adjustTextBlockToRoi(Rect boundRect) {
        for (OcrTextLine ocrTextLine : ocrTextLines) {
            ocrTextLine.adjustTextLinesToRoi(boundRect);
        }
    }

    public Rect getBoundingRect() {
        return boundingRect;
    }

    /**
     * Returns the internal array, not a copy; checkTextLineSpacing replaces the array, so a
     * reference fetched earlier keeps the old lines.
     */
    public OcrTextLine[] getTextLines() {
        return this.ocrTextLines;
    }

    // The content of the Text
    public String[] getText() {
        String[] contentOfText = new String[this.ocrTextLines.length];
        for (int i = 0; i < this.ocrTextLines.length; i++) {
            contentOfText[i] = this.ocrTextLines[i].getText();
        }
        return contentOfText;
    }

    public int[] getBlockIds() {
        int[] blockIds = new int[this.ocrTextLines.length];
        for (int i = 0; i < this.ocrTextLines.length; i++) {
            blockIds[i] = this.ocrTextLines[i].getBlockId();
        }
        return blockIds;
    }

    public OcrRotatedRect[] getMinAreaRects() {
        int numLines = ocrTextLines.length;
        OcrRotatedRect[] minAreaRects = new OcrRotatedRect[numLines];
        for (int i = 0; i < numLines; i++) {
            minAreaRects[i] = ocrTextLines[i].getMinAreaRect();
        }
        return minAreaRects;
    }

    /**
     * Double.parseDouble also accepts surrounding whitespace, exponents such as "1e3", and "NaN"
     * or "Infinity", so all of these count as numbers.
     */
    private boolean isDouble(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * check TextLine.
     * Deletes numeric TextLines and splits lines at abnormal gaps according to the average character width.
     */
    public void checkTextLineSpacing() {
        // Filter out OcrTextLines whose text is a number
        ArrayList<OcrTextLine> ocrTextList = new ArrayList<>();
        // A line whose whole text parses as a number is removed before any width is measured.
        for (OcrTextLine ocrTextLine : this.ocrTextLines) {
            if (!isDouble(ocrTextLine.getText())) {
                ocrTextList.add(ocrTextLine);
            }
        }
        this.ocrTextLines = new OcrTextLine[ocrTextList.size()];
        this.ocrTextLines = ocrTextList.toArray(ocrTextLines);

        // Calculate average character width for each TextLine
        ArrayList<Double> averWidth = new ArrayList<>();
        // A line without a character array gets no average, so averWidth holds one entry per line
        // that has characters, in line order.
        for (OcrTextLine ocrTextLine : this.ocrTextLines) {
            OcrCharacter[] charsList = ocrTextLine.getCharacters();
            if (charsList != null) {
                double totalWidthOfChar = 0.0;
                for (OcrCharacter ocrCharacter : charsList) {
                    double widthOfChar = Math.abs(ocrCharacter.getRect().left - ocrCharacter.getRect().right);
                    totalWidthOfChar += widthOfChar;
                }
                averWidth.add(totalWidthOfChar / charsList.length);
            }
        }

        // delete abnormal TextLine and character according to the average character width
        ArrayList<OcrTextLine> newTxtLines = new ArrayList<>();
        int avgWidthIndex = 0;
        // avgWidthIndex advances only for lines with characters, which keeps it aligned with
        // averWidth; a line whose character array is null is never passed on, so it is left out of
        // the result.
        for (int index = 0; index < this.ocrTextLines.length; index++) {
            OcrCharacter[] charsList = this.ocrTextLines[index].getCharacters();
            if (charsList != null) {
                newTxtLines = getSeparatedTextLine(newTxtLines, index, charsList, averWidth.get(avgWidthIndex));
                avgWidthIndex++;
            }
        }

        OcrTextLine[] separTxtLines = new OcrTextLine[newTxtLines.size()];
        for (int txtIndex = 0; txtIndex < newTxtLines.size(); txtIndex++) {
            separTxtLines[txtIndex] = newTxtLines.get(txtIndex);
        }
        this.ocrTextLines = separTxtLines;

        // Straightening runs on the split lines, whose min-area rects come from their character
        // rects.
        straightenLines();
    }

    /**
     * get Separated Text Line.
     */
    private ArrayList<OcrTextLine> getSeparatedTextLine(ArrayList<OcrTextLine> newTxtLines,
                                                        int ocrTextLineIndex,
                                                        OcrCharacter[] ocrCharactersList,
                                                        double totalWidthOfChar) {
        // Both cursors restart for every line: splitIndexBegin is the first character not yet
        // emitted, and textIndexBegin is the matching position in the line's text.
        splitIndexBegin = 0;
        textIndexBegin = 0;
        for (int j = 0; j < ocrCharactersList.length; j++) {
            double spaceWidth = 0.0;
            boolean flag = false;
            boolean isBigSpace = false;
            if (j < ocrCharactersList.length - 1) {
                // This is the gap between this character's right edge and the next one's left
                // edge; it stays 0 for the last character.
                spaceWidth = Math.abs(ocrCharactersList[j].getRect().right - ocrCharactersList[j + 1].getRect().left);
            }
            // Treat a character whose width exceeds 2.5 times the average
            // text character width as a space and do delimitation processing.
            // Two independent words do normal delimitation processing
            if (ocrCharactersList[j].getRect().width() >= (2.5 * totalWidthOfChar)) {
                isBigSpace = true;
                flag = true;
            }

            // A piece ends after character j when the gap exceeds 1.75 times the average, at the
            // last character, or at an oversized character. With an average of 10, a gap of 18
            // passes the 17.5 limit, and a character 25 or wider counts as a space.
            if (spaceWidth > (1.75 * totalWidthOfChar) || j == ocrCharactersList.length - 1 || isBigSpace) {
                // If the last character is reached with no earlier split, the line needs no change
                // and the original object is kept.
                if (j == ocrCharactersList.length - 1 && splitIndexBegin == 0) {
                    newTxtLines.add(ocrTextLines[ocrTextLineIndex]);
                    return newTxtLines;
                } else {
                    newTxtLines = separatedText(newTxtLines, ocrTextLines[ocrTextLineIndex], ocrCharactersList, j, flag);
                }
            }
        }
        return newTxtLines;
    }

    /**
     * Delete abnormal parts of TextLine and add it to a new list.
     */
    private ArrayList<OcrTextLine> separatedText(ArrayList<OcrTextLine> newTxtLines,
                                                 OcrTextLine ocrTextLine,
                                                 OcrCharacter[] ocrCharactersList,
                                                 int index,
                                                 boolean isAddSpace) {
        // The piece covers characters splitIndexBegin through index inclusive, so it always holds
        // at least one character.
        int begin = splitIndexBegin;
        int end = index + 1;
        Rect[] chRects = new Rect[Math.abs(begin - end)];
        StringBuilder stringBuilder = new StringBuilder();
        int addSpaceCount = 0;

        for (int i = 0; i < chRects.length; i++) {
            stringBuilder.append(ocrCharactersList[splitIndexBegin + i].getUnicode());
            chRects[i] = ocrCharactersList[splitIndexBegin + i].getRect();
        }

        char[] textLine = ocrTextLine.getText().toCharArray();
        char[] separatedStr = stringBuilder.toString().toCharArray();
        int count = 0;
        // Character arrays hold no spaces, so this walk compares the piece with the line text from
        // textIndexBegin and inserts each space where the text has one; count shifts the
        // comparison after each insertion. For text "ab cd" and piece "ab", a and b match, then j
        // - count reaches 2 and the walk stops.
        for (int i = textIndexBegin; i < textLine.length; i++) {
            int j = i - textIndexBegin;
            if (j - count >= separatedStr.length) {
                break;
            }
            if (separatedStr[j - count] != textLine[i] && textLine[i] == ' ') {
                Log.d(TAG, "add space to text.");
                stringBuilder.insert(j, " ");
                count++;
                addSpaceCount++;
            }
        }

        // An oversized character that ends the piece appends two trailing spaces, unless it is one
        // of the last two characters.
        if (isAddSpace && index < ocrCharactersList.length - 2) {
            stringBuilder.append("  ");
            Log.d(TAG, "add space to text.");
            addSpaceCount++;
        }
        // The text cursor moves past this piece, one separator position and any added spaces; in
        // the "ab cd" example it goes from 0 to 3, the index of 'c', and splitIndexBegin becomes
        // 2.
        textIndexBegin += (1 + separatedStr.length) + addSpaceCount;
        splitIndexBegin = end;

        addTextString(newTxtLines, stringBuilder, chRects);
        return newTxtLines;
    }

    private void addTextString(ArrayList<OcrTextLine> newTxtLines, StringBuilder stringBuilder, Rect[] chRects) {
        String str = stringBuilder.toString();
        // The piece is never empty, so removing its first and last character is valid.
        StringBuilder textDeletedFirst = new StringBuilder(str);
        StringBuilder textDeletedLast = new StringBuilder(str);
        textDeletedFirst.deleteCharAt(0);
        textDeletedLast.deleteCharAt(str.length() - 1);
        // A piece is dropped if it is a number, or becomes one once either end character is
        // removed; "12a" is dropped because "12" parses.
        boolean flag = (isDouble(str) || isDouble(textDeletedFirst.toString()) || isDouble(textDeletedLast.toString()));
        if (!flag) {
            try {
                // OcrException arises when non-space characters and rects don't pair up; the piece
                // is then logged and left out.
                newTxtLines.add(new OcrTextLine(str, chRects));
            } catch (OcrException e) {
                Log.e(TAG, "checkTextLineSpacing exception");
            }
        }
    }

    /**
     * Straighten lines.
     */
    public void straightenLines() {
        // Needs more than two lines; with fewer, every angle is left untouched.
        if (ocrTextLines.length > 2) {
            OcrRotatedRect[] minAreaRects = getMinAreaRects();
            PointF vanPoint = GeometryUtils.getVanishingPoint(minAreaRects);
            float medAngle = GeometryUtils.getMedianAngle(minAreaRects);
            for (OcrTextLine ocrTextLine : ocrTextLines) {
                double oriAngle = ocrTextLine.getMinAreaRect().angle;
                float angle = medAngle;
                // When GeometryUtils finds a vanishing point, each line aims at the angle from its
                // min-area center toward that point; otherwise every line aims at the median
                // angle.
                if (vanPoint != null) {
                    angle = (float) GeometryUtils.getLineAngle(ocrTextLine.getMinAreaRect().center, vanPoint);
                }
                // A line is snapped only when the target is within 3 degrees of its current angle,
                // so strongly skewed lines keep their own angle.
                if (Math.abs(angle - oriAngle) < 3) {
                    ocrTextLine.forceAngle(angle);
                }
            }
        }
    }
}

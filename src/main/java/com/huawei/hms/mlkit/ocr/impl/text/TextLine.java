package com.huawei.hms.mlkit.ocr.impl.text;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>Provides text line.
 */
public class TextLine {

    private static String TAG = TextLine.class.getSimpleName();

    @SerializedName("blockId")
    private int blockId = 0;

    @SerializedName("value")
    private String value = null;

    @SerializedName("cornerPoints")
    private Point[] cornerPoints = null;

    /**
     * Stays 0 until set, so 0 can't be told apart from an unset value.
     */
    @SerializedName("probability")
    private float probability = 0.0f;

    @SerializedName("lineRect")
    private Rect lineRect = null;

    @SerializedName("elements")
    private List<TextElement> elements = null;

    @SerializedName("languageType")
    private int languageType = 0;

    /**
     * Obtains one or more elements composing a text line.
     *
     * @return one or more elements composing the text line
     */
    public List<TextElement> getElements() {
        // Returns the stored list itself, not a copy, so caller changes show in this line; null
        // until set.
        return elements;
    }

    /**
     * <p>Set one or more elements composing a text line.
     *
     * @param elements one or more elements composing a text line.
     */
    public void setElements(List<TextElement> elements) {
        this.elements = elements;
    }

    /**
     * <p>Get text line position information.
     *
     * @return text line position information.
     */
    public Rect getLineRect() {
        return lineRect;
    }

    /**
     * <p>Set text line position information.
     *
     * @param textLineRect text line position information
     */
    public void setLineRect(Rect textLineRect) {
        this.lineRect = textLineRect;
    }

    /**
     * <p>Obtains the probability of a detected text line.
     *
     * @return float probability
     */
    public float getProbability() {
        return probability;
    }

    /**
     * <p> Set the probability of a detected text line.
     *
     * @param probability probability
     */

    public void setProbability(float probability) {
        this.probability = probability;
    }

    /**
     * <p>Obtains a string value of the text line.
     *
     * @return the string value of the text line.
     */

    public String getValue() {
        return value;
    }

    /**
     * <p>Set a string value of the text line.
     *
     * @param value the string value of the text line.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * <p>Obtains corner point coordinates of an identified text line in the image coordinate system.
     *
     * @return Point[] corner point coordinates
     */
    public Point[] getCornerPoints() {
        // Returns a copy of the array so callers can't replace the stored points; clone() is
        // shallow, so the Point objects are shared.
        return (cornerPoints == null) ? null : cornerPoints.clone();
    }

    /**
     * <p>Set corner point coordinates of an identified text line in the image coordinate system.
     *
     * @param cornerPoints corner point coordinates
     */
    public void setCornerPoints(Point[] cornerPoints) {
        // Stores a copy so later changes to the caller's array don't affect this line; null stays
        // null.
        this.cornerPoints = (cornerPoints == null) ? null : cornerPoints.clone();
    }


    /**
     * <p> Set language type.
     *
     * @param type language type
     */
    public void setLanguageType(int type) {
        this.languageType = type;
    }

    /**
     * <p> Get the language type.
     *
     * @return language type
     */
    public int getLanguageType() {
        return languageType;
    }

    /**
     * <p> Get the block id of the text line.
     *
     * @return block id.
     */
    public int getBlockId() {
        return blockId;
    }

    /**
     * <p> Set the block id of this text line.
     *
     * @param blockId block id.
     */
    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }
}

/*
 * Holds one placeholder tag put into the text and the value that is put back in its place after
 * translation.
 */
package com.huawei.hms.mlsdk.translate.engine;

/**
 * 占位符记录
 */
public class PlaceholderEntry {
    public String placeholder;
    /**
     * Either a literal from the replacement table or a capture group taken from the matched text.
     */
    public String replacement;

    public PlaceholderEntry(String original, String placeholder, String replacement) {
        this.placeholder = placeholder;
        this.replacement = replacement;
    }

    public String getReplacement() {
        return replacement;
    }

    public String getPlaceholder() {
        return placeholder;
    }
}

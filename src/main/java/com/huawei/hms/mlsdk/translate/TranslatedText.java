/*
 * Holds one translated string; the constructor takes source and target language codes too but
 * keeps only the text.
 */
package com.huawei.hms.mlsdk.translate;

public class TranslatedText {
    public String text;

    public String getText() {
        return this.text;
    }

    public TranslatedText(String text, String sourceLanguage, String targetLanguage) {
        this.text = text;
    }
}

/*
 * Pairs one piece of source text with its translation, which stays null until setTargetText is
 * called.
 */
package com.huawei.hms.mlsdk.translate.engine;

public class Token {

    public Token(String text) {
        this.sourceText = text;
    }

    public String sourceText;
    public String targetText;

    public String getSourceText() {
        return sourceText;
    }

    public String getTargetText() {
        return targetText;
    }

    public void setTargetText(String text) {
        this.targetText = text;
    }
}

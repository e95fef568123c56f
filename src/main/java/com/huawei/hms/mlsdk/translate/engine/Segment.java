/*
 * Holds one line of text and the tokens split from it. The token array is copied on get and set,
 * but the Token objects inside are shared, so changing a token through a returned array changes
 * the stored one.
 */
package com.huawei.hms.mlsdk.translate.engine;

/**
 * 一行文本及其拆分出的词语
 */
public class Segment {

    public Segment(String text) {
        this.text = text;
    }

    public Token[] tokens = null;

    public String text;

    public Token[] getTokens() {
        // Throws NullPointerException if called before setTokens, since the array starts null.
        return tokens.clone();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTokens(Token[] tokens) {
        this.tokens = tokens.clone();
    }
}

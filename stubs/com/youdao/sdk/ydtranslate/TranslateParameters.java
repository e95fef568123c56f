// Stand-in for the Youdao SDK's com.youdao.sdk.ydtranslate.TranslateParameters (source tag and language pair of a Translator).
package com.youdao.sdk.ydtranslate;

import com.youdao.sdk.app.Language;

public final class TranslateParameters {
    private final String source;
    private final Language from;
    private final Language to;

    private TranslateParameters(Builder b) {
        this.source = b.source;
        this.from = b.from;
        this.to = b.to;
    }

    public String getSource() { return source; }

    public Language getFrom() { return from; }

    public Language getTo() { return to; }

    /**
     * This builder takes only the source tag and the language pair. Options of the SDK's builder,
     * such as a timeout, are not present here.
     */
    public static class Builder {
        private String source;
        private Language from;
        private Language to;

        public Builder source(String source) { this.source = source; return this; }

        public Builder from(Language from) { this.from = from; return this; }

        public Builder to(Language to) { this.to = to; return this; }

        public TranslateParameters build() { return new TranslateParameters(this); }
    }
}

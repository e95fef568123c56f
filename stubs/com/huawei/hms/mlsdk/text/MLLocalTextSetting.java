// Stand-in for HMS ML Kit's com.huawei.hms.mlsdk.text.MLLocalTextSetting: mode and language of on-device text recognition.
package com.huawei.hms.mlsdk.text;

public class MLLocalTextSetting {
    /** Recognises one still picture. */
    public static final int OCR_DETECT_MODE = 1;
    /** Recognises frames of a video stream. */
    public static final int OCR_TRACKING_MODE = 2;

    private final int ocrMode;
    private final String language;

    private MLLocalTextSetting(int ocrMode, String language) {
        this.ocrMode = ocrMode;
        this.language = language;
    }

    public int getOCRMode() {
        return ocrMode;
    }

    public String getLanguage() {
        return language;
    }

    public static class Factory {
        private int ocrMode = OCR_DETECT_MODE;
        private String language = "rm";

        public Factory setOCRMode(int mode) {
            ocrMode = mode;
            return this;
        }

        public Factory setLanguage(String language) {
            this.language = language;
            return this;
        }

        public MLLocalTextSetting create() {
            return new MLLocalTextSetting(ocrMode, language);
        }
    }
}

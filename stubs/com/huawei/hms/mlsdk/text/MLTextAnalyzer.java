// Stand-in for HMS ML Kit's com.huawei.hms.mlsdk.text.MLTextAnalyzer: on-device text recognition handed on to a tesseract-ocr command when the host has one (blocks = paragraphs); without it analyseFrame fails with an MLException.
package com.huawei.hms.mlsdk.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MLTextAnalyzer {
    /** tesseract's traineddata names of the kit's language codes. */
    private static final Map<String, String> TESSERACT_LANGS = new HashMap<>();

    static {
        TESSERACT_LANGS.put("zh", "chi_sim");
        TESSERACT_LANGS.put("en", "eng");
        TESSERACT_LANGS.put("ja", "jpn");
        TESSERACT_LANGS.put("ko", "kor");
        TESSERACT_LANGS.put("ru", "rus");
        TESSERACT_LANGS.put("fr", "fra");
        TESSERACT_LANGS.put("de", "deu");
        TESSERACT_LANGS.put("es", "spa");
        TESSERACT_LANGS.put("it", "ita");
        TESSERACT_LANGS.put("pt", "por");
        TESSERACT_LANGS.put("th", "tha");
        TESSERACT_LANGS.put("vi", "vie");
        TESSERACT_LANGS.put("ar", "ara");
        TESSERACT_LANGS.put("rm", "eng");
    }

    private final Context context;
    private final MLLocalTextSetting setting;

    private MLTextAnalyzer(Context context, MLLocalTextSetting setting) {
        this.context = context;
        this.setting = setting;
    }

    /** Recognises the frame's picture; keys are the blocks' order. Blocks the calling thread. */
    public SparseArray<MLText.Block> analyseFrame(MLFrame frame) throws MLException {
        Bitmap bitmap = frame.readBitmap();
        String text = runTesseract(bitmap, TESSERACT_LANGS.getOrDefault(setting.getLanguage(), "eng"));
        SparseArray<MLText.Block> blocks = new SparseArray<>();
        List<MLText.TextLine> lines = new ArrayList<>();
        for (String raw : text.split("\\r?\\n", -1)) {
            String line = raw.trim();
            if (line.isEmpty()) {
                if (!lines.isEmpty()) {
                    blocks.put(blocks.size(), new MLText.Block(lines));
                    lines.clear();
                }
            } else if (!"\f".equals(line)) {
                lines.add(new MLText.TextLine(line));
            }
        }
        if (!lines.isEmpty()) blocks.put(blocks.size(), new MLText.Block(lines));
        return blocks;
    }

    private String runTesseract(Bitmap bitmap, String lang) throws MLException {
        File dir = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File image;
        try {
            image = File.createTempFile("mlocr", ".png", dir);
            try (OutputStream os = new FileOutputStream(image)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                    throw new MLException("Can't encode the picture.", MLException.INNER);
                }
            }
        } catch (IOException e) {
            throw new MLException("Can't write the picture: " + e.getMessage(), MLException.INNER, e);
        }
        try {
            Process p;
            try {
                p = new ProcessBuilder("tesseract", image.getAbsolutePath(), "stdout", "-l", lang)
                        .redirectErrorStream(false).start();
            } catch (IOException e) {
                throw new MLException("No text recognition engine on this device (tesseract-ocr not found).", MLException.NOT_SUPPORTED, e);
            }
            p.getOutputStream().close();
            byte[] out = readAll(p.getInputStream());
            readAll(p.getErrorStream());
            if (!p.waitFor(60, TimeUnit.SECONDS)) {
                p.destroy();
                throw new MLException("Text recognition timed out.", MLException.ANALYSIS_FAILURE);
            }
            if (p.exitValue() != 0) {
                throw new MLException("Text recognition failed (tesseract exit " + p.exitValue() + ", language " + lang + ").", MLException.ANALYSIS_FAILURE);
            }
            return new String(out, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new MLException("Text recognition failed: " + e.getMessage(), MLException.ANALYSIS_FAILURE, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new MLException("Text recognition interrupted.", MLException.INTERRUPTED, e);
        } finally {
            //noinspection ResultOfMethodCallIgnored
            image.delete();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    public void stop() {
    }

    public static class Factory {
        private final Context context;
        private final MLLocalTextSetting.Factory setting = new MLLocalTextSetting.Factory();

        public Factory(Context context) {
            this.context = context;
        }

        public Factory setLocalOCRMode(int mode) {
            setting.setOCRMode(mode);
            return this;
        }

        public Factory setLanguage(String language) {
            setting.setLanguage(language);
            return this;
        }

        public MLTextAnalyzer create() {
            return new MLTextAnalyzer(context, setting.create());
        }
    }
}

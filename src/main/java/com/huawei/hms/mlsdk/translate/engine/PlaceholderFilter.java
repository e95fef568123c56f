/*
 * Shields matched terms from translation. apply replaces every match of each table pattern with a
 * numbered tag and records what the tag stands for in the context, and restore swaps tags in
 * translated text back to those values. The table is built in the constructor from the common
 * entries plus the en2zh or zh2en entries chosen by the language pair. Tag numbers come from the
 * context's counter, so apply and restore must use the same context.
 */
package com.huawei.hms.mlsdk.translate.engine;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 完成占位符替换
 */
public class PlaceholderFilter implements TextFilter {
    public PlaceholderFilter(String sourceLang, String targetLang) {
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;

        loadReplacements();
    }

    public String sourceLang;
    public String targetLang;
    /**
     * Insertion-ordered, so patterns run in table order; a language-specific entry with the same
     * key as a common one replaces its value but keeps the common entry's position.
     */
    public final Map<String, String> replacements = new LinkedHashMap<>();
    /**
     * Matches tags regardless of letter case, e.g. "SX7XS" or "sx12xs"; restore only recognises
     * text of this shape with one to three digits.
     */
    public final Pattern placeholderPattern = Pattern.compile("(?i)SX\\d{1,3}XS");

    private void loadReplacements() {
        replacements.putAll(ReplacementTables.commonReplacements);

        // For example "en" and "zh" give "en2zh"; a null code becomes the text "null", which
        // matches neither table.
        String dataType = sourceLang + '2' + targetLang;

        if (!TextUtils.isEmpty(dataType)) {
            if ("en2zh".equalsIgnoreCase(dataType)) {
                replacements.putAll(ReplacementTables.en2zhReplacements);
            }

            if ("zh2en".equalsIgnoreCase(dataType)) {
                replacements.putAll(ReplacementTables.zh2enReplacements);
            }
        }
    }

    /**
     * 核心方法，用于查找替换表，并执行替换
     */
    @Override
    public String apply(TranslationContext context) {
        // Starts from the context's current result, so changes made by earlier filters are kept.
        String buffer = context.getResult();

        for (Map.Entry<String, String> entry : replacements.entrySet()) {
            String replacement = entry.getValue();
            List<String> segments = new ArrayList<>();
            StringBuilder rc = new StringBuilder();
            int offset = 0;

            Pattern p = Pattern.compile(entry.getKey());

            Matcher matcher = p.matcher(buffer);

            while (matcher.find()) {
                // Numbers come from the context-wide counter, so tags stay unique across all
                // patterns and across filters that share the context.
                String placeholder = RegexUtils.buildTag(context.nextSegmentIndex());

                // The text before the match is kept and the match becomes the tag; e.g. pattern
                // "A(\d+)" on "xA12y" gives the segments "x", tag, "y".
                segments.add(buffer.substring(offset, matcher.start(0)));
                offset = matcher.end(0);
                segments.add(placeholder);

                // A replacement of the form "$1" stores that capture group, so for "A12" the entry
                // keeps "12"; any other replacement is stored literally. A group number above the
                // pattern's group count makes Matcher.group throw.
                String value =
                        replacement.matches("\\$\\d+") ? matcher.group(Integer.parseInt(replacement.substring(1))) :
                                replacement;

                context.addPlaceholder(new PlaceholderEntry(matcher.group(0), placeholder, value));
            }

            // Tail after the last match; with no match this is the whole buffer, unchanged.
            segments.add(buffer.substring(offset));

            for (int i = 0; i < segments.size(); ++i) {
                rc.append(segments.get(i));
            }

            // Later patterns run on text that already contains tags.
            buffer = rc.toString();
        }

        context.setResult(buffer);

        return buffer;
    }

    @Override
    public String restore(TranslationContext context, String text) {

        // Case-insensitive keys let a tag returned in different letter case still find its entry;
        // when a tag occurs twice, the first recorded entry wins.
        Map<String, String> ph = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (PlaceholderEntry entry : context.getPlaceholders()) {
            if (!ph.containsKey(entry.getPlaceholder())) {
                ph.put(entry.getPlaceholder(), entry.getReplacement());
            }
        }

        text = RegexUtils.replaceGroups(text, placeholderPattern, 0, ph);

        return text;
    }
}

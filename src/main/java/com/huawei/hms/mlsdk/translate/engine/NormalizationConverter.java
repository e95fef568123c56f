/*
 * Rewrites text before and after translation with ordered regex rules chosen by language pair. The
 * constructor fills forward and backward rule maps from TextNormalizationRules: pair-specific sets
 * for en to zh and zh to en, then shared ellipsis and spacing sets, with one digit-spacing rule
 * dropped for Arabic targets. convertForward applies each forward pattern in turn. convertBackward
 * does the same with the backward rules, then trims spaces just inside double quotes and then
 * single quotes.
 */
package com.huawei.hms.mlsdk.translate.engine;

import android.text.TextUtils;

import com.huawei.hms.ml.common.utils.SmartLog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NormalizationConverter implements TextConverter {

    public final Map<String, String> forwardRules;

    public final Map<String, String> backwardRules;

    public String sourceLanguage;

    public String targetLanguage;

    public NormalizationConverter(String source, String target) {
        // LinkedHashMap keeps insertion order, so pair-specific rules run before the shared ones.
        // A shared key equal to an earlier one replaces its value but keeps its place.
        forwardRules = new LinkedHashMap<>();
        backwardRules = new LinkedHashMap<>();
        this.sourceLanguage = source;
        this.targetLanguage = target;
        loadRules();
    }

    private void loadRules() {
        String direction = sourceLanguage + "2" + targetLanguage;
        // The comparison ignores case, so en2ZH counts as en2zh; any other pair gets only the
        // shared rules.
        if (!TextUtils.isEmpty(direction)) {
            if ("en2zh".equalsIgnoreCase(direction)) {
                forwardRules.putAll(TextNormalizationRules.emptyRules);
                backwardRules.putAll(TextNormalizationRules.chineseSpacingRules);
            }
            if ("zh2en".equalsIgnoreCase(direction)) {
                forwardRules.putAll(TextNormalizationRules.decimalRules);
                backwardRules.putAll(TextNormalizationRules.contractionRules);
            }
        }

        forwardRules.putAll(TextNormalizationRules.ellipsisRules);
        backwardRules.putAll(TextNormalizationRules.spacingRules);

        if ("AR".equalsIgnoreCase(targetLanguage)) {
            // For Arabic targets the rule keyed on spaces between two digits is removed if
            // present, so those spaces are not rewritten.
            backwardRules.remove("(?<=\\d) +(?=\\d)");
        }
    }

    @Override
    public String convertBackward(String source) {
        String target = source;
        for (Map.Entry<String, String> entry : backwardRules.entrySet()) {
            // Each pattern is compiled on every call and works on the previous rule's output, so
            // rule order changes the result.
            Matcher m = Pattern.compile(entry.getKey()).matcher(target);
            target = m.replaceAll(entry.getValue());
        }
        // Double quotes are handled first, then single; e.g. say " hi " becomes say "hi".
        target = trimInsideQuotes(target,
            "\"(.*?)\"",
            "(?<=\") +(?=\\w)",
            " +(?=\")");
        target = trimInsideQuotes(target,
            "'(.*?)'",
            "(?<=') +(?=\\w)",
            " +(?=')");
        return target;
    }

    @Override
    public String convertForward(String text) {
        String result = text;
        for (Map.Entry<String, String> entry : forwardRules.entrySet()) {
            Matcher m = Pattern.compile(entry.getKey()).matcher(result);
            result = m.replaceAll(entry.getValue());
        }
        return result;
    }

    /**
     * The replacement goes through appendReplacement quoted, so "$" and "\" in a quoted span stay
     * literal text. Any RuntimeException, including a bad pattern, returns the input unchanged.
     */
    public String trimInsideQuotes(String source, String pattern, String preRegex, String postRegex) {
        String result = source;
        try {
            Matcher matcher = Pattern.compile(pattern).matcher(result);
            StringBuffer sb = new StringBuffer();
            // Non-greedy matching pairs quotes left to right, so in a "b" c "d" the spans are "b"
            // and "d", not the text between them.
            while (matcher.find()) {
                String tempMatch = matcher.group();
                // Only the matched span is trimmed, so spaces outside the quotes are left alone.
                String curResult = Pattern.compile(preRegex).matcher(tempMatch).replaceAll("");
                curResult = Pattern.compile(postRegex).matcher(curResult).replaceAll("");
                matcher.appendReplacement(sb, Matcher.quoteReplacement(curResult));
            }
            matcher.appendTail(sb);
            result = sb.toString();
        } catch (RuntimeException e) {
            SmartLog.d("CommonParagraphDirectProcess", "IndexOutOfBoundsException-No group");
        }
        return result;
    }
}

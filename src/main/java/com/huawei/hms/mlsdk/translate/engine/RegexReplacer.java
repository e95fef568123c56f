/*
 * Performs regex replacement where the replacement template may contain \g<N> or \N group
 * references, by substituting each match's captured text into a copy of the template. With no such
 * reference the call falls through to String.replaceAll. Only the enum's single INSTANCE exists,
 * and it keeps no state between calls.
 */
package com.huawei.hms.mlsdk.translate.engine;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum RegexReplacer {
    INSTANCE;

    /**
     * Matches a literal \g<N> in the template; the four backslashes in the Java string make one
     * regex-escaped backslash.
     */
    public static final Pattern groupRefPattern = Pattern.compile("\\\\g<([0-9]+)>");
    public static final Pattern numericRefPattern = Pattern.compile("\\\\([0-9]+)");

    public String regexReplace(String src, String target, String text) {
        // \g<N> references are gathered before \N ones; each pair holds the exact reference text
        // and its group number.
        List<Pair<String, Integer>> patternNeedToReplaces = findGroupRefs(target);

        if (patternNeedToReplaces.isEmpty()) {
            // Without references the template goes straight to replaceAll, so Java's $N syntax and
            // backslash escapes in it keep their usual meaning.
            return text.replaceAll(src, target);
        }

        Pattern pattern = Pattern.compile(src);

        return replaceWithGroups(pattern.matcher(text), patternNeedToReplaces, target);
    }

    private String replaceWithGroups(Matcher matcher, List<Pair<String, Integer>> target, String text) {
        StringBuffer buffer = new StringBuffer();
        List<String> strs = new ArrayList<>();

        for (Pair<String, Integer> pair : target) {
            if (null != pair) {
                strs.add(pair.first);
            }
        }

        // Reference texts in the same order as the group numbers gathered for each match, so index
        // i in both arrays belongs to the same reference.
        String[] original = strs.toArray(new String[0]);

        while (matcher.find()) {
            strs.clear();

            for (Pair<String, Integer> pair : target) {
                if (null != pair) {
                    // Captured text is quoted so that $ and \ inside it are taken literally by
                    // appendReplacement.
                    strs.add(Matcher.quoteReplacement(matcher.group(pair.second)));
                }
            }

            // For example template "<\1>" with group 1 equal to "ab" gives "<ab>", which then
            // stands in for the whole match.
            String replaced = replaceEach(text, original, strs.toArray(new String[0]));

            matcher.appendReplacement(buffer, replaced);
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * References are replaced one after another, so each later search also runs over text inserted
     * by earlier ones; entries beyond the shorter array's length are ignored.
     */
    private String replaceEach(String text, String[] searchList, String[] replacementList) {
        int len = Math.min(searchList.length, replacementList.length);

        for (int i = 0; i < len; ++i) {
            text = text.replace(searchList[i], replacementList[i]);
        }

        return text;
    }

    private boolean isDigits(String text) {
        if (text == null) {
            return false;
        }

        int len = text.length();

        for (int i = 0; i < len; ++i) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    private List<Pair<String, Integer>> findGroupRefs(String text) {
        Matcher matcher = groupRefPattern.matcher(text);
        List<Pair<String, Integer>> rc = collectGroupRefs(matcher);

        matcher = numericRefPattern.matcher(text);

        rc.addAll(collectGroupRefs(matcher));

        return rc;
    }

    private List<Pair<String, Integer>> collectGroupRefs(Matcher matcher) {
        List<Pair<String, Integer>> rc = new ArrayList<>();

        while (matcher.find()) {
            if (isDigits(matcher.group(1))) {

                // Stores the full reference text, e.g. "\g<2>", with group number 2; a digit
                // string beyond int range makes Integer.valueOf throw.
                Pair<String, Integer> pair = new Pair<>(matcher.group(), Integer.valueOf(matcher.group(1)));

                rc.add(pair);
            }
        }

        return rc;
    }
}

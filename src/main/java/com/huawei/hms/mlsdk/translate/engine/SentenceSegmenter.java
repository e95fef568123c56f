/*
 * Splits source text into sentence-sized segments for translation and joins them back. segment
 * trims the text, inserts line breaks after terminal punctuation and splits on them. It then
 * merges lines under 5 characters forward. cleanSegments cuts lines of more than 80 tokens at
 * strong punctuation, then at commas, then every 80 tokens. It also moves a leading punctuation
 * mark back to the previous line and rejoins an SX…XS tag that a cut split in two.
 */
package com.huawei.hms.mlsdk.translate.engine;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SentenceSegmenter extends TextSegmenterBase {

    /**
     * Insertion-ordered, so the three rewrite rules run in the order they are added below. Each
     * rule puts a newline between a terminal mark, or a mark plus a closing quote or bracket, and
     * the text that follows.
     */
    public static final Map<String, String> REPLACEMENTS = new LinkedHashMap<>();
    /**
     * A cleaned line that starts with one of these has that mark moved onto the end of the
     * previous line.
     */
    public static final char[] SENTENCE_END_CHARS = new char[]{'；', '？', '！', ';', '?', '!', '，', ',', '.', '。', '”'};
    /**
     * These end a range in the first grouping pass; COMMA_CHARS drive the second pass for groups
     * that are still too long.
     */
    public static final char[] STRONG_END_CHARS = new char[]{'；', '？', '！', ';', '?', '!'};
    public static final char[] COMMA_CHARS = new char[]{'，', ','};
    /**
     * Tail and head fragments of an SX<digits>_<digits>XS tag. Either may match only part of a
     * tag, such as "SX12_" at a line end and "3XS" at the start of the next line.
     */
    public static final Pattern SUFFIX_PATTERN = Pattern.compile("(?i)SX\\d*_*\\d{0,3}$");
    public static final Pattern PREFIX_PATTERN = Pattern.compile("^(?i)\\d*_*\\d{0,3}XS");

    static {
        REPLACEMENTS.put("([。！？\\?])([^”’」）])", "$1\n$2");  // add \n after terminal punctuation (where there's more text following the punctuation)
        REPLACEMENTS.put("(\\…{2})([^”’])", "$1\n$2");  // add \n after ellipsis (where there's more text following the ellipsis)
        REPLACEMENTS.put("([。！？\\?][”’」）])([^，。！？\\?])", "$1\n$2");  // add \n after terminal punctuation + close quotation, close paren, etc. (where there's more text following the quotation/parens)
    }

    public RegexReplacer replacer = RegexReplacer.INSTANCE;

    @Override
    public String[] segment(String sl_text) {

        if(TextUtils.isEmpty(sl_text)) {
            return new String[0];
        }

        sl_text = sl_text.trim();
        if (sl_text.isEmpty()) {
            return new String[0];
        }

        if("".equals(sl_text)){
            return  new String[0];
        }

        for (Map.Entry<String, String> entry : REPLACEMENTS.entrySet()) {
            sl_text = replacer.regexReplace(entry.getKey(), entry.getValue(), sl_text);
        }

        // Lines are taken between newlines; if no rule inserted one, the whole trimmed text is a
        // single line.
        String[] split = sl_text.split("\\n");
        String[] line = mergeShortLines(split);
        return cleanSegments(line);
    }

    /**
     * Walks every line but the last. A line shorter than 5 characters is prepended to the next one
     * and dropped, and the next line is then tested with the combined text, so several short lines
     * can chain together. Example: ["Hi。", "Good day。", "OK"] gives ["Hi。Good day。", "OK"]. The
     * last line is never nulled by the loop, so it is always added before mergeShortTail gets the
     * same limit of 5.
     */
    public String[] mergeShortLines(String[] lines) {
        ArrayList<String> cleaned = new ArrayList<>();
        for (int i = 0; i < lines.length - 1; i++) {

            if (lines[i].length() < 5) {
                //concat short line in front of another
                lines[i + 1] = lines[i] + lines[i + 1];
                lines[i] = null;
            }

            if (lines[i] != null) {
                cleaned.add(lines[i]);
            }
        }

        //last line
        if (lines[lines.length - 1] != null) {
            cleaned.add(lines[lines.length - 1]);
        }

        mergeShortTail(cleaned, 5);

        return cleaned.toArray(new String[0]);
    }

    /**
     * Split too many words
     *
     * @param lines
     * @return
     */
    public String[] cleanSegments(String[] lines) {
        List<String> cleaned = new ArrayList<>();

        for (String line : lines) {
            //delete extra symbol
            line = line.replaceAll(" +", " ");

            // The token count, not the character count, decides whether a line is cut. With
            // tokenize, each ideograph counts as one token and each tag counts as one.
            List<String> tokens = Arrays.asList(tokenize(line));

            if (tokens.size() <= 80) {
                cleaned.add(line);
            } else {
                cleaned.addAll(chunkLines(tokens));
            }
        }

        //move a leading punctuation mark to the end of the previous line
        for (int i = 1; i < cleaned.size(); i++) {
            // Example: ["Hello", "。World"] becomes ["Hello。", "World"]. A line that held only the
            // mark becomes empty and is dropped at the end.
            if (indexOfChar(SENTENCE_END_CHARS, cleaned.get(i).charAt(0)) != -1) {
                cleaned.set(i - 1, cleaned.get(i - 1) + cleaned.get(i).charAt(0));
                cleaned.set(i, cleaned.get(i).substring(1));
            }
        }


        //keep a SX..XS tag split across two lines together in the next line
        for (int i = 0; i < cleaned.size() - 1; i++) {
            // Example: "see SX12_" followed by "3XS here" gives the joined fragment "SX12_3XS",
            // which matches, so the lines become "see " and "SX12_3XS here". Checking the joined
            // text leaves fragments that only look like tag parts where they are.
            Matcher suffixMatcher = SUFFIX_PATTERN.matcher(cleaned.get(i));
            Matcher prefixMatcher = PREFIX_PATTERN.matcher(cleaned.get(i + 1));
            if (suffixMatcher.find() && !TextUtils.isEmpty(suffixMatcher.group(0))) {
                if (prefixMatcher.find() && !TextUtils.isEmpty(prefixMatcher.group(0))) {
                    String string = cleaned.get(i).substring(suffixMatcher.start(0)) + cleaned.get(i + 1).substring(0, prefixMatcher.end(0));
                    if (string.matches("(?i)SX\\d+_\\d{1,3}XS")) {
                        cleaned.set(i, cleaned.get(i).substring(0, suffixMatcher.start(0)));
                        cleaned.set(i + 1, suffixMatcher.group(0) + cleaned.get(i + 1));
                    }
                }

            }
        }

        // Empty lines, such as those left by moving a leading mark, are removed here.
        List<String> temp1 = new ArrayList<>();
        for (int i = 0; i < cleaned.size(); i++) {
            if (TextUtils.isEmpty(cleaned.get(i))){
                continue;
            }
            temp1.add(cleaned.get(i));
        }
        return temp1.toArray(new String[0]);
    }

    @Override
    public String join(String[] segments) {

        StringBuilder joinStr = new StringBuilder();
        for (String word : segments) {
            joinStr.append(word).append(" ");
        }

        return joinStr.toString();
    }

    /**
     * Pads placeholder tags and SX…XS tags with spaces, then splits on spaces and on both sides of
     * every CJK ideograph (U+4E00–U+9FFF). Example: "我们SX1_2XS go" gives ["我", "们", "SX1_2XS",
     * "go"]. Empty pieces from the split are dropped.
     */
    public String[] tokenize(String sl_text) {
        if (sl_text == null || sl_text.length() == 0) {

            return new String[0];
        }

        String text = sl_text.replaceAll("\\s*(=DATE=|=NUM=|=RANGE=|=TIME=|=SYM=|=SERIAL=|=NUMTAG=|=QUANT=|(?i)SX\\d+_\\d{1,3}XS)\\s*", " $1 ");
        text = text.trim();
        String[] split = text.split(" +|(?<=[\\u4E00-\\u9FFF])|(?=[\\u4E00-\\u9FFF])");
        //delete empty str
        List<String> temp = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            if (TextUtils.isEmpty(split[i])){
                continue;
            }
            temp.add(split[i]);
        }
        return temp.toArray(new String[0]);
    }


    /**
     * Appends join after each word, including the last one.
     */
    public String joinWith(List<String> words, String join) {
        StringBuilder joinStr = new StringBuilder();
        for (String word : words) {
            joinStr.append(word).append(join);
        }
        return joinStr.toString();
    }

    /**
     * Each group of up to 80 tokens becomes one line. A group still over 80 after the comma pass
     * is cut into consecutive 80-token slices by chunkList.
     */
    public List<String> chunkLines(List<String> words) {
        List<String> cleaned = new ArrayList<>();

        List<List<String>> groups = groupWithinLimit(80, words);

        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).size() <= 80) {
                // The tokens of each group are joined with spaces, except next to ideographs.
                cleaned.add(joinTokens(groups.get(i)));
            } else {
                List<List<String>> grouped = chunkList(groups.get(i));
                for (List<String> chunk : grouped) {
                    cleaned.add(joinTokens(chunk));
                }
            }
        }


        return cleaned;
    }

    /**
     * Example: ["我", "们", "go", "home"] gives "我们go home". A space is added only when neither the
     * previous character nor the token's first character is an ideograph.
     */
    private String joinTokens(List<String> tokens) {
        StringBuilder joinStr = new StringBuilder();
        for (String token : tokens) {
            if (joinStr.length() > 0 && !isIdeograph(joinStr.charAt(joinStr.length() - 1))
                    && !isIdeograph(token.charAt(0))) {
                joinStr.append(' ');
            }
            joinStr.append(token);
        }
        return joinStr.toString();
    }

    private static boolean isIdeograph(char c) {
        return c >= '\u4E00' && c <= '\u9FFF';
    }

    /**
     * Groups over maxItems are removed and replaced from the highest index down. Inserting the
     * replacement groups at one position then never shifts the lower indices still waiting in
     * needRemoveIdx.
     */
    public List<List<String>> groupWithinLimit(int maxItems, List<String> words) {
        List<List<String>> groups = mergeSegments(findBreakIndices(words, STRONG_END_CHARS), maxItems, words);
        List<Integer> needRemoveIdx = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).size() > maxItems) {
                needRemoveIdx.add(i);
            }
        }

        for (int i = needRemoveIdx.size() - 1; i >= 0; i--) {
            List<String> remove = groups.remove((int) needRemoveIdx.get(i));
            List<int[]> indices = findBreakIndices(remove, COMMA_CHARS);
            List<List<String>> groups1 = mergeSegments(indices, maxItems, remove);
            groups.addAll((int) needRemoveIdx.get(i), groups1);

        }

        return groups;
    }

    /**
     * Slices are subList views of words; for example, 170 tokens give slices of 80, 80 and 10.
     */
    public List<List<String>> chunkList(List<String> words) {
        List<List<String>> result = new ArrayList<>();
        int index = 0;
        while (index < words.size()) {
            result.add(words.subList(index, Math.min(words.size(), index + 80)));
            index += 80;
        }

        return result;
    }

    /**
     * Find the ranges of words that end with one of the break characters
     *
     * @param words
     * @param breakChars
     * @return
     */
    public List<int[]> findBreakIndices(List<String> words, char[] breakChars) {
        // Ranges are half-open [start, end), contiguous, and cover every word, with the last word
        // always closing one. Example: ["a;", "b", "c?", "d"] with the strong marks gives [0,1],
        // [1,3] and [3,4].
        List<int[]> result = new ArrayList<>();
        int lastIndex = 0;
        for (int i = 0; i < words.size(); i++) {
            if (containsChar(breakChars, words.get(i).charAt(words.get(i).length() - 1)) ||
                    i == words.size() - 1) {
                int start = lastIndex;
                lastIndex = i + 1;
                result.add(new int[]{start, lastIndex});
            }
        }

        return result;
    }

    /**
     * Packs consecutive ranges into a buffer while its size stays below maxItems. A range of
     * maxItems or more flushes the buffer and is added alone as a subList view. Example with
     * maxItems 80 and range lengths 30, 40, 20, 90: 30+40=70 stays buffered, and 70+20=90 flushes
     * the 70 and starts a new buffer of 20. The 90-long range then flushes that 20 and goes alone,
     * giving groups of 70, 20 and 90.
     */
    public List<List<String>> mergeSegments(List<int[]> breakChars, int maxItems, List<String> words) {
        List<List<String>> result = new ArrayList<>();
        List<String> buffer = new ArrayList<>();
        for (int[] offsets : breakChars) {
            int length = offsets[1] - offsets[0];
            if (length < maxItems) {
                if (buffer.size() + length < maxItems) {
                    buffer.addAll(words.subList(offsets[0], offsets[1]));
                } else {
                    result.add(copyList(buffer));
                    buffer.clear();
                    buffer.addAll(words.subList(offsets[0], offsets[1]));
                }
            } else {
                if (buffer.size() > 0) {
                    result.add(copyList(buffer));
                    buffer.clear();
                }
                result.add(words.subList(offsets[0], offsets[1]));
            }
        }

        if (buffer.size() > 0) {
            result.add(copyList(buffer));
            buffer.clear();
        }
        return result;
    }

}

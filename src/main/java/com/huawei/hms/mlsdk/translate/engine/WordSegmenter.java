/*
 * Splits text into short word groups of up to 10 tokens and joins them back with spacing rules for
 * ASCII punctuation. segment trims the text and splits it after a space-preceded run of 2–10
 * letters ending in a period. A piece of more than 10 tokens is then regrouped at ';', '?' and
 * '!', then at commas, and finally cut every 10 tokens. Tokens come from normalizeTags, which pads
 * tags and punctuation with spaces.
 */
package com.huawei.hms.mlsdk.translate.engine;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WordSegmenter extends TextSegmenterBase {

    /**
     * A token starting with one of these is attached to the previous text by joinTokens without a
     * space.
     */
    public static final char[] PUNCTUATION_CHARS = new char[]{',', '.', ';', ':', '?', '!', '(', ')', '\'', '\"', '{', '}', '[', ']', '-', '/'};

    /**
     * After one of these characters joinTokens adds no space, so "(" binds to the word that
     * follows.
     */
    public static final char[] OPENING_CHARS = new char[]{'(', '{', '[', '-', '/', '\''};
    public static final char[] SENTENCE_BREAK_CHARS = new char[]{';', '?', '!'};
    public static final char[] COMMA_CHARS = new char[]{','};

    @Override
    public String[] segment(String sl_text) {

        if(sl_text == null) {
            return new String[0];
        }

        sl_text = sl_text.trim();
        if (TextUtils.isEmpty(sl_text)){
            return new String[0];
        }

        //use full stop split sl_text firstly
        String[] lines = new String[]{sl_text};
        String[] segments = splitAndMerge(lines);
        List<String> cleaned = new ArrayList<>();

        for (int i = 0; i < segments.length; i++) {
            List<String> tokens = Arrays.asList(tokenize(segments[i]));
            // Pieces of 10 tokens or fewer keep their original text; longer pieces are rebuilt
            // from their tokens by chunkWords.
            if (tokens.size() <= 10) {
                cleaned.add(segments[i]);
            }else {
                cleaned.addAll(chunkWords(tokens));
            }

        }

        return cleaned.toArray(new String[0]);
    }

    public List<String> chunkWords(List<String> words) {
        List<String> cleaned = new ArrayList<>();

        List<List<String>> groups = groupWithinLimit(10, words);

        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).size() <= 10) {
                cleaned.add(joinTokens(groups.get(i).toArray(new String[0])));
            } else {
                List<List<String>> grouped = chunkList(groups.get(i));
                for (List<String> chunk : grouped) {
                    cleaned.add(joinTokens(chunk.toArray(new String[0])));
                }
            }
        }

        return cleaned;
    }

    /**
     * Yields consecutive 10-token subList views; for example, 23 tokens give 10, 10 and 3.
     */
    public List<List<String>> chunkList(List<String> words) {
        List<List<String>> result = new ArrayList<>();
        int index = 0;
        while (index < words.size()) {
            result.add(words.subList(index, Math.min(words.size(), index + 10)));
            index += 10;
        }

        return result;
    }

    /**
     * Example: "Hi, there." becomes "Hi ,  there .", which tokenize splits into ["Hi", ",",
     * "there", "."]. A period right after a digit, as in "3.5", is not padded.
     */
    public static String normalizeTags(String sl_text) {
        String text = sl_text.replaceAll("\\s*(=DATE=|=NUM=|=RANGE=|=TIME=|=SYM=|=SERIAL=|=NUMTAG=|=QUANT=|(?i)SX\\d+_\\d{1,3}XS|[ ,;\"\\!\\:\\-\\(\\)']+|(?<!\\d)\\.)\\s*", " $1 ");
        return text.trim();
    }

    /**
     * Empty tokens are skipped. Example: ["Hi", ",", "there", "."] gives "Hi, there.", and ["(",
     * "a", ")"] gives "(a)".
     */
    public String joinTokens(String[] tokens) {
        if (tokens == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder("");
        for (String token : tokens) {
            if (token.length() > 0) {
                if (builder.length() > 0) {
                    char prev = builder.charAt(builder.length() - 1);
                    if (indexOfChar(OPENING_CHARS, prev) == -1 && indexOfChar(PUNCTUATION_CHARS, token.charAt(0)) == -1) {
                        builder.append(" ");
                    }
                }
                builder.append(token);
            }
        }

        return builder.toString();
    }

    public String[] splitAndMerge(String[] sl_texts) {

        List<String> lines = new ArrayList<>();
        for (String line : sl_texts) {
            // Splits at the zero-width point after a space, 2 to 10 letters and a period, unless a
            // digit follows. Example: "Call Mr. Smith now." gives ["Call Mr.", " Smith now."],
            // because String.split drops the trailing empty piece.
            String[] segments = line.split("(?<= [a-zA-Z]{2,10}\\.)(?![0-9])");
            lines.addAll(Arrays.asList(segments));
        }

        //concat chunk.  " Prod. . Chan " => " Prod.  Chan "
        for (int i = 0; i < lines.size() - 1; i++) {
            // A piece under 2 characters is joined to the next one with a space, and the combined
            // text is then tested on the next pass of the loop.
            if (lines.get(i).length() < 2) {
                // < 2
                // Example: Biz. Fou.
                lines.set(i + 1, lines.get(i) + " " + lines.get(i + 1));
                lines.set(i, null);
            }
        }

        ArrayList<String> segmentList = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            // Null slots left by the merge and empty pieces are skipped before mergeShortTail
            // receives the limit of 2.
            if (lines.get(i) == null || "".equals(lines.get(i))) {
                continue;
            }
            segmentList.add(lines.get(i));
        }

        mergeShortTail(segmentList, 2);
        return segmentList.toArray(new String[0]);
    }

    @Override
    public String join(String[] segments) {
        if (segments == null) {
            return "";
        }
        StringBuilder joinStr = new StringBuilder();
        for (String word : segments) {
            joinStr.append(word).append(" ");
        }
        return joinStr.toString();
    }

    /**
     * Same two-pass scheme as the sentence version, using ';', '?' and '!' and then only ','.
     * Oversize groups are replaced from the highest index down, so the pending indices stay valid.
     */
    public List<List<String>> groupWithinLimit(int maxItems, List<String> words) {
        List<int[]> simpleBreakIndexArray = findBreakIndices(words, SENTENCE_BREAK_CHARS);
        List<List<String>> groups = mergeSegments(simpleBreakIndexArray, maxItems, words);
        List<Integer> needRemoveIdx = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).size() > maxItems) {
                needRemoveIdx.add(i);
            }
        }

        for (int i = needRemoveIdx.size() - 1; i >= 0; i--) {
            List<String> remove = groups.remove((int) needRemoveIdx.get(i));
            List<int[]> breakIndexArray = findBreakIndices(remove, COMMA_CHARS);
            List<List<String>> groups1 = mergeSegments(breakIndexArray, maxItems, remove);
            groups.addAll((int) needRemoveIdx.get(i), groups1);

        }

        return groups;
    }

    /**
     * A text that normalizes to empty gives no tokens. Otherwise the trim in normalizeTags keeps
     * the split from producing a leading empty token.
     */
    public String[] tokenize(String sr_text) {
        String text = normalizeTags(sr_text);
        if ("".equals(text)) {
            return new String[0];
        }
        return text.split(" +");
    }

    /**
     * Find the ranges of words that end with one of the break characters
     *
     * @param words
     * @param breakChars
     * @return
     */
    public List<int[]> findBreakIndices(List<String> words, char[] breakChars) {
        // Ranges are half-open and contiguous; for example, ["a", "b;", "c"] gives [0,2] and
        // [2,3].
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
     * Example with maxItems 10 and range lengths 3, 6, 11: 3+6=9 stays buffered. The 11-word range
     * then flushes the 9 and is added alone, and groupWithinLimit later re-splits it at commas.
     */
    public List<List<String>> mergeSegments(List<int[]> breakchars,int maxItems, List<String> words) {
        List<List<String>> result = new ArrayList<>();
        List<String> buffer = new ArrayList<>();
        for (int[] offsets : breakchars) {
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

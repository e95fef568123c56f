/*
 * Splits long input text into pieces sized for translation. segment trims the text, cuts it into
 * sentences with splitSentences and tokenizes each sentence. A sentence of at most 50 tokens is
 * kept as written. A longer one is regrouped by joinSentenceBatches into batches of at most 50
 * tokens, cut first at tokens ending in ; ? !, then at commas and finally every 50 tokens, and
 * each batch is re-joined by joinTokens. The character arrays decide both where batches may be cut
 * and where joinTokens leaves out spaces.
 */
package com.huawei.hms.mlsdk.translate.engine;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 将长文本切分为适合翻译的句段
 */
public class TextSegmenter extends TextSegmenterBase {
    /**
     * 标点符号数组
     */
    public static final char[] punctuationChars = {',', '.', ';',
            ':', '?', '!', '(', ')', '\'', '"',
            '{', '}', '[', ']', '-', '/'};
    /**
     * 开括号类字符数组
     */
    public static final char[] openingChars = {'(', '{', '[',
            '-', '/', '\''};
    /**
     * 句尾类型数组
     */
    public static final char[] sentenceEndChars = {';', '?', '!'};
    /**
     * 逗号类型数组
     */
    public static final char[] commaChars = {','};

    /**
     * 分割句子函数
     *
     * @param input 原始字符串
     * @return 返回处理后的字符串数组
     */
    @Override
    public String[] segment(String input) {
        if (input == null) {
            return new String[0];
        }
        // Null input and input that is only whitespace both return an empty array.
        input = input.trim();
        // The text is wrapped in a one-element array because splitSentences takes an array.
        String[] message = {input};
        if (TextUtils.isEmpty(message[0])) {
            return new String[0];
        }
        String[] sentences = splitSentences(message);
        List<String> retList = new ArrayList<>();
        for (int i = 0; i < sentences.length; i++) {
            List<String> tokens = Arrays.asList(tokenize(sentences[i]));
            // The threshold matches the 50 passed in joinSentenceBatches. Short sentences keep
            // their original spacing, while longer ones come back rebuilt from tokens, so their
            // spacing may change.
            if (tokens.size() <= 50) {
                retList.add(sentences[i]); // 添加整个句子
            } else {
                retList.addAll(joinSentenceBatches(tokens)); // 添加句子段
            }
        }
        return retList.toArray(new String[0]);
    }

    /**
     * 标准化标记
     *
     * @param input 原始字符串
     * @return 标准化标记字符串
     */
    public static String normalizeTags(String input) {
        // 在tag的左右添加空格
        return input.replaceAll("\\s*"
                        + "(=DATE="
                        + "|=NUM="
                        + "|=RANGE="
                        + "|=TIME="
                        + "|=SYM="
                        + "|=SERIAL="
                        + "|=NUMTAG="
                        + "|=QUANT="
                        + "|(?i)SX\\d+_\\d{1,3}XS" // SX...XS 标记
                        + "|[ ,;\"\\!\\:\\-\\(\\)']+"  // 标点符号
                        + "|(?<!\\d)\\.)\\s*", " $1 ") // 前面不是数字的句点
                .trim();
    }

    /**
     * 连接以空格分隔的数组，同时处理特殊字符
     *
     * @param in 原始字符串数组
     * @return 连接后的字符串数组
     */
    public String joinTokens(String[] in) {
        // Null input returns null and empty tokens are skipped. A space goes in unless the
        // previous character is an opening character or the token starts with punctuation.
        // Examples: ["Hi", ",", "there", "."] gives "Hi, there."; ["(", "a", ")"] gives "(a)";
        // ["a", "-", "b"] gives "a-b".
        if (in == null)
            return null;
        StringBuilder res = new StringBuilder("");
        // 只对拆分做空格连接
        for (String word : in) {
            if (word.length() > 0) {
                if (res.length() > 0 // 已经添加了单词
                        && indexOfChar(openingChars, res.charAt(res.length() - 1)) == -1 // 前一个字符不是开括号类字符
                        && indexOfChar(punctuationChars, word.charAt(0)) == -1) // 当前词不以标点开头
                    res.append(" ");
                res.append(word);
            }
        }
        return res.toString();
    }

    /**
     * 分割句子函数
     *
     * @param sentences 原始字符串数组
     * @return 返回处理后的字符串
     */
    public String[] splitSentences(String[] sentences) {
        ArrayList<String> sentlist = new ArrayList<>();
        for (String sentence : sentences) {
            sentlist.addAll(Arrays.asList(sentence.split("(?<= [a-zA-Z]{2,10}\\.)(?![0-9])")));
        }
        // 将短句与相邻的一行合并
        for (int i = 0; i < sentlist.size() - 1; i++) {
            if (sentlist.get(i).length() < 20) {
                sentlist.set(i + 1, sentlist.get(i) + " " + sentlist.get(i + 1));
                sentlist.set(i, null);
            }
        }
        ArrayList<String> sentlistTemp = new ArrayList<>();
        for (int i = 0; i < sentlist.size(); i++) {
            // Removes the null placeholders left by merging, and any empty strings.
            if (sentlist.get(i) != null && !"".equals(sentlist.get(i))) {
                sentlistTemp.add(sentlist.get(i));
            }
        }
        sentlist = sentlistTemp;
        mergeShortTail(sentlist, 20);
        return sentlist.toArray(new String[0]);
    }

    /**
     * 使用空格连接
     *
     * @param tokens 原始词组
     * @return 连接后的词组
     */
    @Override
    public String join(String[] tokens) {
        // Every token is followed by a space, including the last one; null tokens give an empty
        // string.
        if (tokens == null) return "";
        StringBuilder strBuilder = new StringBuilder();
        for (String token : tokens) {
            strBuilder.append(token).append(" ");
        }
        return strBuilder.toString();
    }

    /**
     * 获取句子组
     *
     * @return 句子组字符串
     */
    public List<List<String>> groupSentences(int maxWordCount, List<String> sentence) {
        // Ranges end at tokens whose last character is ; ? or !, and groupRanges packs them into
        // batches. A batch that is still larger than maxWordCount is split again at comma
        // boundaries.
        List<int[]> tmp = findBoundaries(sentence, sentenceEndChars);
        List<List<String>> batches = groupRanges(tmp, maxWordCount, sentence);  // 合并在一起的较短句子
        List<Integer> longSegIndex = new ArrayList<>();
        for (int i = 0; i < batches.size(); i++) {
            if (batches.get(i).size() > maxWordCount) {
                longSegIndex.add(i);
            }
        }
        // Walks the recorded indices from last to first, so replacing one batch with several does
        // not shift the indices that are still waiting.
        for (int i = longSegIndex.size() - 1; i >= 0; i--) {
            // The cast to int selects remove(int index) instead of remove(Object).
            List<String> longSeg = batches.remove((int)longSegIndex.get(i));
            List<int[]> limits = findBoundaries(longSeg, commaChars);
            List<List<String>> shortSegs = groupRanges(limits, maxWordCount, longSeg);
            batches.addAll((int)longSegIndex.get(i), shortSegs);
        }
        return batches;
    }

    /**
     * 将过长的句子切分为句段
     *
     * @param multipleSentences 原始句子
     * @return 切割后的句子段列表
     */
    public List<String> joinSentenceBatches(List<String> multipleSentences) {
        List<String> batches = new ArrayList<>();
        List<List<String>> sentenceBatches = groupSentences(50, multipleSentences);
        for (int j = 0; j < sentenceBatches.size(); j++) {
            if (sentenceBatches.get(j).size() <= 50) {
                batches.add(joinTokens(sentenceBatches.get(j).toArray(new String[0])));
            } else {
                // Reached when a batch has no comma boundary that brings it down to 50 tokens; it
                // is then cut into fixed 50-token slices.
                List<List<String>> subBatches = partitionIntoBatches(sentenceBatches.get(j));
                for (List<String> subBatch : subBatches) {
                    batches.add(joinTokens(subBatch.toArray(new String[0])));
                }
            }
        }
        return batches;
    }

    /**
     * 进行句子段划分
     *
     * @param string 原始句子
     * @return 划分的句子段
     */
    public List<List<String>> partitionIntoBatches(List<String> string) {
        List<List<String>> batches = new ArrayList<>();
        for (int j = 0; j < string.size(); j += 50) {
            // Produces subList views of the input list. Example: 120 tokens give the ranges
            // [0,50), [50,100) and [100,120).
            batches.add(string.subList(j, Math.min(string.size(), j + 50)));
        }
        return batches;
    }

    /**
     * 拆分字符串
     *
     * @param in 原始字符串
     * @return 字符串数组
     */
    public String[] tokenize(String in) {
        // normalizeTags surrounds each tag, punctuation run and period not preceded by a digit
        // with spaces, then trims. "Hi, there." becomes "Hi ,  there ." and splits into ["Hi",
        // ",", "there", "."], while "3.5" stays one token.
        String tmp = normalizeTags(in);
        return "".equals(tmp) ? new String[0] : tmp.split(" +");
    }

    /**
     * 查找界限
     *
     * @param tokens 原始词组
     * @param markers 标记
     * @return 界限列表
     */
    public List<int[]> findBoundaries(List<String> tokens, char[] markers) {
        List<int[]> indices = new ArrayList<>();
        int start = 0;
        for (int j = 0; j < tokens.size(); j++) {
            // A range closes after each token whose last character is a marker, and always after
            // the final token, so the ranges cover every token in order. Example: markers {';'} on
            // [a, b;, c] give [0,2] and [2,3].
            char endsWith = tokens.get(j).charAt(tokens.get(j).length() - 1);
            if (containsChar(markers, endsWith) || j == tokens.size() - 1) {
                indices.add(new int[]{start, j + 1});
                start = j + 1;
            }
        }
        return indices;
    }

    /**
     * 按界限将词组合并为不超过 maxWords 的批次
     *
     * @param tmp      界限列表
     * @param maxWords 每批最多词数
     * @param source   原始词组
     * @return 批次列表
     */
    public List<List<String>> groupRanges(List<int[]> tmp, int maxWords, List<String> source) {
        List<List<String>> batches = new ArrayList<>();
        List<String> line = new ArrayList<>();
        for (int[] range : tmp) {
            int rangeSize = range[1] - range[0];
            // A small range joins the current line while the total stays below maxWords; otherwise
            // the line is flushed and a new one starts. Example with maxWords 50 and range sizes
            // 30, 15, 10: this gives a batch of 45 tokens, then one of 10.
            if (rangeSize < maxWords) {
                if (line.size() + rangeSize < maxWords) {
                    line.addAll(source.subList(range[0], range[1]));
                } else { // 新行
                    // The line is copied because it is cleared and reused for the next batch.
                    batches.add(copyList(line));
                    line.clear();
                    line.addAll(source.subList(range[0], range[1]));
                }
            } else { // 此范围 >= maxwords，输出上一行
                if (line.size() > 0) {
                    batches.add(copyList(line));
                    line.clear();
                }
                // A range of maxWords or more is emitted alone, as a subList view, after flushing
                // the current line, so the caller can split it further.
                batches.add(source.subList(range[0], range[1]));
            }
        }
        if (line.size() > 0) {
            batches.add(copyList(line));
            line.clear();
        }
        return batches;
    }
}

package com.huawei.hms.mlsdk.translate.engine;

import java.util.ArrayList;
import java.util.List;

public abstract class TextSegmenterBase implements TextSegmenterInterface {

    /**
     * 检查分割后最后一个子串的长度
     * 如果最后一个子串太短，则合并前一个子串
     *
     * @param translateSegs 合并的子串
     * @param shortNLen     短字符串的长度
     */
    public void mergeShortTail(ArrayList<String> translateSegs, int shortNLen) {
        // Fewer than two segments is a no-op. The tail is glued to its predecessor with no
        // separator: ["abcdef", "xy"] with shortNLen 5 gives ["abcdefxy"].
        int last = translateSegs.size() - 1;
        if (last > 0 && translateSegs.get(last).length() < shortNLen) {
            String tailS = translateSegs.remove(last);
            translateSegs.add(translateSegs.remove(last - 1) + tailS);
        }
    }

    /**
     * 在字符数组中查找字符，查找给定字符的索引值
     *
     * @param s 原始字符串
     * @param c 要查找的字符
     * @return 给定字符在字符串中的索引值
     */
    public int indexOfChar(char[] s, char c) {
        // Returns the first match, or -1.
        int i = 0;
        for (char sc : s) {
            if (sc == c) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * 在字符数组中检查字符，查找是否存在给定字符
     *
     * @param s 原始字符串
     * @param c 要查找的字符
     * @return 是否包含给定字符
     */
    public boolean containsChar(char[] s, char c) {
        for (char sc : s) {
            if (sc == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * 复制数组
     *
     * @param source 源列表
     * @return 新列表
     */
    public List<String> copyList(List<String> source) {
        // Shallow copy, so clearing the source list later leaves this copy intact.
        ArrayList<String> returnList = new ArrayList<>();
        returnList.addAll(source);
        return returnList;
    }
}

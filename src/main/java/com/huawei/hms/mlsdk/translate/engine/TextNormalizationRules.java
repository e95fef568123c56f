/*
 * Holds read-only, ordered maps of text clean-up rules. In every map except greetingSamples, each
 * key is a regular expression and each value its replacement text. LinkedHashMap keeps insertion
 * order, so a caller that iterates a map applies the rules in the written order; this matters
 * because later patterns see the text that earlier ones produced. Wrapping each map in
 * unmodifiableMap makes put calls on these shared static instances throw.
 */
package com.huawei.hms.mlsdk.translate.engine;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class TextNormalizationRules {
    public static final Map<String, String> ellipsisRules = Collections.unmodifiableMap(
            // 将省略号替换成三个点号
            new LinkedHashMap<String, String>() {{
                put("…", "...");
            }}
    );

    public static final Map<String, String> decimalRules = Collections.unmodifiableMap(
            // 修复小数点
            new LinkedHashMap<String, String>() {{
                // Rejoins digits around a full-width dot, keeping both digit groups through $1 and
                // $2: "3．14" becomes "3.14".
                put("(\\d+)．(\\d+)", "$1.$2");
            }}
    );

    /**
     * Holds no rules, so iterating it leaves the text unchanged.
     */
    public static final Map<String, String> emptyRules = Collections.unmodifiableMap(
            // 空规则
            new LinkedHashMap<String, String>() {{
            }}
    );


    public static final Map<String, String> spacingRules = Collections.unmodifiableMap(
            new LinkedHashMap<String, String>() {{
                // 删除 ## 标记及其前面的空格
                put(" *##", "");
                // 在数字后添加空格
                put("^(\\d{1,2}\\.) ?", "$1 ");
                // 添加括号和罗马数字的空格
                put("^(?i)(\\([A-Z]\\)|\\(I{0,3}[VX]?I{0,3}\\)) ?", "$1 ");
                // 删除IP地址之后的句号
                put("(\\d{1,3}(?:\\.\\d{1,3}){1,3})\\. (?!\\d)", "$1 ");
                // 将英寸中的空格压缩在一起。(e.g. "12'17\"" <- "12 ' 17 \"")
                put("(\\d{1,2}) ?' ?(\\d{1,5}) ?\"", "$1'$2\"");
                // 将时间中的空格取消。(e.g. "12:30:00" <- "12 : 30 : 00")
                put("(\\d{1,2}) ?: ?(\\d{1,2}) ?: ?(\\d{1,2})", "$1:$2:$3");
                // 将特殊空白符替换为空格
                put("▁", " ");
                // Both block-like characters become plain spaces, so the space-removing rules
                // later in this map also act on them.
                put("▂", " ");
                // 将文件扩展名转换为单个单词
                put("(?<=.) +(?=(zip|rar|exe))", "");
                // 无空格的符号
                put("(?<=[+*/-]) +(?=\\d)", "");
                // Together with the rule above, this drops spaces on both sides of arithmetic and
                // math symbols next to digits ("3 + 4" becomes "3 +4" and then "3+4"). It also
                // drops spaces before degree signs ("20 ℃" becomes "20℃").
                put("(?<=\\d) +(?=[+*/-])", "");
                put("(?<=[\\p{Sm}]) +(?=\\d)", "");
                put("(?<=\\d) +(?=[\\p{Sm}])", "");
                put("(?<=\\d) +(?=\\°)", "");
                put("(?<=\\d) +(?=\\℃)", "");

                // 逗号和句点附近没有空格
                put("(?<=\\d) +(?=\\d)", "");
                put("(?<=,) +(?=\\d{3})", "");
                put("(?<=\\.) +(?=\\d)", "");

                // 括号前后无空格
                put("(?<=[\\p{Ps}]) ", "");
                // After the rule above removes one space following an opening bracket, this one
                // removes spaces before a closing bracket, so "( a )" becomes "(a)". The rules
                // after it remove spaces before the listed punctuation, after currency symbols ("$
                // 5" becomes "$5") and around slashes.
                put(" +(?=[\\p{Pe}])", "");

                // 标点符号前无空格
                put(" +(?=[\\,\\.\\?\\!\\！\\，\\。\\？])", "");

                // 货币后无空格
                put("(?<=[\\p{Sc}]) ", "");

                // 在斜线附近删除空格
                put("(?<=[\\\\/}])\\u0020|\\u0020+(?=[\\\\/])", "");
            }}
    );

    public static final Map<String, String> contractionRules = Collections.unmodifiableMap(
            // 识别缩略语。
            // 删除缩略语中多余的空格。
            new LinkedHashMap<String, String>() {{
                put("(?<=\\w) +(?=('))", "");
                put("(?<=') +(?=(d ))", "");
                put("(?<=') +(?=(m ))", "");
                put("(?<=') +(?=(s ))", "");
                put("(?<=') +(?=(t ))", "");
                put("(?<=') +(?=(ll ))", "");
                put("(?<=') +(?=(ve ))", "");
                put("(?<=') +(?=(re ))", "");
            }}
    );

    /**
     * A full-width comma between digits becomes a decimal point only when a currency word follows,
     * so "5，99美元" becomes "5.99美元". After that, every half-width space is removed.
     */
    public static final Map<String, String> chineseSpacingRules = Collections.unmodifiableMap(
            new LinkedHashMap<String, String>() {{
                // 将价格中的全角逗号替换为小数点
                put("(\\d{1,5})，(\\d{1,5})(?=美元|英镑|欧元|元)", "$1.$2");
                // 删除其他类型的空格
                put(" ", "");
                // The full-width space is removed as well, so the spacing characters handled by
                // this map leave no gaps.
                put("　", "");
            }}
    );

    /**
     * These entries are plain lookup pairs rather than patterns; the keys name sample greetings
     * and the values are literal text.
     */
    public static final Map<String, String> greetingSamples = Collections.unmodifiableMap(
            new LinkedHashMap<String, String>() {{
                put("srcLangHello", "你好");
                put("dstLangHello", "Hello");
                put("hello", "hello");
            }}
    );
}

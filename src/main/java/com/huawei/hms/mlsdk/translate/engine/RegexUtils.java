package com.huawei.hms.mlsdk.translate.engine;

import com.huawei.hms.ml.common.utils.SmartLog;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * RegexUtils
 */
public class RegexUtils {
    /**
     * replaceGroups
     * @param source
     * @param pattern
     * @param groupIdx
     * @param map
     * @return replaceString
     */
    public static String replaceGroups(String source, Pattern pattern, int groupIdx, Map<String, String> map) {
        // Every match is replaced by the map value of group groupIdx, or "" when absent. Values go
        // through appendReplacement quoted, so '$' and '\' in them are kept as literal text.
        StringBuffer buffer = new StringBuffer();
        Matcher m = pattern.matcher(source);
        while (m.find()) {
            String replaceStr;
            if (m.groupCount() >= groupIdx) {
                String group = m.group(groupIdx);
                String replace;
                if(map.get(group) != null){
                    replace = map.get(group);
                }else{
                    replace = "";
                }

                replaceStr = replace;
                if (replaceStr != null) {
                    m.appendReplacement(buffer, Matcher.quoteReplacement(replaceStr));
                }

            } else {
                // The match is left as it is, and its text is copied by the next append.
                SmartLog.e("DirectTrans", String.format(Locale.ENGLISH, "groupCount is %d, but groupIdx is %s ,", m.groupCount(), groupIdx));
            }
        }
        m.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * buildTag
     * @param idx
     * @return tag
     */
    public static String buildTag(int idx){
        // E.g. 3 gives "SX3XS".
        return "SX" + idx + "XS";
    }

    /**
     * matchesWithTrailingPunct.
     */
    public static boolean  matchesWithTrailingPunct(String tag, String text){
        if (text.length() < tag.length()) {
            return false;
        } else {
            // The tag is used as a regex. E.g. tag "SX3XS" with text "SX3XS.，" requires exactly 2
            // trailing chars from the class.
            String pattern = "^" + tag + "[\\.\\。\\,\\，]{" + (text.length() - tag.length()) + "}";
            return Pattern.compile(pattern).matcher(text).matches();
        }
    }

    /**
     * replaceAllNormalized.
     */
    public static String replaceAllNormalized(String exp, String target, String source){
        // exp is a regex. Full-width commas and periods, including any coming from target, are
        // then turned into ASCII ones.
        return source.replaceAll(exp, target).replaceAll("，", ",").replaceAll("。", ".");
    }

}

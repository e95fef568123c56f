// Placeholder tables for PlaceholderFilter: each regex marks text kept out of translation; "$n" restores group n.
package com.huawei.hms.mlsdk.translate.engine;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReplacementTables {
    /**
     * For every language pair: web and e-mail addresses come back exactly as written.
     */
    public static final Map<String, String> commonReplacements = Collections.unmodifiableMap(
            new LinkedHashMap<String, String>() {{
                put("(?i)\\b(?:https?://|www\\.)[\\w.-]+(?:/[\\w./?%&=#~+-]*)?", "$0");
                put("[\\w.+-]+@[\\w-]+(?:\\.[\\w-]+)+", "$0");
            }}
    );

    /**
     * Extra entries for English to Chinese; none beyond the common ones.
     */
    public static final Map<String, String> en2zhReplacements = Collections.unmodifiableMap(
            new LinkedHashMap<String, String>());

    /**
     * Extra entries for Chinese to English; none beyond the common ones.
     */
    public static final Map<String, String> zh2enReplacements = Collections.unmodifiableMap(
            new LinkedHashMap<String, String>());
}

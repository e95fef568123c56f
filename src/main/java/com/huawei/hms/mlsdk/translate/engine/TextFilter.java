// A reversible filter over the whole text: apply before translation, restore on the translated text.
package com.huawei.hms.mlsdk.translate.engine;

public interface TextFilter {
    String apply(TranslationContext context);

    String restore(TranslationContext context, String text);
}

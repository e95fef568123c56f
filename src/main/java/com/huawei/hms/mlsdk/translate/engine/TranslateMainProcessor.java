/*
 * Translates one request through the remote translator, choosing a route by language. A Chinese
 * code on either side, or a source in the Mttl set, sends the whole text in one call. For a source
 * in the Noah set, fixed overrides are tried first; then a pipeline over the shared
 * TranslationContext filters placeholders, splits lines, converts backward, splits tokens,
 * translates each token remotely, joins tokens, converts forward, joins lines and restores
 * placeholders. Each step reads what the previous step wrote to the context, so their order
 * matters. Any other language returns the original text.
 */
package com.huawei.hms.mlsdk.translate.engine;

import android.text.TextUtils;

import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.ml.language.common.translate.TranslateFrameParcel;
import com.huawei.hms.ml.language.common.translate.TranslateOptionsParcel;
import com.huawei.hms.ml.language.common.translate.TranslateParcel;
import com.huawei.hms.ml.language.common.utils.LanguageCodeUtil;
import com.huawei.hms.mlsdk.common.MLApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/***
 * 主要用于对请求文本进行拆分，以及消息分发给具体的Translator去处理,
 * 通过组合模式将原请求文本加载到上下文中，上下文将送入各个处理器中进行操作
 * 首先处理器将会得到原上下文信息，然后处理完成后将新的文本信息结果写入上下文，
 * 作为下一个处理器的输入。。。so on。。。
 *
 */

public class TranslateMainProcessor {
    private static final String TAG = "TranslateMainProcessor";

    public MLApplication application;

    // 用于判断语种集合的语言，源语言为英语时取目标语言
    public String sourceLang;
    public TranslationContext request;
    /**
     * Checked with the raw codes before any set lookup, so it takes precedence over the Noah and
     * Mttl routes.
     */
    public boolean chineseInvolved;

    public TranslateMainProcessor(MLApplication application, String srcLang, String dstLang, String clientId, String clientName, String text) {
        this.application = application;
        this.request = new TranslationContext(srcLang, dstLang, clientId, clientName, text);

        sourceLang = srcLang;

        // For example en→fr gives "fr" and de→en gives "de"; this value only steers routing in
        // translate.
        if ("en".equalsIgnoreCase(srcLang)) {
            sourceLang = dstLang.toLowerCase(Locale.ENGLISH);
        } else {
            sourceLang = srcLang.toLowerCase(Locale.ENGLISH);
        }

        // 是否是汉语
        chineseInvolved = LanguageCodeUtil.getZHSet().contains(srcLang) ||
                LanguageCodeUtil.getZHSet().contains(dstLang);
    }

    /**
     * Resets the result to the original text first, then each filter's output becomes the next
     * filter's input.
     */
    private void applyFilters(TranslationContext ctx) {
        ctx.setResult(ctx.getOriginalText());

        for (TextFilter filter : ProcessorFactory.createFilters(ctx.getSourceLang(), ctx.getTargetLang())) {
            String result = filter.apply(ctx);
            ctx.setResult(result);
        }
    }

    /**
     * Uses the same separator that splitLines split on and adds none after the last line.
     */
    private String joinSegments(TranslationContext ctx) {
        StringBuilder buf = new StringBuilder();
        List<Segment> segments = ctx.getSegments();

        for (int i = 0; i < segments.size(); ++i) {
            buf.append(segments.get(i).getText());

            if (i != segments.size() - 1) {
                buf.append(System.lineSeparator());
            }
        }

        return buf.toString();
    }

    /**
     * Relies on restorePlaceholders having set every token's target text; the segmenter is rebuilt
     * here but is chosen by the same source language as in splitTokens.
     */
    private void mergeTokens(TranslationContext ctx) {
        TextSegmenterInterface segmenter = ProcessorFactory.createSegmenter(ctx.getSourceLang(), ctx.getTargetLang());

        for (Segment segment : ctx.getSegments()) {
            Token[] tokens = segment.getTokens();
            String[] paras = new String[tokens.length];

            for (int i = 0; i < tokens.length; ++i) {
                paras[i] = tokens[i].getTargetText();
            }

            segment.setText(segmenter.join(paras));
        }
    }

    /**
     * Runs on translated lines after tokens are merged, while convertBackward runs on source lines
     * before tokenizing; converters run in list order.
     */
    private void convertForward(TranslationContext ctx) {
        List<TextConverter> converters = ProcessorFactory.createConverters(ctx.getSourceLang(), ctx.getTargetLang());

        for (Segment segment : ctx.getSegments()) {
            for (TextConverter converter : converters) {
                String text = converter.convertForward(segment.getText());
                segment.setText(text);
            }
        }
    }

    private void convertBackward(TranslationContext ctx) {
        List<TextConverter> converters = ProcessorFactory.createConverters(ctx.getSourceLang(), ctx.getTargetLang());

        for (Segment segment : ctx.getSegments()) {
            for (TextConverter converter : converters) {
                String text = converter.convertBackward(segment.getText());
                segment.setText(text);
            }
        }
    }

    /**
     * Tokens carry only source text at this point; their target text is filled by the per-token
     * translation step.
     */
    private void splitTokens(TranslationContext ctx) {
        TextSegmenterInterface segmenter = ProcessorFactory.createSegmenter(ctx.getSourceLang(), ctx.getTargetLang());

        for (Segment segment : ctx.getSegments()) {
            String[] paras = segmenter.segment(segment.getText());
            Token[] tokens = new Token[paras.length];

            for (int i = 0; i < paras.length; ++i) {
                tokens[i] = new Token(paras[i]);
            }

            segment.setTokens(tokens);
        }
    }

    private void restorePlaceholders(TranslationContext ctx) {
        for (Segment segment : ctx.getSegments()) {
            // getTokens returns a copy of the array but the same Token objects, so setTargetText
            // updates the tokens the segment holds.
            for (Token token : segment.getTokens()) {
                // One remote call per token; a failed call leaves the token's source text as its
                // translation.
                String out = sendSentence(token.getSourceText(), ctx);
                token.setTargetText(out);
            }
        }
    }

    /**
     * Splits the filtered result, not the original text. The separator is treated as a regex,
     * trailing empty lines are dropped, and text using a different line ending than
     * System.lineSeparator() stays one line.
     */
    private void splitLines(TranslationContext ctx) {

        ArrayList<Segment> segments = new ArrayList<>();

        String[] paragraphs = ctx.getResult().split(System.lineSeparator());

        for (String paragraph : paragraphs) {
            segments.add(new Segment(paragraph));
        }

        ctx.addSegments(segments);
    }

    /**
     * 翻译请求文本
     *
     * @return 翻译结果
     */
    public String translate() {
        // Chinese on either side skips overrides and the pipeline and sends the raw text in one
        // call.
        if (chineseInvolved) {
            return sendSentence(request.getOriginalText(), request);
        }

        if (LanguageCodeUtil.getNoahSet().contains(sourceLang)) {
            String text = applyOverrides(request);

            // An override is used only when it differs from the original ignoring case; otherwise
            // the pipeline runs.
            if (!text.equalsIgnoreCase(request.getOriginalText())) {
                return text;
            }


            // 替换特殊词汇为占位符
            applyFilters(request);

            // 按行拆分上下文
            splitLines(request);

            // Backward conversion works on source lines before tokenizing, and forward conversion
            // on translated lines after merging.
            convertBackward(request);
            // 句子拆分成词
            splitTokens(request);
            // 调用引擎逐词翻译
            restorePlaceholders(request);

            // 合并译词
            mergeTokens(request);
            convertForward(request);


            text = joinSegments(request);

            // Restores tags in the final joined text using the entries recorded in the context
            // while filtering.
            text = restoreFilters(request, text);

            return text;
        } else if (LanguageCodeUtil.getMttlSet().contains(sourceLang)) {
            return sendSentence(request.getOriginalText(), request);
        }

        // Languages in neither set come back untranslated.
        return request.getOriginalText();
    }

    /**
     * Returns a fixed result for a few inputs, else the original text. For en→fr the trimmed text
     * is compared ignoring case, so " machine LEARNING " gives "Apprentissage mécanique". The
     * greeting cases test the text against patterns from TextNormalizationRules and return it with
     * a pattern rewritten.
     */
    private String applyOverrides(TranslationContext ctx) {
        // Target fr is tested first, so a request with target fr never reaches the zh or en source
        // branches.
        if ("fr".equals(ctx.getTargetLang())) {
            if ("en".equals(ctx.getSourceLang())) {
                String matchThis = "Machine learning";

                if (ctx.getOriginalText().trim().equalsIgnoreCase(matchThis)) {
                    SmartLog.i(TAG, "force intervention occurred!");
                    return "Apprentissage mécanique";
                }
            }
        } else if ("zh".equals(ctx.getSourceLang())) {
            if ("en".equals(ctx.getTargetLang())) {
                if (RegexUtils.matchesWithTrailingPunct(TextNormalizationRules.greetingSamples.get(
                        "srcLangHello"), ctx.getOriginalText())) {
                    return RegexUtils.replaceAllNormalized(TextNormalizationRules.greetingSamples.get(
                            "srcLangHello"), TextNormalizationRules.greetingSamples.get("dstLangHello"), ctx.getOriginalText());
                }
            }
        } else if ("en".equals(ctx.getSourceLang())) {
            if ("zh".equals(ctx.getTargetLang())) {
                if (RegexUtils.matchesWithTrailingPunct(
                        TextNormalizationRules.greetingSamples.get("dstLangHello"),
                        ctx.getOriginalText())) {
                    return RegexUtils.replaceAllNormalized(
                            TextNormalizationRules.greetingSamples.get("srcLangHello"), TextNormalizationRules.greetingSamples.get("dstLangHello"),
                            ctx.getOriginalText());
                }

                if (RegexUtils.matchesWithTrailingPunct(TextNormalizationRules.greetingSamples.get(
                        "hello"), ctx.getOriginalText())) {
                    return RegexUtils.replaceAllNormalized(TextNormalizationRules.greetingSamples.get(
                            "srcLangHello"), TextNormalizationRules.greetingSamples.get("hello"), ctx.getOriginalText());
                }
            }
        }

        return ctx.getOriginalText();
    }

    /**
     * A new filter suffices because restore only uses the tag pattern and the placeholder entries
     * stored in the context.
     */
    private String restoreFilters(TranslationContext ctx, String text) {
        PlaceholderFilter filter = new PlaceholderFilter(ctx.getSourceLang(), ctx.getTargetLang());

        return filter.restore(ctx, text);
    }

    /**
     * A null reply or an empty result returns the input text, so a failed call passes the text
     * through untranslated.
     */
    private String sendSentence(String text, TranslationContext ctx) {
        TranslateFrameParcel framePart = new TranslateFrameParcel(text, ctx.getClientId(), ctx.getClientName());

        SmartLog.i(TAG, "MLLocalTranslator:: " + ctx.getClientName());

        TranslateOptionsParcel optionPart =
                new TranslateOptionsParcel(ctx.getSourceLang(), ctx.getTargetLang(), application.toBundle());

        RemoteTranslator remote = RemoteTranslator.getInstance();

        TranslateParcel part =
                remote.translate2(application.getAppContext(), application.toBundle(), framePart, optionPart);

        if (null == part) {
            SmartLog.w(TAG, "MLLocalTranslator::sendSentenceToApk result is empty");

            return text;
        }

        if (TextUtils.isEmpty(part.result)) {
            SmartLog.w(TAG, "MLLocalTranslator::sendSentenceToApk result content is empty");

            return text;
        }

        return part.result;
    }

}

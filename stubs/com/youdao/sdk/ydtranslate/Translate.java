// Stand-in for the Youdao SDK's com.youdao.sdk.ydtranslate.Translate: one translation answer (query, languages, translations).
package com.youdao.sdk.ydtranslate;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the error code, query, language pair and translation list. The SDK's Translate also
 * carries dictionary data such as phonetics and explanations, which this stub does not have.
 */
public class Translate {
    private int errorCode;
    private String query;
    private String from;
    private String to;
    private List<String> translations = new ArrayList<>();

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public String getQuery() { return query; }

    public void setQuery(String query) { this.query = query; }

    public String getFrom() { return from; }

    public void setFrom(String from) { this.from = from; }

    public String getTo() { return to; }

    public void setTo(String to) { this.to = to; }

    public List<String> getTranslations() { return translations; }

    public void setTranslations(List<String> translations) { this.translations = translations == null ? new ArrayList<String>() : translations; }
}

/*
 * Reports which languages translation supports: a fixed local set built once at class load from
 * three code sets, and a cloud set fetched over HTTP. The cloud query sends a GET to each service
 * URL in turn, stops at the first 200 reply and parses its JSON body into a sorted, unmodifiable
 * set. A 401 becomes a token or authentication error, and an IOException ends the whole query. The
 * Task-returning methods run the same calls on a background thread; the sync cloud method passes
 * any exception through ExceptionUtils instead.
 */
package com.huawei.hms.mlsdk.translate;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.ml.grs.GrsUtils;
import com.huawei.hms.ml.language.common.base.RestErrorResponse;
import com.huawei.hms.ml.language.common.utils.ExceptionUtils;
import com.huawei.hms.ml.language.common.utils.LanguageCodeUtil;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.translate.cloud.MLRemoteTranslateSetting;
import com.huawei.hms.mlsdk.translate.engine.RequestHeaders;
import com.huawei.hms.mlsdk.translate.engine.RestClientCache;
import com.huawei.hms.mlsdk.translate.engine.TranslateApi;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MLTranslateLanguage {
    /**
     * HashSet, so codes present in more than one of the three sets appear once; getLocalLanguages
     * hands out this mutable set itself, while the public getters wrap it in unmodifiable views.
     */
    public static final Set<String> localLanguages = new HashSet();

    static {
        localLanguages.addAll(LanguageCodeUtil.getNoahSet());
        localLanguages.addAll(LanguageCodeUtil.getMttlSet());
        localLanguages.addAll(LanguageCodeUtil.getZHSet());
    }

    public static Set getCloudLanguages(String language, String type) throws MLException {
        return queryCloudLanguages(language, type);
    }

    /**
     * With URLs [a, b], if a answers 503 the loop moves on to b and parses b's 200 reply, but if a
     * answers 401 it throws at once and b is never tried; if no URL answers 200 and none answers
     * 401, the method returns null instead of throwing.
     */
    public static Set<String> queryCloudLanguages(String language, String type) throws MLException {
        Set<String> set = null;
        Context appContext = MLApplication.getInstance().getAppContext();
        // An absent or empty URL list is reported as code 11 before any request is made.
        List<String> urls = GrsUtils.addHttpsHeaders(GrsUtils.getUrls(appContext, false));
        if (urls == null || urls.isEmpty()) {
            throw new MLException("Operation failed because the system was not ready.", 11);
        }
        // Headers are built once and reused for every URL attempt.
        Map<String, String> headers = new RequestHeaders.RequestHeadersBuilder().build().getHeaders();
        Iterator<String> it = urls.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String url = it.next();
            try {
                Response<String> response = RestClientCache.getInstance().getRestClient(url).getService(TranslateApi.class).translateByGet("/v1/translation/language/supported", headers, language, type).execute();
                boolean success = response != null && response.code() == 200;
                if (response != null) {
                    SmartLog.i("MLTranslate", "response=" + String.valueOf(response));
                }
                if (success) {
                    set = parseLanguages(response);
                    break;
                } else if (response == null || response.code() != 401) {
                    continue;
                } else if (isTokenInvalid(response.errorBody())) {
                    throw new MLException("Token is invalid or expired.", 19);
                } else {
                    throw new MLException("Identity authentication required.", 15);
                }
            } catch (IOException e) {
                SmartLog.e("MLTranslate", "get languages error: {}", e.getMessage());
                throw new MLException("Query failed from the cloud", 3);
            }
        }
        return set;
    }

    @KeepOriginal
    public static synchronized Task<Set<String>> getCloudAllLanguages() {
        return Tasks.callInBackground(new Callable<Set<String>>() {
            @Override
            public Set<String> call() throws MLException {
                return MLTranslateLanguage.getCloudLanguages("zh", "translate");
            }
        });
    }

    @KeepOriginal
    public static synchronized Task<Set<String>> getLocalAllLanguages() {
        return Tasks.callInBackground(new Callable<Set<String>>() {
            @Override
            public Set<String> call() throws MLException {
                // Wraps the shared live set, so the caller cannot change it through the result.
                return Collections.unmodifiableSet(MLTranslateLanguage.getLocalLanguages());
            }
        });
    }

    @KeepOriginal
    public static Set<String> syncGetCloudAllLanguages() throws MLException {
        try {
            return queryCloudLanguages("zh", "translate");
        } catch (Exception e) {
            throw ExceptionUtils.getMlException(e);
        }
    }

    @KeepOriginal
    public static Set<String> syncGetLocalAllLanguages() {
        return Collections.unmodifiableSet(localLanguages);
    }

    public static Set getLocalLanguages() {
        return localLanguages;
    }

    /**
     * Null entries are skipped, codes are sorted in natural String order and the LinkedHashSet
     * keeps that order while dropping repeats: ["fr", "en", null entry, "en"] gives {"en", "fr"};
     * an empty list gives an empty set.
     */
    public static Set<String> toSortedLanguageSet(List<RemoteLanguageResult> list) {
        ArrayList arrayList = new ArrayList();
        for (RemoteLanguageResult remoteLanguageResult : list) {
            if (remoteLanguageResult != null) {
                arrayList.add(remoteLanguageResult.getLanguage());
            }
        }
        Collections.sort(arrayList);
        return Collections.unmodifiableSet(new LinkedHashSet(arrayList));
    }

    // The service answers with retCode "001001" when the token is invalid or expired.
    public static boolean isTokenInvalid(ResponseBody errorBody) {
        if (errorBody == null) {
            return false;
        }
        try {
            String string = errorBody.string();
            if (TextUtils.isEmpty(string)) {
                return false;
            }
            try {
                return "001001".equals(new Gson().fromJson(string, RestErrorResponse.class).getRetCode());
            } catch (JsonSyntaxException e) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Gson yields null for an empty body, which is reported as code 3 like any retCode other than
     * "0"; a "0" reply without data returns null rather than an empty set.
     */
    public static Set<String> parseLanguages(Response<String> response) throws MLException {
        Set<String> set = null;
        RemoteLanguagesResponse remoteLanguagesResponse = new Gson().fromJson(response.body(), RemoteLanguagesResponse.class);
        if (remoteLanguagesResponse == null) {
            throw new MLException("Query failed from the cloud", 3);
        } else if ("0".equals(remoteLanguagesResponse.getRetCode())) {
            RemoteLanguagesResponse.DataBean dataBean = remoteLanguagesResponse.getData();
            if (dataBean != null) {
                set = toSortedLanguageSet(dataBean.getSupportedLanguages());
            }
            return set;
        } else {
            throw new MLException("Query failed from the cloud", 3);
        }
    }

    @KeepOriginal
    public static void setMLRemoteTranslateSetting(MLRemoteTranslateSetting setting) {
    }
}

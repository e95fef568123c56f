/*
 * Translates one string through the cloud translation service. translateText opens an analytics
 * event and wraps the text in a request; requestTranslation checks its length, gathers URLs and
 * headers and POSTs the JSON to each URL until one answers 200; parseResponse maps the reply's
 * retCode to the translated texts or to an MLException. Instances are cached in a static map per
 * application key and setting, and stop removes the entry and clears setting, after which
 * translating with that instance can no longer read its language codes. asyncTranslate runs the
 * same path on a background thread.
 */
package com.huawei.hms.mlsdk.translate.cloud;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.ml.grs.GrsUtils;
import com.huawei.hms.ml.language.common.base.RestErrorResponse;
import com.huawei.hms.ml.language.common.utils.ErrorMessage;
import com.huawei.hms.ml.language.common.utils.ExceptionUtils;
import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.translate.MLTranslateRequest;
import com.huawei.hms.mlsdk.translate.TranslatedText;
import com.huawei.hms.mlsdk.translate.cloud.bo.RemoteTranslateResponse;
import com.huawei.hms.mlsdk.translate.cloud.bo.RemoteTranslateResult;
import com.huawei.hms.mlsdk.translate.cloud.bo.RemoteTranslatedResultData;
import com.huawei.hms.mlsdk.translate.engine.RequestHeaders;
import com.huawei.hms.mlsdk.translate.engine.RestClientCache;
import com.huawei.hms.mlsdk.translate.engine.TranslateApi;
import com.huawei.hms.mlsdk.translate.engine.TranslateHaAdapter;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MLRemoteTranslator {
    /**
     * One translator per application key and setting pair. A plain HashMap, so access holds the
     * class lock, as synchronized getOrCreate does.
     */
    public static final Map<AppSettingHolder<MLRemoteTranslateSetting>, MLRemoteTranslator> translators = new HashMap();
    public MLApplication application;
    /**
     * Reassigned to the client of each URL as the loop tries it, so it holds the service of the
     * URL tried last.
     */
    public TranslateApi translateApi;
    public MLRemoteTranslateSetting setting;

    /**
     * Lets the anonymous Callable in asyncTranslate reach the private translateText.
     */
    public static String translate(MLRemoteTranslator translator, String text) throws MLException {
        return translator.translateText(text);
    }

    public MLRemoteTranslator(MLApplication application, MLRemoteTranslateSetting setting) {
        this.application = application;
        this.setting = setting;
        if (this.application != null) {
            SmartLog.i("MLRemoteTranslator", "MLRemoteTranslator init ok, app=" + this.application.getAppName());
        }
    }

    private String serializeRequest(MLTranslateRequest request) {
        return new Gson().toJson(request);
    }

    /**
     * Only the first text is length-checked, which covers translateText since it always sends
     * exactly one: 5000 characters pass, 5001 report failure code "4" to analytics and throw code
     * 5 before any network work.
     */
    private List<TranslatedText> requestTranslation(MLTranslateRequest request) throws MLException {
        TranslateHaAdapter.getInstance().updateEvent("TranslateEvent", 1, new Bundle());
        if (request.getSourceTexts().get(0).length() > 5000) {
            Bundle bundle = new Bundle();
            reportFailure(String.valueOf(4), bundle);
            throw new MLException("source text is too long.", 5);
        }
        Context appContext = MLApplication.getInstance().getAppContext();
        List<String> urls = GrsUtils.addHttpsHeaders(GrsUtils.getUrls(appContext, false));
        if (urls == null || urls.isEmpty()) {
            throw new MLException("Operation failed because the system was not ready.", 11);
        }
        Map<String, String> headers = new RequestHeaders.RequestHeadersBuilder().build().getHeaders();
        // validateHeaders returns true when a header is missing, so true here means stop with code
        // 2.
        if (validateHeaders(headers)) {
            throw new MLException("Internal error.", 2);
        }
        // Must run before serialization, because the JSON body is built from the request's fields
        // as they stand.
        applyAutoDetect(request);
        String body = serializeRequest(request);
        Iterator<String> it = urls.iterator();
        List<TranslatedText> list = null;
        boolean success = false;
        Response<String> response = null;
        // Unlike the language query, an IOException here is logged and the next URL is tried;
        // response keeps the last reply actually received, so if a answers 401 and b then throws,
        // the 401 from a decides the error below.
        while (it.hasNext()) {
            String url = it.next();
            try {
                SmartLog.i("MLRemoteTranslator", "request start, url = " + url, false);
                this.translateApi = RestClientCache.getInstance().getRestClient(url).getService(TranslateApi.class);
                response = this.translateApi.translateByPost("v1/translation/language/translate", headers, body).execute();
                if (response == null || response.code() != 200) {
                    success = false;
                } else {
                    success = true;
                }
                if (response != null) {
                    SmartLog.i("MLRemoteTranslator", "response=" + String.valueOf(response));
                }
                // An MLException thrown by parseResponse is not caught here and leaves the loop at
                // once without trying other URLs.
                if (success) {
                    list = parseResponse(response);
                    break;
                }
            } catch (IOException e) {
                SmartLog.e("MLRemoteTranslator", "Error===>" + e.getMessage());
            }
        }
        // No response or a non-401 status gives code 3; a 401 whose body has retCode 001001 gives
        // 19, any other 401 gives 15.
        if (!success) {
            if (response == null || response.code() != 401) {
                if (response != null) {
                    SmartLog.i("MLRemoteTranslator", "response is: " + response.toString());
                }
                throw new MLException("Failed to remote translator.", 3);
            } else if (isTokenInvalid(response.errorBody())) {
                throw new MLException("Token is invalid or expired.", 19);
            } else {
                throw new MLException("Identity authentication required.", 15);
            }
        } else {
            return list;
        }
    }

    @KeepOriginal
    public Task<String> asyncTranslate(final String text) {
        return Tasks.callInBackground(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return MLRemoteTranslator.translate(MLRemoteTranslator.this, text);
            }
        });
    }

    @KeepOriginal
    public void stop() {
        release();
    }

    @KeepOriginal
    public String syncTranslate(String text) throws MLException {
        try {
            return translateText(text);
        } catch (Exception e) {
            throw ExceptionUtils.getMlException(e);
        }
    }

    /**
     * Holds the class lock, the same one release takes, since the map is a plain HashMap; the key
     * pairs the application's unique key with the setting, relying on the setting's equals and
     * hashCode.
     */
    public static synchronized MLRemoteTranslator getOrCreate(MLApplication application, MLRemoteTranslateSetting setting) {
        AppSettingHolder holder = AppSettingHolder.create(application.getUniqueKey(), setting);
        MLRemoteTranslator translator = translators.get(holder);
        if (translator == null) {
            translator = new MLRemoteTranslator(application, setting);
            translators.put(holder, translator);
        }
        return translator;
    }

    /**
     * Only the first call does work, because it nulls setting; a second call finds setting null
     * and returns.
     */
    private void release() {
        if (this.setting != null) {
            AppSettingHolder holder = AppSettingHolder.create(this.application.getUniqueKey(), this.setting);
            synchronized (MLRemoteTranslator.class) {
                MLRemoteTranslator translator = translators.get(holder);
                translators.remove(holder);
            }
            this.setting = null;
        }
    }

    /**
     * The analytics event is started and tagged with both language codes and the character count
     * before the request; an empty result list yields "" and otherwise the first translated text
     * is returned.
     */
    private String translateText(String text) throws MLException {
        String sourceLangCode = this.setting.getSourceLangCode();
        String targetLangCode = this.setting.getTargetLangCode();
        SmartLog.i("MLRemoteTranslator", "translate sourceLanguage: " + sourceLangCode + " targetLanguage: " + targetLangCode);
        Bundle bundle = new Bundle();
        bundle.putString("sourceLanguage", sourceLangCode);
        bundle.putString("destLanguage", targetLangCode);
        bundle.putInt("charNum", text.length());
        TranslateHaAdapter.getInstance().startEvent("TranslateEvent");
        TranslateHaAdapter.getInstance().updateEvent("TranslateEvent", 0, bundle);
        List<TranslatedText> results = requestTranslation(new MLTranslateRequest(sourceLangCode, targetLangCode, Arrays.asList(text)));
        if (results == null || results.isEmpty()) {
            return "";
        }
        return results.get(0).getText();
    }

    // An empty source language lets the service detect it.
    private void applyAutoDetect(MLTranslateRequest request) {
        if ("auto".equalsIgnoreCase(this.setting.getSourceLangCode())) {
            request.setSourceLanguage("");
        }
    }

    /**
     * Checks appId, then Authorization with its "Bearer " prefix removed, then X-Package-Name, and
     * returns true at the first empty one; "Bearer " alone counts as empty.
     */
    private boolean validateHeaders(Map<String, String> map) {
        String appId = map.get("appId");
        if (appId == null || appId.isEmpty()) {
            SmartLog.e("MLRemoteTranslator", "header app_id is empty");
            return true;
        }
        String authorization = map.get("Authorization");
        if ("".equals(authorization.replace("Bearer ", ""))) {
            SmartLog.e("MLRemoteTranslator", "header file api_key is empty");
            return true;
        }
        String packageName = map.get("X-Package-Name");
        if (packageName != null && !packageName.isEmpty()) {
            return false;
        }
        SmartLog.e("MLRemoteTranslator", "header file package_name is empty");
        return true;
    }

    /**
     * A failing retCode is reported to analytics before it is mapped to an exception, so the event
     * is posted on every outcome except a null body, which throws code 3 with nothing posted.
     */
    private List<TranslatedText> parseResponse(Response<String> response) throws MLException {
        ArrayList arrayList = new ArrayList();
        RemoteTranslateResponse remoteTranslateResponse = new Gson().fromJson(response.body(), RemoteTranslateResponse.class);
        if (remoteTranslateResponse != null) {
            String retCode = remoteTranslateResponse.getRetCode();
            TranslateHaAdapter.getInstance().updateEvent("TranslateEvent", 3, new Bundle());
            // For a non-"0" retCode, reportFailure posts the failure event before the chain below
            // picks the exception.
            if (!"0".equals(retCode)) {
                reportFailure(retCode, new Bundle());
            }
            // On "0" the success event is posted even when data or its list is missing; that case
            // returns an empty list, which translateText turns into "".
            if ("0".equals(retCode)) {
                RemoteTranslatedResultData data = remoteTranslateResponse.getData();
                Bundle bundle = new Bundle();
                bundle.putBoolean("result", true);
                TranslateHaAdapter.getInstance().updateEvent("TranslateEvent", 2, new Bundle());
                TranslateHaAdapter.getInstance().updateEvent("TranslateEvent", 3, new Bundle());
                TranslateHaAdapter.getInstance().updateEvent("TranslateEvent", 4, bundle);
                TranslateHaAdapter.getInstance().postEvent2("TranslateEvent");
                if (data != null) {
                    List<RemoteTranslateResult> translatedResults = data.getTranslatedResults();
                    if (translatedResults != null && !translatedResults.isEmpty()) {
                        for (RemoteTranslateResult remoteTranslateResult : translatedResults) {
                            if (remoteTranslateResult != null) {
                                arrayList.add(new TranslatedText(remoteTranslateResult.getText(), remoteTranslateResult.getSourceLanguage(), remoteTranslateResult.getTargetLanguage()));
                            }
                        }
                    }
                }
            } else if ("2001".equals(retCode)) {
                throw new MLException(ErrorMessage.ERROR_MESSAGE_AUTHENTICATION_REQUIRED, 15);
            } else if ("2002".equals(retCode)) {
                throw new MLException(ErrorMessage.ERROR_MESSAGE_INCORRECT_PARAMETER, 5);
            } else if ("2003".equals(retCode)) {
                throw new MLException(ErrorMessage.ERROR_MESSAGE_INVOKE_FAIL, 2);
            } else if ("2012".equals(retCode)) {
                throw new MLException(ErrorMessage.ERROR_MESSAGE_LANGUAGE_SUPPORTED, 4);
            } else if ("4003".equals(retCode)) {
                throw new MLException(ErrorMessage.ERROR_MESSAGE_TRANSLATED_REACHED, 9);
            } else if ("4005".equals(retCode)) {
                throw new MLException(ErrorMessage.ERROR_MESSAGE_CREDIT_GRACE, 9);
            } else if ("4006".equals(retCode)) {
                throw new MLException(ErrorMessage.ERROR_MESSAGE_SUBSCRIBE_FIRST, 9);
            } else if ("4007".equals(retCode)) {
                throw new MLException(ErrorMessage.ERROR_MESSAGE_QUOTA_UPGRADE, 9);
            } else {
                throw new MLException(ErrorMessage.ERROR_MESSAGE_INTERNAL_ERROR, 2);
            }
        } else {
            throw new MLException("Service return null.", 3);
        }
        return arrayList;
    }

    /**
     * Writes result=false and the error code into the given bundle, mutating it, then posts the
     * event; requestTranslation passes code "4" for text that is too long, parseResponse the
     * service's retCode.
     */
    private void reportFailure(String errorCode, Bundle bundle) {
        bundle.putBoolean("result", false);
        bundle.putString("errMsg", errorCode);
        TranslateHaAdapter.getInstance().updateEvent("TranslateEvent", 5, bundle);
        TranslateHaAdapter.getInstance().updateEvent("TranslateEvent", 2, new Bundle());
        TranslateHaAdapter.getInstance().updateEvent("TranslateEvent", 4, bundle);
        TranslateHaAdapter.getInstance().postEvent2("TranslateEvent");
    }

    // The service answers with retCode "001001" when the token is invalid or expired.
    private boolean isTokenInvalid(ResponseBody errorBody) {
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
                SmartLog.e("MLRemoteTranslator", "JsonSyntaxException:" + e.getMessage());
                return false;
            }
        } catch (IOException e) {
            SmartLog.e("MLRemoteTranslator", "IO Exception:" + e.getMessage());
            return false;
        }
    }
}

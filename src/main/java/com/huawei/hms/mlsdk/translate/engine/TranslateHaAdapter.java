/*
 * Tracks analytics events for translation calls in one shared map keyed by caller-chosen ids. A
 * caller starts an event with startEvent, fills it through updateEvent using numbered tags, and
 * sends it with postEvent2; both of the latter ignore ids that were never started. Posting does
 * not remove the event, so it can be updated and posted again under the same id.
 */
package com.huawei.hms.mlsdk.translate.engine;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlkit.common.ha.HianalyticsLogProvider;
import com.huawei.hms.mlsdk.common.MLApplication;

import java.util.HashMap;
import java.util.Map;

public class TranslateHaAdapter {
    public static class InstanceHolder {
        public static final TranslateHaAdapter INSTANCE = new TranslateHaAdapter();
        public static TranslateHaAdapter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * startEvent with an id that already exists replaces the stored event with a fresh, empty one.
     */
    public Map<String, TranslateAnalyticsEvent> pendingEvents = new HashMap<>();

    public TranslateHaAdapter(){}

    public static TranslateHaAdapter getInstance() {
        return InstanceHolder.getInstance();
    }

    public void postEvent2(String eventId) {
        if (TextUtils.isEmpty(eventId) || !pendingEvents.containsKey(eventId)) {
            return;
        }

        SmartLog.i("TranslateHaAdapter", "Post Event [" + eventId + "]");
        HianalyticsLogProvider.getInstance().postEvent(MLApplication.getInstance().getAppContext(),
                1, pendingEvents.get(eventId));
    }

    public void startEvent(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        TranslateAnalyticsEvent event = new TranslateAnalyticsEvent();
        pendingEvents.put(eventId,event);
    }

    /**
     * Tag 0 copies the languages and charNum from the bundle, tags 1 and 2 record the start and
     * end times, and tag 3 computes the cost. Tag 4 maps a true result to "0" and false to "1",
     * and tag 5 copies errMsg. Any other tag does nothing, and the bundle is read only for tags 0,
     * 4 and 5.
     */
    public void updateEvent(String key, int tag, Bundle bundle) {
        if (TextUtils.isEmpty(key) || !pendingEvents.containsKey(key)) {
            return;
        }

        TranslateAnalyticsEvent event = pendingEvents.get(key);
        switch (tag) {
            case 0:
                // 语言对与字符数
                event.setSourceLanguage(bundle.getString("sourceLanguage"));
                event.setDestLanguage(bundle.getString("destLanguage"));
                event.setCharNum(bundle.getInt("charNum"));
                break;
            case 1:
                event.setStartTime(System.currentTimeMillis());
                break;
            case 2:
                event.setEndTime(System.currentTimeMillis());
                break;
            case 3:
                // 自开始时间起的耗时
                event.setCostTime((int) (System.currentTimeMillis() - event.getStartTime()));
                break;
            case 4:
                event.setResult(bundle.getBoolean("result") ? "0" : "1");
                break;
            case 5:
                event.setResultDetail(bundle.getString("errMsg"));
                break;
        }
    }
}

// Stand-in for HMS ML Kit's com.huawei.hms.mlkit.common.ha.HianalyticsLogProvider: keeps the kit's analytics events in memory (sends nothing).
package com.huawei.hms.mlkit.common.ha;

import android.content.Context;

import com.huawei.hms.mlkit.common.ha.event.BaseInfoGatherEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HianalyticsLogProvider {
    private static final int MAX_EVENTS = 200;
    private static final HianalyticsLogProvider INSTANCE = new HianalyticsLogProvider();
    private final List<Map<String, String>> events = new ArrayList<>();

    private HianalyticsLogProvider() {
    }

    public static HianalyticsLogProvider getInstance() {
        return INSTANCE;
    }

    /** Records the event's id, module and data; type is the event type (1 = operation). */
    public void postEvent(Context context, int type, BaseInfoGatherEvent event) {
        if (event == null) return;
        Map<String, String> record = new LinkedHashMap<>();
        record.put("type", String.valueOf(type));
        record.put("eventId", event.getEventId());
        record.put("module", event.getModuleName());
        record.put("moduleVersion", event.getModuleVersion());
        Map<String, String> data = event.getCustomizedData();
        if (data != null) record.putAll(data);
        synchronized (events) {
            // Keeps at most MAX_EVENTS records, so the 201st event drops the oldest, whereas the
            // real provider hands each event to HiAnalytics instead of storing it.
            if (events.size() >= MAX_EVENTS) events.remove(0);
            events.add(record);
        }
    }

    public List<Map<String, String>> getPostedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}

// Stand-in for the Umeng analytics SDK com.umeng.analytics.MobclickAgent: records events in memory, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    /** Most events kept; older ones are dropped first. */
    private static final int MAX_EVENTS = 500;

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    /** One recorded event. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> attributes;
        public final long time;

        Event(String id, Map<String, Object> attributes, long time) {
            this.id = id;
            this.attributes = attributes;
            this.time = time;
        }

        @Override
        public String toString() {
            return id + attributes;
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();
    private static volatile PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        Map<String, Object> copy = attributes == null
                ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        synchronized (EVENTS) {
            if (EVENTS.size() >= MAX_EVENTS) EVENTS.remove(0);
            EVENTS.add(new Event(eventId, copy, System.currentTimeMillis()));
        }
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }

    /** The events recorded so far, oldest first. */
    public static List<Event> getRecordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clearRecordedEvents() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }
}

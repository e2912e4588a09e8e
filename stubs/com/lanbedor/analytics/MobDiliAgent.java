// Stand-in for the analytics agent com.lanbedor.analytics (usage statistics sent to an analytics
// service that is not available here): keeps the session count and events in memory.
package com.lanbedor.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobDiliAgent {

    private static int sessions;
    private static final List<Map<String, String>> events = new ArrayList<Map<String, String>>();

    public static synchronized void SessionAccumulate(Context context, int count) {
        sessions += count;
    }

    public static synchronized void onEvent(Context context, String eventId, Map<String, String> params) {
        Map<String, String> event = new HashMap<String, String>();
        if (params != null) {
            event.putAll(params);
        }
        event.put("eventId", eventId);
        events.add(event);
    }

    /** Nothing to send to: the kept events are dropped. */
    public static synchronized void flushEvent(Context context) {
        events.clear();
    }

    public static void onError(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

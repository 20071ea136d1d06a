// Stand-in for the Amplitude legacy Android SDK (com.amplitude:android-sdk 2.x, not served here):
// only the calls the app makes. Nothing is sent anywhere; every event, the user id and every
// revenue entry are kept in memory in the order they arrive, so a test can read them back.
package com.amplitude.api;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Amplitude {

    /** One logged event: its name and the properties it was logged with (null when none). */
    public static final class Event {
        public final String name;
        public final JSONObject properties;
        public final String userId;

        Event(String name, JSONObject properties, String userId) {
            this.name = name;
            this.properties = properties;
            this.userId = userId;
        }
    }

    private static final Amplitude INSTANCE = new Amplitude();

    private final List<Event> events = new ArrayList<>();
    private final List<Revenue> revenues = new ArrayList<>();
    private String userId;

    public static Amplitude getInstance() {
        return INSTANCE;
    }

    public void logEvent(String eventType) {
        logEvent(eventType, null);
    }

    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        events.add(new Event(eventType, eventProperties, userId));
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void logRevenueV2(Revenue revenue) {
        revenues.add(revenue);
    }

    /** The events logged so far, oldest first (a copy). */
    public synchronized List<Event> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    /** The revenue entries logged so far, oldest first (a copy). */
    public synchronized List<Revenue> getLoggedRevenues() {
        return new ArrayList<>(revenues);
    }

    public synchronized String getUserId() {
        return userId;
    }
}

/*
 * Keeps a single process-wide holder for analytics trackers. initialize must run exactly once
 * before any getInstance call: getInstance throws while no holder exists, and a second initialize
 * throws as well. getTracker builds a target's tracker on its first request from the app_tracker
 * XML config and caches it in the map, so later requests for that target return the same object.
 * The static methods and getTracker are synchronized.
 */
package com.ixralor.jirashot;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app's analytics trackers, built lazily per target.
 */
public final class AnalyticsTrackers {
    /**
     * Set once by initialize and never cleared afterwards.
     */
    private static AnalyticsTrackers instance;
    private final Map<TrackerTarget, Tracker> trackers = new HashMap<>();
    private final Context context;

    private AnalyticsTrackers(Context context) {
        // Stores the application context, which lives as long as the process, instead of the
        // context passed in.
        this.context = context.getApplicationContext();
    }

    public synchronized static AnalyticsTrackers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return instance;
    }

    public synchronized static void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }
        instance = new AnalyticsTrackers(context);
    }

    public synchronized Tracker getTracker(TrackerTarget target) {
        if (!trackers.containsKey(target)) {
            switch (target) {
                case RELEASE:
                    Tracker tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.app_tracker);
                    trackers.put(target, tracker);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
        }

        return trackers.get(target);
    }
}

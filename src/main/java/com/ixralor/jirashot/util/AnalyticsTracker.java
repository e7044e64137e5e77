/*
 * Static helpers that send Google Analytics screen views, events and timing values through the
 * shared trackers. The tracker field selects the tracker for trackScreen and trackTiming, while
 * trackEvent always sends to the release tracker.
 */
package com.ixralor.jirashot.util;

import com.google.android.gms.analytics.HitBuilders;
import com.ixralor.jirashot.AnalyticsTrackers;
import com.ixralor.jirashot.TrackerTarget;

public class AnalyticsTracker {

  public static TrackerTarget tracker = TrackerTarget.RELEASE;

  public static void trackScreen(String screenName) {
    AnalyticsTrackers.getInstance().getTracker(tracker).setScreenName(screenName);
    // The screen name set on the tracker also applies to later hits until it is changed.
    AnalyticsTrackers.getInstance().getTracker(tracker).send(new HitBuilders.ScreenViewBuilder().build());
  }

  public static void trackEvent(String category, String action, String label) {
    AnalyticsTrackers.getInstance()
        .getTracker(TrackerTarget.RELEASE)
        .send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
  }

  public static void trackTiming(String category, String name, String label, long value) {
    // The value is sent as an event value, not as a timing hit. ScreenshotStore uses this to
    // report its file count.
    AnalyticsTrackers.getInstance()
        .getTracker(tracker)
        .send(new HitBuilders.EventBuilder().setCategory(category).setAction(name).setLabel(label).setValue(value).build());
  }
}

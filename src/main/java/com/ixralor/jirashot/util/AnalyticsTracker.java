package com.ixralor.jirashot.util;

import com.google.android.gms.analytics.p;
import com.google.android.gms.analytics.s;
import com.ixralor.jirashot.AnalyticsTrackers;
import com.ixralor.jirashot.TrackerTarget;

public class AnalyticsTracker {

  /**
   * This is the target for screen and timing hits. trackEvent always sends to RELEASE, whatever
   * value is set here.
   */
  public static TrackerTarget tracker = TrackerTarget.RELEASE;

  public static void trackScreen(String screenName) {
    AnalyticsTrackers.getInstance().get(tracker).a(screenName);
    AnalyticsTrackers.getInstance().get(tracker).a(new s().a());
  }

  /**
   * Every event goes to the RELEASE tracker, regardless of the tracker field.
   */
  public static void trackEvent(String category, String action, String label) {
    AnalyticsTrackers.getInstance()
        .get(TrackerTarget.RELEASE)
        .a(new p().a(category).b(action).c(label).a());
  }

  public static void trackTiming(String category, String name, String label, long nb) {
    AnalyticsTrackers.getInstance()
        .get(tracker)
        .a(new p().a(category).b(name).c(label).a(nb).a());
  }
}

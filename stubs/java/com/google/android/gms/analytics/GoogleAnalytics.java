// Stand-in for Google Analytics, a tracking service that can't be had here: it sends nothing
// anywhere and only logs each hit (see Tracker).
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
  private static GoogleAnalytics instance;

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  /** The tracker's settings resource is not read: the stand-in has nowhere to send to. */
  public Tracker newTracker(int configResId) {
    return new Tracker();
  }
}

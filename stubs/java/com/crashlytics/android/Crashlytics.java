// Stand-in for Crashlytics, a crash reporting service that can't be had here: logged exceptions
// go to android.util.Log and nowhere else.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
  public static void logException(Throwable throwable) {
    Log.e("Crashlytics", "logged exception", throwable);
  }

  @Override
  public String toString() {
    return "Crashlytics";
  }
}

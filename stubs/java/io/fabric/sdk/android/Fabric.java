// Stand-in for Fabric, the host of the Crashlytics crash reporting service that can't be had
// here: it starts nothing and only logs the kits it was given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {
  public static void with(Context context, Object... kits) {
    Log.i("Fabric", "started with " + Arrays.toString(kits));
  }
}

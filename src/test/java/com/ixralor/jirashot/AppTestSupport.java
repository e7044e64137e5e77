package com.ixralor.jirashot;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.ixralor.jirashot.util.ScreenshotStore;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.robolectric.util.ReflectionHelpers;

/**
 * Screenshots in the emulated Pictures/Screenshots; the statics of the app and its libraries,
 * which live on between tests in one JVM, set back after each test.
 */
public abstract class AppTestSupport {
  @After
  public void resetAppStatics() {
    ReflectionHelpers.setStaticField(AnalyticsTrackers.class, "instance", null);
    ReflectionHelpers.setStaticField(ScreenshotStore.class, "instance", null);
    // A click's debounce ends in a post that a test may end before.
    ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    // Picasso's singleton would still hand images to the pages of a test that has ended.
    Picasso picasso = ReflectionHelpers.getStaticField(Picasso.class, "singleton");
    if (picasso != null) {
      ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
      picasso.shutdown();
    }
  }

  public static File screenshotFolder() {
    File folder = new File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
    folder.mkdirs();
    return folder;
  }

  /** Writes a PNG of the given size and colour, modified at the given time. */
  public static File screenshot(String name, int width, int height, int color, long modified)
      throws IOException {
    File file = new File(screenshotFolder(), name);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    file.setLastModified(modified);
    return file;
  }

  /** Runs the main looper, whose clock moves on, until the condition holds or 20 s have passed. */
  public static void idleUntil(Callable<Boolean> condition) throws Exception {
    long end = System.currentTimeMillis() + 20000;
    while (!condition.call()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not met in time");
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
  }
}

/*
 * Copies the PNGs of the folder named by the screenshots system property into the emulated
 * screenshot folder, then starts MainActivity through Robolectric. It then walks the view tree and
 * prints one line for each visible view that has an id. The copy comes before setupActivity so
 * that the pages counted at start include those files. The walk adds a TextView's text and a
 * ViewPager's page count to the line, and does not go into the pager's pages.
 */
package com.ixralor.jirashot;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixralor.jirashot.activities.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, outside the normal test run: Robolectric, as the Android host, starts the app on the
 * PNGs of the folder named by -Dscreenshots, and this prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {
  @Test
  public void start() throws Exception {
    // Without the property the current folder is read. listFiles returns null when the path is not
    // a readable folder, and the loop then takes an empty array.
    File[] pngs = new File(System.getProperty("screenshots", ".")).listFiles((dir, name) -> name.endsWith(".png"));
    for (File png : pngs == null ? new File[0] : pngs) {
      // COPY_ATTRIBUTES keeps each file's modification time, which the newest-first ordering of
      // screenshots goes by.
      Files.copy(png.toPath(), new File(screenshotFolder(), png.getName()).toPath(),
          StandardCopyOption.COPY_ATTRIBUTES, StandardCopyOption.REPLACE_EXISTING);
    }
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    System.out.println("JiraShot main screen:");
    print(activity.getWindow().getDecorView(), "  ");
  }

  private static void print(View view, String indent) {
    // An invisible or gone view is skipped together with all of its children.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view.getId() != View.NO_ID) {
      String line = indent + view.getResources().getResourceEntryName(view.getId());
      if (view instanceof TextView) {
        line += " \"" + ((TextView) view).getText() + "\"";
      }
      if (view instanceof ViewPager) {
        line += " pages: " + ((ViewPager) view).getAdapter().getCount();
      }
      System.out.println(line);
    }
    // The same indent is passed down, so the printout is flat rather than nested.
    if (view instanceof ViewGroup && !(view instanceof ViewPager)) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent);
      }
    }
  }
}

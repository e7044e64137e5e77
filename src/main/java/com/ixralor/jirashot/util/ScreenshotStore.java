/*
 * Loads the absolute paths of the files in the public Pictures/Screenshots folder on first use,
 * sorts them with ScreenshotFileComparator, and serves them by index. getPath and size read the
 * cached list, so screenshots taken later appear only after refresh re-reads the folder.
 */
package com.ixralor.jirashot.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ScreenshotStore {
  private static ScreenshotStore instance = null;

  private ArrayList<String> files;

  protected ScreenshotStore(ArrayList<String> files) {
    this.files = files;
  }

  public static ScreenshotStore getInstance() {
    if (instance == null) {
      instance = new ScreenshotStore(loadFiles());
    }
    return instance;
  }

  private static ArrayList<String> loadFiles() {
    File storageDirectory =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    File folder = new File(storageDirectory, "Screenshots");
    // listFiles returns null when the folder is missing or unreadable, which takes the empty-list
    // branch.
    File[] files = folder.listFiles();
    if (files != null) {
      Arrays.sort(files, new ScreenshotFileComparator());
      ArrayList<String> paths = new ArrayList<>();
      for (File file : files) {
        // Subfolders are dropped after sorting, so indexes count files only.
        if (file.isFile()) {
          paths.add(file.getAbsolutePath());
        }
      }

      // Reports the number of files found as the event value.
      AnalyticsTracker.trackTiming("Data", "Loaded", "Loaded screenshot files", paths.size());

      return paths;
    } else {
      AnalyticsTracker.trackEvent("Data", "Loaded", "No screenshots found");
      return new ArrayList<>();
    }
  }

  public String getPath(int index) {
    // Throws IndexOutOfBoundsException for an index below 0 or at or beyond size().
    return files.get(index);
  }

  public void refresh() {
    this.files = loadFiles();
  }

  public int size() {
    return this.files.size();
  }
}

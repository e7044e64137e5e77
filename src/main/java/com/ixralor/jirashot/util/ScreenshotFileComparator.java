package com.ixralor.jirashot.util;

import java.io.File;
import java.util.Comparator;

/**
 * Orders screenshot files newest first, by their last modification time.
 */
public class ScreenshotFileComparator implements Comparator<File> {
  @Override
  public int compare(File first, File second) {
    return Long.compare(second.lastModified(), first.lastModified());
  }
}

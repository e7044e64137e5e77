package com.ixralor.jirashot.licenses;

import java.util.Arrays;
import java.util.List;

public class LibraryLicense {
  private String name;
  private String licenseText;

  public LibraryLicense(String name, String licenseText) {
    this.name = name;
    this.licenseText = licenseText;
  }

  private static String appendApacheLicense(String copyright) {
    return copyright
        + "\n\n"
        + "Licensed under the Apache License, Version 2.0 (the \"License\");\n"
        + "you may not use this file except in compliance with the License.\n"
        + "You may obtain a copy of the License at\n"
        + "\n"
        + "   http://www.apache.org/licenses/LICENSE-2.0\n"
        + "\n"
        + "Unless required by applicable law or agreed to in writing, software "
        + "distributed under the License is distributed on an \"AS IS\" BASIS,"
        + "WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied. "
        + "See the License for the specific language governing permissions and "
        + "limitations under the License.";
  }

  /**
   * Each call builds new objects. Arrays.asList returns a fixed-size list, so callers can replace
   * entries but cannot add or remove any.
   */
  public static List<LibraryLicense> getLibraries() {
    return Arrays.asList(
        new LibraryLicense("Picasso", appendApacheLicense("Copyright 2013 Square, Inc.")),
        new LibraryLicense("Picasso Transformations", appendApacheLicense("Copyright 2015 Exampledev")),
        new LibraryLicense("OkHttp", appendApacheLicense("Copyright 2014 Square, Inc.")),
        new LibraryLicense("Butter Knife", appendApacheLicense("Copyright 2013 Alex Sample")),
        new LibraryLicense(
            "Android Saripaar v2", appendApacheLicense("Copyright 2012 - 2015 Mobs & Geeks")),
        new LibraryLicense("AutoFitTextView", appendApacheLicense("Copyright 2014 Robin Example")),
        new LibraryLicense("Color Picker", appendApacheLicense("Copyright 2014-2015 Democoder")),
        new LibraryLicense(
            "Android Drawable View",
            appendApacheLicense("Copyright 2015 Casey Placeholder")));
  }

  public String getName() {
    return this.name;
  }

  public String getLicenseText() {
    return this.licenseText;
  }

  @Override
  public String toString() {
    return getName();
  }
}

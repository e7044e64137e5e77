package com.ixralor.jirashot.upload;

import android.util.Base64;

import com.d.a.an;
import com.d.a.ao;
import com.d.a.aq;
import com.d.a.at;
import com.d.a.av;
import com.d.a.aw;
import com.ixralor.jirashot.util.AnalyticsTracker;

import java.io.File;

public class JiraUploader {

  public static aq httpClient = new aq();

  public static void upload(
      String path,
      String jiraDomain,
      String ticketKey,
      String username,
      String password,
      UploadResultListener resultListener) {
    try {
      String baseUrl = "https://" + jiraDomain + "/rest/api/latest/issue/" + ticketKey + "/attachments";
      File file = new File(path);
      aw multipartBody =
          new ao()
              .a(ao.e)
              .a("file", file.getName(), aw.a(an.a("image/png"), file))
              .a();

      at request =
          new av()
              .a(baseUrl)
              .a(multipartBody)
              .b("X-Atlassian-Token", "nocheck")
              .b("Authorization", getAuthenticationHeader(username, password))
              .a();

      // One static client is shared by all uploads. The outcome arrives later through
      // UploadCallback.
      httpClient.a(request).a(new UploadCallback(resultListener));
    } catch (Exception e) {
      com.a.a.a_2.a(e);
      AnalyticsTracker.trackEvent(
          "Data", "Upload", "Upload failed. Exception thrown: " + e.toString());
      resultListener.onFailure();
    }
  }

  /**
   * For "ann" and "pw", "ann:pw" encodes to "YW5uOnB3", giving "Basic YW5uOnB3". NO_WRAP keeps the
   * header on one line. Bytes use the platform default charset.
   */
  private static String getAuthenticationHeader(String username, String password) {
    return "Basic "
        + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);
  }
}

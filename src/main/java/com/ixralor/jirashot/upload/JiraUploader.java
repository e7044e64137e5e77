/*
 * Sends one screenshot file to a Jira issue as an attachment over HTTPS. upload builds a multipart
 * form POST with Basic authentication and queues it on a single shared OkHttp client. The result
 * arrives later through UploadCallback. Any exception thrown while building or queuing the request
 * is logged to Crashlytics and analytics, and onFailure is called straight away.
 */
package com.ixralor.jirashot.upload;

import android.util.Base64;

import com.crashlytics.android.Crashlytics;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.ixralor.jirashot.util.AnalyticsTracker;

import java.io.File;

public class JiraUploader {

  public static OkHttpClient httpClient = new OkHttpClient();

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
      RequestBody multipartBody =
          new MultipartBuilder()
              .type(MultipartBuilder.FORM)
              .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file))
              .build();

      Request request =
          new Request.Builder()
              .url(baseUrl)
              .post(multipartBody)
              .addHeader("X-Atlassian-Token", "nocheck")
              .addHeader("Authorization", getAuthenticationHeader(username, password))
              .build();

      httpClient.newCall(request).enqueue(new UploadCallback(resultListener));
    } catch (Exception e) {
      Crashlytics.logException(e);
      AnalyticsTracker.trackEvent(
          "Data", "Upload", "Upload failed. Exception thrown: " + e.toString());
      resultListener.onFailure();
    }
  }

  private static String getAuthenticationHeader(String username, String password) {
    // Base64-encodes user:password with NO_WRAP so the header has no line breaks. For example,
    // user a and password b give "Basic YTpi".
    return "Basic "
        + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);
  }
}

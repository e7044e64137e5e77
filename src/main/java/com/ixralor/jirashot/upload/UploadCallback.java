/*
 * Turns the OkHttp outcome into a success or failure call on the upload listener, and logs an
 * analytics event for every HTTP response. Network errors go straight to onFailure with no event.
 * Both methods run on the client's worker thread, so listeners that touch views need to post back
 * to the UI thread.
 */
package com.ixralor.jirashot.upload;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.ixralor.jirashot.util.AnalyticsTracker;

import java.io.IOException;

final class UploadCallback implements Callback {
  final UploadResultListener listener;

  UploadCallback(UploadResultListener listener) {
    this.listener = listener;
  }

  @Override
  public void onFailure(Request request, IOException e) {
    listener.onFailure();
  }

  @Override
  public void onResponse(Response response) throws IOException {
    // Any status outside 2xx counts as a failure. Reading the body into the event label also
    // consumes and closes it.
    if (!response.isSuccessful()) {
      AnalyticsTracker.trackEvent(
          "Data",
          "Upload",
          "Upload failed. Status: "
              + response.code()
              + "Body: "
              + response.body().string());
      listener.onFailure();
    } else {
      AnalyticsTracker.trackEvent("Data", "Upload", "Upload successful");
      // Closing the unread body hands the connection back to the shared client's pool.
      response.body().close();
      listener.onSuccess();
    }
  }
}

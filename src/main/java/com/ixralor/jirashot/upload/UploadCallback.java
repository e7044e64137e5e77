package com.ixralor.jirashot.upload;

import com.d.a.at;
import com.d.a.ay;
import com.d.a.q;
import com.ixralor.jirashot.util.AnalyticsTracker;

import java.io.IOException;

final class UploadCallback implements q {
  final UploadResultListener listener;

  UploadCallback(UploadResultListener listener) {
    this.listener = listener;
  }

  @Override
  public void a(at request, IOException e) {
    listener.onFailure();
  }

  @Override
  public void a(ay response) throws IOException {
    // The failure label carries the response code and body text, so a rejected upload can be
    // diagnosed from analytics.
    if (!response.d()) {
      AnalyticsTracker.trackEvent(
          "Data",
          "Upload",
          "Upload failed. Status: "
              + response.c()
              + "Body: "
              + response.h().f());
      listener.onFailure();
    } else {
      AnalyticsTracker.trackEvent("Data", "Upload", "Upload successful");
      listener.onSuccess();
    }
  }
}

/*
 * Receives the outcome of JiraUploader.upload as either success or failure, possibly on a
 * background thread.
 */
package com.ixralor.jirashot.upload;

public interface UploadResultListener {
  void onSuccess();

  void onFailure();
}

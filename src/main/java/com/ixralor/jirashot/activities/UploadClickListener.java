/*
 * Debounced click handler created by the upload screen's view binder; each accepted click calls
 * JiraUploadActivity.upload with the clicked view.
 */
package com.ixralor.jirashot.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadClickListener extends DebouncingOnClickListener {
  final JiraUploadActivity$$ViewBinder binder;
  final JiraUploadActivity activity;

  UploadClickListener(
      JiraUploadActivity$$ViewBinder binder, JiraUploadActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.upload(view);
  }
}

/*
 * Forwards a debounced click on the upload button to the activity's uploadToJira method. The base
 * class filters out rapid repeat taps before doClick runs.
 */
package com.ixralor.jirashot.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadButtonListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  UploadButtonListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.uploadToJira(view);
  }
}

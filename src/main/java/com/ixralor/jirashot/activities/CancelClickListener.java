/*
 * Debounced click handler, created with the edit screen's view binder, that forwards each accepted
 * click to EditActivity.cancel with the clicked view.
 */
package com.ixralor.jirashot.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final EditActivity$$ViewBinder binder;
  final EditActivity activity;

  CancelClickListener(
      EditActivity$$ViewBinder binder, EditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.cancel(view);
  }
}

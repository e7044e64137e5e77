/*
 * Forwards a debounced click on the edit button to the activity's edit method. The base class
 * filters out rapid repeat taps before doClick runs.
 */
package com.ixralor.jirashot.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditButtonListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  EditButtonListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.edit(view);
  }
}

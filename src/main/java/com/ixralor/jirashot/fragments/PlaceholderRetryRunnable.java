package com.ixralor.jirashot.fragments;

import com.d.b.ak;

class PlaceholderRetryRunnable implements Runnable {
  final PlaceholderLoadCallback callback;

  PlaceholderRetryRunnable(PlaceholderLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    // Uses PlaceholderRetryCallback, which schedules no further attempt, so loading is tried at
    // most twice.
    ak.a(callback.fragment.c()).a(callback.fragment.getImageUri())
        .a(callback.fragment.image, new PlaceholderRetryCallback(this));
  }
}

package com.ixralor.jirashot.fragments;

import android.view.View;

import com.d.b.m;

/**
 * Ends the retry chain: it hides the spinner and never schedules another load.
 */
class PlaceholderRetryCallback implements m {
  final PlaceholderRetryRunnable retryRunnable;

  PlaceholderRetryCallback(PlaceholderRetryRunnable retryRunnable) {
    this.retryRunnable = retryRunnable;
  }

  @Override
  public void a() {
    retryRunnable.callback.fragment.progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  public void b() {
  }
}

/*
 * Receives the outcome of the retried load. Success hides the fragment's spinner, reached through
 * the retry runnable and its load callback. A second failure does nothing, so the spinner stays
 * shown.
 */
package com.ixralor.jirashot.fragments;

import android.view.View;

import com.squareup.picasso.Callback;

class PlaceholderRetryCallback implements Callback {
  final PlaceholderRetryRunnable retryRunnable;

  PlaceholderRetryCallback(PlaceholderRetryRunnable retryRunnable) {
    this.retryRunnable = retryRunnable;
  }

  @Override
  public void onSuccess() {
    retryRunnable.callback.fragment.progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onError() {
  }
}

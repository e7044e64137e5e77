/*
 * Handles the first image load. Success hides the spinner. Failure posts a single retry after 3000
 * ms (three seconds) on a Handler bound to the calling thread's looper.
 */
package com.ixralor.jirashot.fragments;

import android.os.Handler;
import android.view.View;

import com.squareup.picasso.Callback;

class PlaceholderLoadCallback implements Callback {
  final PlaceholderFragment fragment;

  PlaceholderLoadCallback(PlaceholderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess() {
    fragment.progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onError() {
    new Handler().postDelayed(new PlaceholderRetryRunnable(this), 3000);
  }
}

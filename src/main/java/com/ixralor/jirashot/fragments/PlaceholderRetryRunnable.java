/*
 * Reloads the fragment's image URI into the same image view. It uses the retry callback, so a
 * further failure schedules no more attempts.
 */
package com.ixralor.jirashot.fragments;

import com.squareup.picasso.Picasso;

class PlaceholderRetryRunnable implements Runnable {
  final PlaceholderLoadCallback callback;

  PlaceholderRetryRunnable(PlaceholderLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    Picasso.with(callback.fragment.getActivity()).load(callback.fragment.getImageUri())
        .into(callback.fragment.image, new PlaceholderRetryCallback(this));
  }
}

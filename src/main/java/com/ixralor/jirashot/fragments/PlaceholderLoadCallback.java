package com.ixralor.jirashot.fragments;

import android.os.Handler;
import android.view.View;

import com.d.b.m;

class PlaceholderLoadCallback implements m {
  final PlaceholderFragment fragment;

  PlaceholderLoadCallback(PlaceholderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a() {
    // INVISIBLE hides the spinner but keeps its layout space, unlike GONE.
    fragment.progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  public void b() {
    // new Handler() needs a looper on the calling thread. The reload runs 3000 ms later on that
    // thread.
    new Handler().postDelayed(new PlaceholderRetryRunnable(this), 3000);
  }
}

/*
 * Shows one screenshot, chosen by its index in the shared ScreenshotStore, with a gray spinner
 * while it loads. newInstance stores the index in the arguments bundle. onCreateView binds the
 * views and shifts the image up by the status-bar height. onResume starts an asynchronous Picasso
 * load whose callback either hides the spinner or, on failure, schedules one retry.
 */
package com.ixralor.jirashot.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.ixralor.jirashot.R;
import com.ixralor.jirashot.util.ScreenUtils;
import com.ixralor.jirashot.util.ScreenshotStore;

public class PlaceholderFragment extends Fragment {
  @Bind(R.id.image)
  public ImageView image;

  @Bind(R.id.progressBar)
  public ProgressBar progressBar;

  /**
   * Requires the arguments set by newInstance. The index goes to ScreenshotStore.getPath, which
   * throws if the index is outside the loaded list.
   */
  final String getImageUri() {
    int index = getArguments().getInt("image_index");
    return "file:///" + ScreenshotStore.getInstance().getPath(index);
  }

  public static PlaceholderFragment newInstance(int index) {
    PlaceholderFragment fragment = new PlaceholderFragment();
    Bundle args = new Bundle();
    args.putInt("image_index", index);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_main, container, false);
    ButterKnife.bind(this, rootView);

    int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());
    // Negative top padding pulls the image content up by exactly the status-bar height.
    image.setPadding(0, -statusBarHeight, 0, 0);

    return rootView;
  }

  @Override
  public void onResume() {
    progressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
    progressBar.setVisibility(View.VISIBLE);

    // The load runs on every resume, so returning to the fragment shows the spinner again and
    // reloads the image.
    Picasso.with(getActivity()).load(getImageUri())
        .into(image, new PlaceholderLoadCallback(this));

    super.onResume();
  }
}

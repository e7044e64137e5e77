/*
 * Shows the fixed list of credited library licenses. The adapter is built once in onCreate from
 * LibraryLicense.getLibraries(), with license_list_item as the row layout for each entry.
 */
package com.ixralor.jirashot.fragments;

import android.app.ListFragment;
import android.os.Bundle;
import android.widget.ListAdapter;

import com.ixralor.jirashot.R;
import com.ixralor.jirashot.adapters.LicenseAdapter;
import com.ixralor.jirashot.licenses.LibraryLicense;

public class LicenseFragment extends ListFragment {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ListAdapter listAdapter =
        new LicenseAdapter(getActivity(), R.layout.license_list_item, LibraryLicense.getLibraries());
    setListAdapter(listAdapter);
  }
}

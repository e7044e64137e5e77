/*
 * Caches a license row's name and text views for reuse.
 */
package com.ixralor.jirashot.adapters;

import android.widget.TextView;

class LicenseViewHolder {
    TextView nameView;
    TextView licenseView;
}

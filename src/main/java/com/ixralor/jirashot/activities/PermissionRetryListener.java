/*
 * Positive button of the storage-permission dialog; pressing it repeats MainActivity's permission
 * request, which asks the system again only when read access is still missing.
 */
package com.ixralor.jirashot.activities;

import android.content.DialogInterface;

class PermissionRetryListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PermissionRetryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.requestStoragePermission();
    }
}

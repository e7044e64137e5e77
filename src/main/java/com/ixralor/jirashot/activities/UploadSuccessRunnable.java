/*
 * Runs on the UI thread after a successful upload: it restores the upload button, hides the
 * progress dialog, saves the entered domain, ticket number and username to JiraPreferences, shows
 * a centred toast and closes the screen with a slide-down animation.
 */
package com.ixralor.jirashot.activities;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.ixralor.jirashot.R;
import com.ixralor.jirashot.util.JiraPreferences;

class UploadSuccessRunnable implements Runnable {
    final UploadCallback parent;

    UploadSuccessRunnable(UploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Log.e("TAG", "SUCCESS");

        parent.activity.btnUpload.setAlpha(1);
        parent.activity.progressDialog.hide();

        JiraPreferences.setJiraDomain(parent.activity, parent.activity.txtDomain.getText().toString());
        JiraPreferences.setJiraTicketNo(parent.activity, parent.activity.txtTicketNo.getText().toString());
        JiraPreferences.setJiraUsername(parent.activity, parent.activity.txtUsername.getText().toString());

        // The application context is used so the toast outlives the activity, which finishes right
        // after.
        Toast t = Toast.makeText(parent.activity.getApplicationContext(), "Successfully uploaded!", Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        t.show();

        parent.activity.finish();
        parent.activity.overridePendingTransition(R.anim.freeze, R.anim.slide_out_down);
    }
}

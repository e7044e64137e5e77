/*
 * Shows the failed-upload state on the holder's activity. It restores the upload button to full
 * opacity, hides the progress dialog, and then opens an alert explaining the failure, whose OK
 * button dismisses it.
 */
package com.ixralor.jirashot.activities;

class UploadErrorRunnable implements Runnable {
  final UploadCallback holder;

  UploadErrorRunnable(UploadCallback holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    holder.activity.btnUpload.setAlpha(1.0f);
    holder.activity.progressDialog.hide();

    // The dialog uses the activity as its context. Wrapping this work in a Runnable lets it be
    // posted to the UI thread.
    new android.support.v7.app.AlertDialog.Builder(holder.activity)
        .setTitle("Upload failed!")
        .setMessage(
            "Error uploading to Jira. Please ensure the information is correct"
                + " and that you are connected to the internet.\n\n"
                + "Note: Basic HTTP authentication must be enabled on the Jira server.")
        .setPositiveButton(android.R.string.ok, new UploadErrorDismissListener(this))
        .setIcon(android.R.drawable.ic_dialog_alert)
        .show();
  }
}

package com.ixralor.jirashot.activities;

/**
 * Runs on the UI thread because it touches views. It resets the upload button before the dialog
 * appears, so the user can retry after dismissing.
 */
class UploadErrorRunnable implements Runnable {
  final UploadResultHandler holder;

  UploadErrorRunnable(UploadResultHandler holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    holder.activity.btnUpload.setAlpha(1.0f);
    holder.activity.pagerAdapter.hide();

    new android.support.v7.a.p(holder.activity)
        .a("Upload failed!")
        .b(
            "Error uploading to Jira. Please ensure the information is correct"
                + " and that you are connected to the internet.\n\n"
                + "Note: Basic HTTP authentication must be enabled on the Jira server.")
        .a(android.R.string.ok, new UploadErrorDismissListener(this))
        .a(android.R.drawable.ic_dialog_alert)
        .c();
  }
}

/*
 * Closes the upload-failure alert when its OK button is pressed. The button index passed in is not
 * checked, so any button dismisses the dialog.
 */
package com.ixralor.jirashot.activities;

import android.content.DialogInterface;

class UploadErrorDismissListener implements DialogInterface.OnClickListener {
  final UploadErrorRunnable runnable;

  UploadErrorDismissListener(UploadErrorRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}

/*
 * Save-button handler of the edit screen, holding the activity, progress dialog and source image
 * path that SaveEditTask reads.
 */
package com.ixralor.jirashot.activities;

import android.app.ProgressDialog;
import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final EditActivity activity;
    final ProgressDialog dialog;
    final String imagePath;

    SaveClickListener(EditActivity activity, ProgressDialog dialog, String imagePath) {
        this.activity = activity;
        this.dialog = dialog;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View view) {
        view.setAlpha(0.2f);

        // With no drawn paths and empty text there is nothing to merge, so the screen closes
        // without writing a file or setting a result.
        if (activity.drawingView.getPaths().size() == 0 && activity.textInput.getText().toString().length() == 0) {
            activity.finish();
        } else {
            new SaveEditTask(this).execute((Void[]) null);
        }
    }
}

/*
 * Toggles text editing: a click enters EDIT_TEXT from any other mode, and a click while editing
 * drops focus, hides the keyboard and returns to NONE, the same exit steps used when the canvas is
 * touched.
 */
package com.ixralor.jirashot.activities;

import android.view.View;

import com.ixralor.jirashot.util.ScreenUtils;

class TextModeClickListener implements View.OnClickListener {
    final EditActivity activity;

    TextModeClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mode != EditMode.EDIT_TEXT) {
            activity.setMode(EditMode.EDIT_TEXT);
        } else {
            activity.textInput.clearFocus();
            ScreenUtils.hideKeyboard(activity);
            activity.setMode(EditMode.NONE);
        }
    }
}

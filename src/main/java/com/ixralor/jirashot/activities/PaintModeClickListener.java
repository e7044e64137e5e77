/*
 * Toggles paint mode: a click turns PAINT on from either NONE or EDIT_TEXT, and a click while
 * painting returns to NONE.
 */
package com.ixralor.jirashot.activities;

import android.view.View;

class PaintModeClickListener implements View.OnClickListener {
    final EditActivity activity;

    PaintModeClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mode != EditMode.PAINT) {
            activity.setMode(EditMode.PAINT);
        } else {
            activity.setMode(EditMode.NONE);
        }
    }
}

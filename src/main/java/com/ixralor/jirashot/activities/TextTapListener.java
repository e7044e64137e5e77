/*
 * Gesture listener for the text field that switches to EDIT_TEXT on a confirmed single tap, only
 * from NONE; otherwise it returns false and leaves the tap unhandled.
 */
package com.ixralor.jirashot.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TextTapListener extends GestureDetector.SimpleOnGestureListener {
    final EditActivity activity;

    TextTapListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (activity.mode == EditMode.NONE) {
            activity.setMode(EditMode.EDIT_TEXT);
            return true;
        }

        return false;
    }
}

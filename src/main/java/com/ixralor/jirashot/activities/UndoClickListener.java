/*
 * Undoes the drawing view's latest change, then re-checks whether the undo button should stay
 * visible.
 */
package com.ixralor.jirashot.activities;

import android.view.View;

class UndoClickListener implements View.OnClickListener {
    final EditActivity activity;

    UndoClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawingView.undo();
        activity.updateUndoVisibility();
    }
}

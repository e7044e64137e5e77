/*
 * Touch handler for EditActivity's drawing canvas. A touch while editing text first ends text mode
 * by dropping focus, hiding the keyboard and switching to NONE, so that touch does not paint. In
 * PAINT mode each event goes to the drawing view, and the buttons and hot corners hide while a
 * finger moves. Every event is consumed.
 */
package com.ixralor.jirashot.activities;

import android.view.MotionEvent;
import android.view.View;

import com.ixralor.jirashot.util.ScreenUtils;

class CanvasTouchListener implements View.OnTouchListener {
    final EditActivity activity;

    CanvasTouchListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (activity.mode == EditMode.EDIT_TEXT) {
            activity.textInput.clearFocus();
            ScreenUtils.hideKeyboard(activity);
            activity.setMode(EditMode.NONE);
        }

        if (activity.mode == EditMode.PAINT) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                activity.btnPaint.setVisibility(View.INVISIBLE);
                activity.btnColor.setVisibility(View.INVISIBLE);
                activity.btnUndo.setVisibility(View.INVISIBLE);
                activity.btnCancel.setVisibility(View.INVISIBLE);
                activity.btnSave.setVisibility(View.INVISIBLE);

                activity.hotCornerTopLeft.setVisibility(View.INVISIBLE);
                activity.hotCornerBottomRight.setVisibility(View.INVISIBLE);
                activity.hotCornerTopRight.setVisibility(View.INVISIBLE);
            } else {
                activity.btnPaint.setVisibility(View.VISIBLE);
                activity.btnColor.setVisibility(View.VISIBLE);
                activity.btnUndo.setVisibility(View.VISIBLE);
                activity.btnCancel.setVisibility(View.VISIBLE);
                activity.btnSave.setVisibility(View.VISIBLE);

                activity.hotCornerTopLeft.setVisibility(View.VISIBLE);
                activity.hotCornerBottomRight.setVisibility(View.VISIBLE);
                activity.hotCornerTopRight.setVisibility(View.VISIBLE);
            }

            activity.drawingView.onTouch(view, event);

            // Checked after the drawing view has taken the event, so a finished stroke is already
            // counted when undo visibility is decided.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                activity.updateUndoVisibility();
            }
        }

        return true;
    }
}

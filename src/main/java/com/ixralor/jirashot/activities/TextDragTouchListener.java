/*
 * Lets the text field be dragged vertically in NONE mode while a gesture detector watches for
 * taps; in other modes it returns false so the field handles touches itself, such as for typing.
 */
package com.ixralor.jirashot.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class TextDragTouchListener implements View.OnTouchListener {
    final EditActivity activity;
    final GestureDetector detector;

    TextDragTouchListener(EditActivity activity, GestureDetector detector) {
        this.activity = activity;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);

        if (activity.mode == EditMode.NONE) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_MOVE:
                    float y = event.getRawY();
                    // The field moves only while its top stays at least one field-height above the
                    // container's bottom, but originalTextY records every raw y, even one past
                    // that limit.
                    if (y < activity.canvasContainer.getHeight() - activity.textInput.getHeight()) {
                        view.setY(y);
                    }
                    activity.originalTextY = y;
                    break;
                default:
                    break;

            }
            activity.canvasContainer.invalidate();

            return true;
        }

        return false;
    }
}

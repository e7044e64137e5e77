/*
 * Text field for the edit screen that catches the Back key before the input method does, so Back
 * ends text editing and returns the owning EditActivity to EditMode.NONE.
 */
package com.ixralor.jirashot.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

class BackAwareEditText extends EditText {
    final EditActivity activity;

    BackAwareEditText(EditActivity activity, Context context) {
        super(context);

        this.activity = activity;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back key leaves text editing mode
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            dispatchKeyEvent(event);
            clearFocus();
            activity.setMode(EditMode.NONE);
            // Returning false leaves the event unconsumed, so normal Back handling still runs
            // afterwards.
            return false;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }
}

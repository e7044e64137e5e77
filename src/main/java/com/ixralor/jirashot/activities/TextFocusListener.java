/*
 * When the text field loses focus while empty it is hidden, so no empty box is left on screen; a
 * field with text stays visible.
 */
package com.ixralor.jirashot.activities;

import android.view.View;

class TextFocusListener implements View.OnFocusChangeListener {
    final EditActivity activity;

    TextFocusListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            if (activity.textInput.getText().toString().length() == 0) {
                activity.textInput.setVisibility(View.INVISIBLE);
            }
        }
    }
}

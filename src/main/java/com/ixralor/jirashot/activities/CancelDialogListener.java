/*
 * Negative-button handler for the colour dialog built by ColorPickerClickListener; it takes no
 * action, so the saved colour and the stroke colour stay as they were.
 */
package com.ixralor.jirashot.activities;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ColorPickerClickListener parent;

    CancelDialogListener(ColorPickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Do nothing - cancel button
    }
}

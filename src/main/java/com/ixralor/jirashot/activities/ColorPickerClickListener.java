package com.ixralor.jirashot.activities;

import android.view.View;

import com.ixralor.jirashot.util.JiraPreferences;

import me.panavtec.drawableview.DrawableViewConfig;

/**
 * Opens a color dialog preset to the stored paint color; OK applies and saves the choice, Cancel
 * changes nothing.
 */
class ColorPickerClickListener implements View.OnClickListener {
    final EditActivity activity;
    final DrawableViewConfig drawableView;

    ColorPickerClickListener(EditActivity activity, DrawableViewConfig drawableView) {
        this.activity = activity;
        this.drawableView = drawableView;
    }

    @Override
    public void onClick(View view) {
        com.b.a.a.b_2.a(activity)
                .a("Choose color")
                .a(JiraPreferences.getColor(activity))
                .a(com.b.a.f.CIRCLE)
                .b(8)
                .a(false)
                .b(false)
                .a("OK", new ColorSelectedListener(this))
                .a("Cancel", new CancelDialogListener(this))
                .a().show();
    }
}

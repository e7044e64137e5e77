/*
 * Applies a colour confirmed in the picker dialog: it is saved to JiraPreferences, tints the paint
 * button, and becomes the stroke colour of the shared DrawableViewConfig, which is then set on the
 * drawing view again so later strokes use it.
 */
package com.ixralor.jirashot.activities;

import android.content.DialogInterface;

import com.ixralor.jirashot.util.AnalyticsTracker;
import com.ixralor.jirashot.util.JiraPreferences;

class ColorSelectedListener implements com.flask.colorpicker.builder.ColorPickerClickListener {
    final ColorPickerClickListener parent;

    ColorSelectedListener(ColorPickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] all) {
        // The colour's int value is sent as the timing value of the analytics event.
        AnalyticsTracker.trackTiming("Edit", "Color changed", "Set new color", selectedColor);

        JiraPreferences.setColor(parent.activity, selectedColor);
        parent.activity.btnPaint.setColorFilter(selectedColor);
        parent.config.setStrokeColor(selectedColor);
        parent.activity.drawingView.setConfig(parent.config);
    }
}

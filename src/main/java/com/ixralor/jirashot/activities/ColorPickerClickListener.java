/*
 * Opens a colour-wheel dialog when clicked, starting from the colour saved in JiraPreferences. OK
 * hands the chosen colour to ColorSelectedListener, which reads this listener's activity and
 * DrawableViewConfig, so both must be the ones the edit screen draws with.
 */
package com.ixralor.jirashot.activities;

import android.view.View;

import com.ixralor.jirashot.util.JiraPreferences;

import me.panavtec.drawableview.DrawableViewConfig;

class ColorPickerClickListener implements View.OnClickListener {
    final EditActivity activity;
    final DrawableViewConfig config;

    ColorPickerClickListener(EditActivity activity, DrawableViewConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        com.flask.colorpicker.builder.ColorPickerDialogBuilder.with(activity)
                .setTitle("Choose color")
                .initialColor(JiraPreferences.getColor(activity))
                .wheelType(com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(8)
                .showLightnessSlider(false)
                .showAlphaSlider(false)
                .setPositiveButton("OK", new ColorSelectedListener(this))
                .setNegativeButton("Cancel", new CancelDialogListener(this))
                .build().show();
    }
}

// Stand-in for the "Color Picker" library's dialog builder, which no registry here serves: builds
// an AlertDialog that holds a ColorPickerView. The stand-in draws no lightness or alpha slider.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
  private final AlertDialog.Builder builder;
  private int initialColor;
  private int density = 8;
  private CharSequence positiveText;
  private ColorPickerClickListener positiveListener;

  private ColorPickerDialogBuilder(Context context) {
    builder = new AlertDialog.Builder(context);
  }

  public static ColorPickerDialogBuilder with(Context context) {
    return new ColorPickerDialogBuilder(context);
  }

  public ColorPickerDialogBuilder setTitle(String title) {
    builder.setTitle(title);
    return this;
  }

  public ColorPickerDialogBuilder initialColor(int color) {
    initialColor = color;
    return this;
  }

  /** CIRCLE, the only wheel of the stand-in. */
  public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
    return this;
  }

  public ColorPickerDialogBuilder density(int density) {
    this.density = density;
    return this;
  }

  /**
   * The flag is dropped here, whereas the library's builder adds a lightness slider under the
   * wheel when it is true; showAlphaSlider likewise drops its flag.
   */
  public ColorPickerDialogBuilder showLightnessSlider(boolean show) {
    return this;
  }

  public ColorPickerDialogBuilder showAlphaSlider(boolean show) {
    return this;
  }

  public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
    positiveText = text;
    positiveListener = listener;
    return this;
  }

  public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
    builder.setNegativeButton(text, listener);
    return this;
  }

  public AlertDialog build() {
    final ColorPickerView picker = new ColorPickerView(builder.getContext(), initialColor, density);
    builder.setView(picker);
    builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        positiveListener.onClick(dialog, picker.getSelectedColor(), picker.getAllColors());
      }
    });
    return builder.create();
  }
}

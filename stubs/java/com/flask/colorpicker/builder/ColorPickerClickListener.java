// Stand-in for the "Color Picker" library's OK listener: it gets the chosen colour and all swatches.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
  void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}

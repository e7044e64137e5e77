// Stand-in for the "Color Picker" library's colour wheel, which no registry here serves: a ring of
// colour swatches, the first one the initial colour, the others its hue turned evenly around the
// wheel at full strength. A tap on a swatch selects it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewGroup;

public class ColorPickerView extends ViewGroup {
  public enum WHEEL_TYPE {
    CIRCLE
  }

  private final Integer[] colors;
  private int selected;

  public ColorPickerView(Context context, int initialColor, int density) {
    super(context);
    colors = new Integer[density];
    float[] hsv = new float[3];
    Color.colorToHSV(initialColor, hsv);
    for (int i = 0; i < density; i++) {
      colors[i] = i == 0 ? initialColor
          : Color.HSVToColor(new float[] {(hsv[0] + 360f * i / density) % 360f, 1f, 1f});
      ShapeDrawable swatch = new ShapeDrawable(new OvalShape());
      swatch.getPaint().setColor(colors[i]);
      View view = new View(context);
      view.setBackground(swatch);
      final int index = i;
      view.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View clicked) {
          select(index);
        }
      });
      addView(view);
    }
    select(0);
  }

  /** The selected swatch is shown at full size, the others smaller. */
  private void select(int index) {
    selected = index;
    for (int i = 0; i < getChildCount(); i++) {
      float scale = i == index ? 1f : 0.6f;
      getChildAt(i).setScaleX(scale);
      getChildAt(i).setScaleY(scale);
    }
  }

  public int getSelectedColor() {
    return colors[selected];
  }

  public Integer[] getAllColors() {
    return colors.clone();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int fallback = (int) (240 * getResources().getDisplayMetrics().density);
    int size = Math.min(resolveSize(fallback, widthMeasureSpec), resolveSize(fallback, heightMeasureSpec));
    setMeasuredDimension(size, size);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int size = Math.min(right - left, bottom - top);
    int swatch = size / 5;
    double radius = (size - swatch) / 2.0;
    for (int i = 0; i < getChildCount(); i++) {
      double angle = 2 * Math.PI * i / getChildCount();
      int x = (int) (size / 2.0 + radius * Math.cos(angle)) - swatch / 2;
      int y = (int) (size / 2.0 + radius * Math.sin(angle)) - swatch / 2;
      getChildAt(i).layout(x, y, x + swatch, y + swatch);
    }
  }
}

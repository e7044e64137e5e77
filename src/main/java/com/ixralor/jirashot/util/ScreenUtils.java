package com.ixralor.jirashot.util;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Sizes of the system bars, and the soft keyboard.
 */
public class ScreenUtils {
  /**
   * The platform's status bar height in pixels, or 0 when the platform names none.
   */
  public static int getStatusBarHeight(Context context) {
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
  }

  /**
   * The theme's action bar height in pixels, or 0 when the theme sets none.
   */
  public static int getActionBarHeight(Context context) {
    TypedValue value = new TypedValue();
    if (context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.actionBarSize, value, true)) {
      return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
    }
    return 0;
  }

  /**
   * Shows the keyboard for the view that has the focus.
   */
  public static void showKeyboard(Activity activity) {
    View focus = activity.getWindow().getDecorView().findFocus();
    if (focus != null) {
      getInputMethodManager(activity).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  public static void hideKeyboard(Activity activity) {
    View decorView = activity.getWindow().getDecorView();
    getInputMethodManager(activity).hideSoftInputFromWindow(decorView.getWindowToken(), 0);
  }

  private static InputMethodManager getInputMethodManager(Activity activity) {
    return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  }
}

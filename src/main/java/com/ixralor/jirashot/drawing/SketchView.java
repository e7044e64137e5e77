/*
 * A drawing view that exposes its strokes by asking the base view for its instance-state snapshot
 * and returning the list of paths stored there.
 */
package com.ixralor.jirashot.drawing;

import android.content.Context;

import java.util.List;

import me.panavtec.drawableview.DrawableView;
import me.panavtec.drawableview.DrawableViewSaveState;

public class SketchView extends DrawableView {
  public SketchView(Context context) {
    super(context);
  }

  /** Reads the drawn paths from the view's saved state. */
  public List getPaths() {
    DrawableViewSaveState saveState = (DrawableViewSaveState) onSaveInstanceState();
    return saveState.getPaths();
  }
}

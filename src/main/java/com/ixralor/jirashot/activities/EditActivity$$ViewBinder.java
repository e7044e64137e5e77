/*
 * Finds each view the edit screen declares by id and stores it in the matching activity field;
 * findRequiredView fails when an id is absent from the inflated layout. The three hot-corner
 * fields take the raw view with no cast, since they are typed as plain View. Only the cancel
 * button also gets a click listener, which forwards to the activity's cancel method through a
 * debouncing listener that drops clicks arriving before the previous one has settled. unbind nulls
 * each field that bind set.
 */
package com.ixralor.jirashot.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixralor.jirashot.R;

public class EditActivity$$ViewBinder implements ViewBinder<EditActivity> {
  @Override public void bind(Finder finder, final EditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.canvasContainer, "field 'canvasContainer'");
    target.canvasContainer = finder.castView(view, R.id.canvasContainer, "field 'canvasContainer'");
    view = finder.findRequiredView(source, R.id.btnColor, "field 'btnColor'");
    target.btnColor = finder.castView(view, R.id.btnColor, "field 'btnColor'");
    view = finder.findRequiredView(source, R.id.btnUndo, "field 'btnUndo'");
    target.btnUndo = finder.castView(view, R.id.btnUndo, "field 'btnUndo'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    // The description names both the field and the cancel method, so an error from a missing view
    // also points at the click binding.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.cancel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnPaint, "field 'btnPaint'");
    target.btnPaint = finder.castView(view, R.id.btnPaint, "field 'btnPaint'");
    view = finder.findRequiredView(source, R.id.btnText, "field 'btnText'");
    target.btnText = finder.castView(view, R.id.btnText, "field 'btnText'");
    view = finder.findRequiredView(source, R.id.hotCornerBottomRight, "field 'hotCornerBottomRight'");
    target.hotCornerBottomRight = view;
    view = finder.findRequiredView(source, R.id.hotCornerTopLeft, "field 'hotCornerTopLeft'");
    target.hotCornerTopLeft = view;
    view = finder.findRequiredView(source, R.id.hotCornerTopRight, "field 'hotCornerTopRight'");
    target.hotCornerTopRight = view;
  }

  @Override public void unbind(EditActivity target) {
    target.canvasContainer = null;
    target.btnColor = null;
    target.btnUndo = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.btnPaint = null;
    target.btnText = null;
    target.hotCornerBottomRight = null;
    target.hotCornerTopLeft = null;
    target.hotCornerTopRight = null;
  }
}

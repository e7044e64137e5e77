/*
 * Wires the about screen's view into its activity: bind finds the required version text view by
 * id, casts it and stores it in txtVersion, and unbind clears that field.
 */
package com.ixralor.jirashot.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixralor.jirashot.R;

public class AboutActivity$$ViewBinder implements ViewBinder<AboutActivity> {
  @Override public void bind(Finder finder, final AboutActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtVersion, "field 'txtVersion'");
    target.txtVersion = finder.castView(view, R.id.txtVersion, "field 'txtVersion'");
  }

  @Override public void unbind(AboutActivity target) {
    target.txtVersion = null;
  }
}

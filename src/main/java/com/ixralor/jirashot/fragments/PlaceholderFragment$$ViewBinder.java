/*
 * Binds a PlaceholderFragment's image and progress-bar views by id, and clears both fields on
 * unbind.
 */
package com.ixralor.jirashot.fragments;

import butterknife.ButterKnife;

import com.ixralor.jirashot.R;

public class PlaceholderFragment$$ViewBinder implements ButterKnife.ViewBinder<PlaceholderFragment> {
  @Override
  public void bind(ButterKnife.Finder finder, PlaceholderFragment target, Object source) {
    // findRequiredView fails when the id is absent from the source view, and the description
    // string names the field in that error.
    target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"),
        R.id.image, "field 'image'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar,
        "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind(PlaceholderFragment target) {
    // Nulling the fields drops the references to views that have been torn down.
    target.image = null;
    target.progressBar = null;
  }
}

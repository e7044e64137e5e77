/*
 * ButterKnife view binder for MainActivity: bind looks up each required view in the inflated
 * layout, stores it in the activity's fields and attaches click listeners to the Jira, share and
 * edit buttons; unbind clears those fields again.
 */
package com.ixralor.jirashot.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

import com.ixralor.jirashot.R;

public class MainActivity$$ViewBinder implements ViewBinder<MainActivity> {
  public void bind(final ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so a layout
    // lacking any of these views cannot be bound.
    view = finder.findRequiredView(source, R.id.btnJira, "field 'btnJira' and method 'uploadToJira'");
    target.btnJira = finder.castView(view, R.id.btnJira, "field 'btnJira'");
    view.setOnClickListener(new UploadButtonListener(this, target));
    view = finder.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'share'");
    target.btnShare = finder.castView(view, R.id.btnShare, "field 'btnShare'");
    view.setOnClickListener(new ShareButtonListener(this, target));
    view = finder.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'edit'");
    target.btnEdit = finder.castView(view, R.id.btnEdit, "field 'btnEdit'");
    view.setOnClickListener(new EditButtonListener(this, target));
    // bottomBackground is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.bottomBackground, "field 'bottomBackground'");
    target.bottomBackground = view;
    target.msgNoScreenshotsAvailable = finder.castView(finder.findRequiredView(source, R.id.msgNoScreenshots, "field 'msgNoScreenshotsAvailable'"), R.id.msgNoScreenshots, "field 'msgNoScreenshotsAvailable'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'");
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  public void unbind(MainActivity target) {
    target.btnJira = null;
    target.btnShare = null;
    target.btnEdit = null;
    target.bottomBackground = null;
    target.msgNoScreenshotsAvailable = null;
    target.mViewPager = null;
  }
}

/*
 * Binds the Jira upload form's views into the activity's fields and attaches its listeners: the
 * domain and ticket fields each get a text watcher, and the upload button gets a debouncing click
 * listener that calls upload. Only onTextChanged does any work; beforeTextChanged and
 * afterTextChanged stay empty because the TextWatcher interface requires them. unbind clears the
 * seven fields but leaves the listeners attached to their views.
 */
package com.ixralor.jirashot.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixralor.jirashot.R;

public class JiraUploadActivity$$ViewBinder implements ViewBinder<JiraUploadActivity> {
  @Override public void bind(Finder finder, final JiraUploadActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgBackground, "field 'imgBackground'");
    target.imgBackground = finder.castView(view, R.id.imgBackground, "field 'imgBackground'");
    view = finder.findRequiredView(source, R.id.txtSampleUrl, "field 'txtSampleUrl'");
    target.txtSampleUrl = finder.castView(view, R.id.txtSampleUrl, "field 'txtSampleUrl'");
    view = finder.findRequiredView(source, R.id.txtDomain, "field 'txtDomain' and method 'updateSampleUrl'");
    target.txtDomain = finder.castView(view, R.id.txtDomain, "field 'txtDomain'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Runs on every edit of the domain field, so the sample URL follows each keystroke; the
      // arguments are ignored and the activity reads its fields itself.
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.updateSampleUrl();
      }

      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }

      @Override public void afterTextChanged(
        Editable p0
      ) {
      }
    });
    // Same wiring as the domain field, so edits to the ticket number also refresh the sample URL.
    view = finder.findRequiredView(source, R.id.txtTicketNo, "field 'txtTicketNo' and method 'updateSampleUrl'");
    target.txtTicketNo = finder.castView(view, R.id.txtTicketNo, "field 'txtTicketNo'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.updateSampleUrl();
      }

      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }

      @Override public void afterTextChanged(
        Editable p0
      ) {
      }
    });
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'txtUsername'");
    target.txtUsername = finder.castView(view, R.id.txtUsername, "field 'txtUsername'");
    view = finder.findRequiredView(source, R.id.txtPassword, "field 'txtPassword'");
    target.txtPassword = finder.castView(view, R.id.txtPassword, "field 'txtPassword'");
    view = finder.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'upload'");
    target.btnUpload = finder.castView(view, R.id.btnUpload, "field 'btnUpload'");
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so
    // taps in very quick succession call upload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.upload(p0);
      }
    });
  }

  @Override public void unbind(JiraUploadActivity target) {
    target.imgBackground = null;
    target.txtSampleUrl = null;
    target.txtDomain = null;
    target.txtTicketNo = null;
    target.txtUsername = null;
    target.txtPassword = null;
    target.btnUpload = null;
  }
}

/*
 * Receives the upload result, which may arrive off the main thread, and posts the matching success
 * or error runnable to JiraUploadActivity's UI thread, where views may be changed.
 */
package com.ixralor.jirashot.activities;

import com.ixralor.jirashot.upload.UploadResultListener;

class UploadCallback implements UploadResultListener {
    final JiraUploadActivity activity;

    UploadCallback(JiraUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new UploadSuccessRunnable(this));
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new UploadErrorRunnable(this));
    }
}

/*
 * On a confirmed single tap on the main pager, hides both the action bar and the bottom bar when
 * the action bar is showing, or shows both when it is not, so the two stay in step. Without an
 * action bar nothing changes, yet the tap is still reported handled.
 */
package com.ixralor.jirashot.activities;

import android.support.v7.app.ActionBar;
import android.view.GestureDetector;
import android.view.MotionEvent;

class ToggleBarTapListener extends GestureDetector.SimpleOnGestureListener {
    final MainActivity activity;

    ToggleBarTapListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            if (actionBar.isShowing()) {
                actionBar.hide();
                activity.hideBottomBar();
            } else {
                actionBar.show();
                activity.showBottomBar();
            }
        }
        return true;
    }
}

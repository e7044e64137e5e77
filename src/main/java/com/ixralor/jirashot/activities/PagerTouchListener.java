/*
 * Passes every pager touch event through a gesture detector, so taps it recognises can toggle the
 * bars, without consuming the event.
 */
package com.ixralor.jirashot.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener implements View.OnTouchListener {
    final MainActivity activity;
    final GestureDetector detector;

    PagerTouchListener(MainActivity activity, GestureDetector detector) {
        this.activity = activity;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        detector.onTouchEvent(motionEvent); // or gestures dont work

        return false; // continue and let Viewpager handle events
    }
}

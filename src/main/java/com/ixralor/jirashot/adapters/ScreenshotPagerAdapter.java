package com.ixralor.jirashot.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.ab;
import android.support.v4.app.am;

import com.ixralor.jirashot.fragments.PlaceholderFragment;
import com.ixralor.jirashot.util.AnalyticsTracker;
import com.ixralor.jirashot.util.ScreenshotStore;

public class ScreenshotPagerAdapter extends am {

    public ScreenshotPagerAdapter(final ab fm) {
        super(fm);
    }

    @Override
    public int a(final Object object) {
        return -2;
    }

    @Override
    public Fragment a(final int position) {
        // Logs on every call, with the screenshot position as the timing value.
        AnalyticsTracker.trackTiming("Gesture", "Swipe", "Swiped to next screenshot index", position);
        return PlaceholderFragment.newInstance(position);
    }

    @Override
    public int b() {
        // Read on each call, so the count follows the store's current size.
        return ScreenshotStore.getInstance().size();
    }
}

/*
 * Pages through the stored screenshots with one PlaceholderFragment per index, reading the page
 * count from ScreenshotStore on every getCount call so pages follow the store after a refresh.
 */
package com.ixralor.jirashot.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixralor.jirashot.fragments.PlaceholderFragment;
import com.ixralor.jirashot.util.AnalyticsTracker;
import com.ixralor.jirashot.util.ScreenshotStore;

public class ScreenshotPagerAdapter extends FragmentStatePagerAdapter {

    public ScreenshotPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(final Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(final int position) {
        // getItem runs whenever a page is built, not only on a swipe, and the page index is sent
        // as the timing value.
        AnalyticsTracker.trackTiming("Gesture", "Swipe", "Swiped to next screenshot index", position);
        return PlaceholderFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return ScreenshotStore.getInstance().size();
    }

    /**
     * Rebuilds the pages; getItemPosition answers POSITION_NONE, so every page is made anew.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}

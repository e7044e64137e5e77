package com.ixralor.jirashot;

import android.app.Application;

public class CustomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before any activity starts. A second initialize call throws, so it is called only
        // here.
        AnalyticsTrackers.initialize(this);
    }

}

package com.ixralor.jirashot;

/**
 * App's tracking targets.
 */
public enum TrackerTarget {
    /**
     * Each value needs a matching case in AnalyticsTrackers.getTracker, which throws for any other
     * value.
     */
    RELEASE
}

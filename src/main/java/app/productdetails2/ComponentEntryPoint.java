package app.productdetails2;

import app.analytics2.AnalyticsTracker;

/**
 * Entry point that hands out the analytics tracker built from the app component's trackers.
 */
public interface ComponentEntryPoint {
    AnalyticsTracker getEntryPoint();
}

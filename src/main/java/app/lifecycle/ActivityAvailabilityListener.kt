package app.lifecycle

import android.app.Activity

/**
 * Implementation of [AnalyticsEvent] whose activity callbacks do nothing.
 */
open class ActivityAvailabilityListener : AnalyticsEvent {

    // region Activity Lifecycle Callbacks

    override fun onActivityAvailable(activity: Activity) {
    }

    /**
     * Empty bodies let subclasses override only the callbacks they need; stopping an activity
     * triggers nothing here.
     */
    override fun onActivityStopped(activity: Activity) {
    }

    // endregion
}

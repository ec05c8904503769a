package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import siftscience.android.Sift

/**
 * Runs Sift's device and app-state collection along each activity's lifecycle: opened and collected
 * on create, resumed and paused with the activity, closed when it is destroyed.
 */
class SiftLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Sift.open(activity)
        Sift.collect()
    }

    override fun onActivityResumed(activity: Activity) {
        Sift.resume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Sift.pause()
    }

    override fun onActivityDestroyed(activity: Activity) {
        Sift.close()
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import display.OrientationState
import inapp.InAppActivityTracker
import inapp.InAppControllers
import inapp.LifecycleLogMessage
import inapp.OrientationHandler
import inapp.OrientationLogMessage
import inapp.OrientationStoredLogMessage
import inapp.TrackerLogMessages
import inapp.ViewHandlerActivityLogMessage
import inapp.ViewHandlerCampaignLogMessage
import inapp.ViewHandlerLogMessage
import inappcore.InAppManager
import instances.SdkInstanceManager
import io.sentry.android.core.internal.util.h_2
import io.sentry.hints.i
import logging.Logger
import state.ScreenMetadata
import tasks.BackgroundTask
import threads.MainThread

/**
 * One callback class serves two roles. Mode 0 only forwards pause and resume to Adjust, and any
 * other mode drives in-app message tracking. Register one instance per mode.
 */
class ActivityLifecycleTracker(val mode: Int) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> {
                Adjust.onPause()
            }

            else -> {
                i.n(0, null, null, LifecycleLogMessage(this, activity, 13), 7)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            0 -> {
            }

            else -> {
                i.n(0, null, null, LifecycleLogMessage(this, activity, 16), 7)
                val moIntInstance = InAppManager.handler
                // Every in-app branch is skipped until an in-app handler exists, so callbacks that
                // arrive before it is set up are ignored apart from logging.
                if (moIntInstance != null) {
                    InAppActivityTracker.updateActivity(activity, false)
                    // This is double-checked lazy creation. The inner re-check under the class
                    // lock stops two threads from each creating and storing their own
                    // OrientationHandler.
                    val moint = OrientationHandler.instance ?: synchronized(OrientationHandler::class.java) {
                        val created = OrientationHandler.instance ?: OrientationHandler(0)
                        OrientationHandler.instance = created
                        created
                    }
                    i.n(0, null, null, OrientationLogMessage(moint, 9), 7)
                    val context = InAppActivityTracker.currentActivity()
                    if (context != null) {
                        i.n(0, null, null, OrientationLogMessage(moint, 7), 7)
                        val name = context.javaClass.name
                        val prevMetadata = moint.metadata as ScreenMetadata
                        // Re-render the shown in-app when the same activity comes back with another orientation
                        if (name == prevMetadata.activityName && prevMetadata.orientation != context.resources.configuration.orientation) {
                            i.n(0, null, null, OrientationLogMessage(moint, 8), 7)
                            i.n(0, null, null, OrientationLogMessage(moint, 6), 7)
                            OrientationState.lastShown?.let {
                                val sdkInstance = SdkInstanceManager.getInstance(it.appId)
                                if (sdkInstance != null) {
                                    sdkInstance.taskHandler.execute(
                                        BackgroundTask("RE_RENDER_INAPP_ON_ORIENTATION_CHANGE", false, h_2(27, context, sdkInstance))
                                    )
                                }
                            }
                        }
                        // The name and orientation are stored for the next start. If that fails,
                        // the last shown campaign and the shown-campaign set are dropped, so no
                        // re-render uses stale state.
                        try {
                            val currentName = context.javaClass.name
                            if (currentName != prevMetadata.activityName) {
                                prevMetadata.activityName = currentName
                            }
                            prevMetadata.orientation = context.resources.configuration.orientation
                            i.n(0, null, null, OrientationStoredLogMessage(moint, 1), 7)
                        } catch (t: Throwable) {
                            i.n(1, t, null, OrientationLogMessage(moint, 14), 4)
                            OrientationState.lastShown = null
                            OrientationState.shownCampaigns.clear()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            0 -> {

            }

            else -> {
                i.n(0, null, null, LifecycleLogMessage(this, activity, 17), 7)
                val moIntInstance = InAppManager.handler
                if (moIntInstance != null) {
                    try {
                        i.n(0, null, null, LifecycleLogMessage(activity, 3), 7)
                        val reference = InAppActivityTracker.activityReference
                        // The reference is cleared only when it still points at the stopped
                        // activity. A newer activity that has already registered keeps its
                        // reference.
                        if ((reference?.get() as Activity?) == activity) {
                            i.n(0, null, null, TrackerLogMessages.activityReferenceCleared, 7)
                            InAppActivityTracker.activityReference = null
                        }
                    } catch (t: Throwable) {
                        i.n(1, t, null, TrackerLogMessages.activityStopFailed, 4)
                    }
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> {

            }

            else -> {
                i.n(0, null, null, LifecycleLogMessage(this, activity, 12), 7)
                val moIntInstance = InAppManager.handler
                if (moIntInstance != null) {
                    i.n(0, null, null, LifecycleLogMessage(activity, 1), 7)
                    val name = activity.javaClass.name
                    InAppActivityTracker.setCurrentActivityName(name)
                    // Each controller holds its own queued runnables keyed by activity class name.
                    // Runnables for the destroyed activity are removed from the main thread so
                    // none runs against it.
                    for (handler in InAppControllers.controllers.values) {
                        val viewHandler = handler.viewHandler
                        val map = viewHandler.scheduledRunnables
                        val sdkInstance = viewHandler.sdkInstance
                        try {
                            Logger.print(sdkInstance.logger, 0, null, null, ViewHandlerActivityLogMessage(viewHandler, activity, 1), 7)
                            val set = map[activity.javaClass.name]
                            // The inner catch lets the map entry still be removed even when
                            // cancelling one runnable throws.
                            try {
                                set?.forEach {
                                    val activityName = it.name
                                    val runnable = it.runnable
                                    Logger.print(sdkInstance.logger, 0, null, null, ViewHandlerCampaignLogMessage(viewHandler, activityName, 0), 7)
                                    MainThread.handler.removeCallbacks(runnable)
                                }
                            } catch (t: Throwable) {
                                Logger.print(sdkInstance.logger, 1, t, null, ViewHandlerLogMessage(viewHandler, 5), 4)
                            }
                            // The whole entry for the class name is removed, so every runnable
                            // queued for that activity class is dropped, including those from
                            // other instances.
                            map.remove(activity.javaClass.name)
                        } catch (t: Throwable) {
                            Logger.print(sdkInstance.logger, 1, t, null, ViewHandlerLogMessage(viewHandler, 6), 4)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, p1: Bundle?) {
        when (mode) {
            0 -> {

            }

            else -> {
                i.n(0, null, null, LifecycleLogMessage(this, activity, 11), 7)
                val moIntInstance = InAppManager.handler
                if (moIntInstance != null) {
                    i.n(0, null, null, LifecycleLogMessage(activity, 0), 7)
                    val name = activity.javaClass.name
                    InAppActivityTracker.setCurrentActivityName(name)
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, p1: Bundle) {
        when (mode) {
            0 -> {

            }

            else -> {
                i.n(0, null, null, LifecycleLogMessage(this, activity, 15), 7)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> {
                Adjust.onResume()
            }

            else -> {
                i.n(0, null, null, LifecycleLogMessage(this, activity, 14), 7)
                val moIntInstance = InAppManager.handler
                if (moIntInstance != null) {
                    i.n(0, null, null, LifecycleLogMessage(activity, 2), 7)
                    InAppActivityTracker.updateActivity(activity, true)
                }
            }
        }
    }
}

/*
 * Routes Android activity lifecycle callbacks to one of two jobs chosen by the constructor's mode.
 * With mode 0, only pause and resume do anything, and they forward to Adjust's session tracking.
 * Every other mode logs each callback and, while InAppManager.handler is set, keeps in-app state
 * in step with the activity stack. Created and resumed activities are recorded in
 * InAppActivityTracker, started activities compare the stored activity name and orientation to
 * queue a re-render on rotation, stopped activities drop the tracked reference, and destroyed
 * activities cancel main-thread runnables scheduled for them. The orientation record lives in the
 * shared OrientationHandler singleton, so its values carry over from one started activity to the
 * next.
 */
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
import inapp.InAppReRenderTask
import logging.Logger
import app.inapp.ConfigChangeMeta
import task.Job
import threads.MainThread

/**
 * mode is fixed at construction and every callback branches on it, so one instance does either the
 * Adjust work or the in-app work, never both.
 */
class ActivityLifecycleTracker(val mode: Int) : Application.ActivityLifecycleCallbacks {

    /**
     * In mode 0 this pairs with Adjust.onResume in onActivityResumed, so Adjust sees each
     * foreground stretch of an activity; other modes only log.
     */
    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> {
                Adjust.onPause()
            }

            else -> {
                Logger.print(message = LifecycleLogMessage(this, activity, 13))
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            0 -> {
            }

            else -> {
                Logger.print(message = LifecycleLogMessage(this, activity, 16))
                // Each in-app branch in this class is skipped entirely while InAppManager.handler
                // is null.
                val moIntInstance = InAppManager.handler
                if (moIntInstance != null) {
                    InAppActivityTracker.updateActivity(activity, false)
                    // This is double-checked lazy creation. The unlocked read is the fast path,
                    // and the second read inside the lock stops two threads that both saw null
                    // from each creating a handler, with the later one overwriting the first.
                    val moint = OrientationHandler.instance ?: synchronized(OrientationHandler::class.java) {
                        val created = OrientationHandler.instance ?: OrientationHandler(0)
                        OrientationHandler.instance = created
                        created
                    }
                    Logger.print(message = OrientationLogMessage(moint, 9))
                    val context = InAppActivityTracker.currentActivity()
                    if (context != null) {
                        Logger.print(message = OrientationLogMessage(moint, 7))
                        val name = context.javaClass.name
                        // The cast requires metadata to be a ConfigChangeMeta. It holds the name
                        // and orientation stored by the previous start, and the check below reads
                        // them before they are overwritten.
                        val prevMetadata = moint.metadata as ConfigChangeMeta
                        // Re-render the shown in-app when the same activity comes back with another orientation
                        if (name == prevMetadata.activityName && prevMetadata.activityOrientation != context.resources.configuration.orientation) {
                            Logger.print(message = OrientationLogMessage(moint, 8))
                            Logger.print(message = OrientationLogMessage(moint, 6))
                            // A re-render is queued only when a campaign was last shown and its
                            // appId still maps to a live SDK instance; the job goes to that
                            // instance's task handler rather than running inside this callback.
                            OrientationState.lastShown?.let {
                                val sdkInstance = SdkInstanceManager.getInstance(it.appId)
                                if (sdkInstance != null) {
                                    sdkInstance.taskHandler.execute(
                                        Job("RE_RENDER_INAPP_ON_ORIENTATION_CHANGE", false, InAppReRenderTask(context, sdkInstance))
                                    )
                                }
                            }
                        }
                        // Storing after the comparison is what lets the next start see this
                        // activity's values. For example, X is stored with orientation 1
                        // (portrait) and X starts again in 2 (landscape): the check queues a
                        // re-render, then 2 is stored, so a further start of X in 2 queues
                        // nothing.
                        try {
                            val currentName = context.javaClass.name
                            if (currentName != prevMetadata.activityName) {
                                prevMetadata.activityName = currentName
                            }
                            prevMetadata.activityOrientation = context.resources.configuration.orientation
                            Logger.print(message = OrientationStoredLogMessage(moint, 1))
                        } catch (t: Throwable) {
                            // If storing fails, the last shown campaign and the shown campaign set
                            // are cleared, so the re-render check above finds no lastShown and
                            // queues nothing.
                            Logger.print(1, t, message = OrientationLogMessage(moint, 14))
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
                Logger.print(message = LifecycleLogMessage(this, activity, 17))
                val moIntInstance = InAppManager.handler
                if (moIntInstance != null) {
                    try {
                        Logger.print(message = LifecycleLogMessage(activity, 3))
                        // The tracked reference is cleared only while it still points at this
                        // activity. If another activity has already been recorded, for example
                        // because its start came before this stop, that newer reference is kept.
                        val reference = InAppActivityTracker.activityReference
                        if (reference?.get() == activity) {
                            Logger.print(message = TrackerLogMessages.activityReferenceCleared)
                            InAppActivityTracker.activityReference = null
                        }
                    } catch (t: Throwable) {
                        Logger.print(1, t, message = TrackerLogMessages.activityStopFailed)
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
                Logger.print(message = LifecycleLogMessage(this, activity, 12))
                val moIntInstance = InAppManager.handler
                if (moIntInstance != null) {
                    Logger.print(message = LifecycleLogMessage(activity, 1))
                    // The destroyed activity's own class name is recorded here, the same call
                    // onActivityCreated makes for a new activity.
                    val name = activity.javaClass.name
                    InAppActivityTracker.setCurrentActivityName(name)
                    // Scheduled runnables are keyed by activity class name in each controller's
                    // view handler, so destroying one instance cancels those queued under that
                    // class name for any instance.
                    for (handler in InAppControllers.controllers.values) {
                        val viewHandler = handler.viewHandler
                        val map = viewHandler.scheduledRunnables
                        val sdkInstance = viewHandler.sdkInstance
                        try {
                            sdkInstance.logger.log(message = ViewHandlerActivityLogMessage(viewHandler, activity, 1))
                            val set = map[activity.javaClass.name]
                            // The inner catch lets a failure while cancelling still reach
                            // map.remove below, so the entry is dropped even if some runnables
                            // were not removed.
                            try {
                                set?.forEach {
                                    val activityName = it.name
                                    val runnable = it.runnable
                                    sdkInstance.logger.log(message = ViewHandlerCampaignLogMessage(viewHandler, activityName, 0))
                                    MainThread.handler.removeCallbacks(runnable)
                                }
                            } catch (t: Throwable) {
                                sdkInstance.logger.log(1, t, message = ViewHandlerLogMessage(viewHandler, 5))
                            }
                            map.remove(activity.javaClass.name)
                        } catch (t: Throwable) {
                            sdkInstance.logger.log(1, t, message = ViewHandlerLogMessage(viewHandler, 6))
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
                Logger.print(message = LifecycleLogMessage(this, activity, 11))
                val moIntInstance = InAppManager.handler
                if (moIntInstance != null) {
                    Logger.print(message = LifecycleLogMessage(activity, 0))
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
                Logger.print(message = LifecycleLogMessage(this, activity, 15))
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> {
                Adjust.onResume()
            }

            else -> {
                Logger.print(message = LifecycleLogMessage(this, activity, 14))
                val moIntInstance = InAppManager.handler
                if (moIntInstance != null) {
                    Logger.print(message = LifecycleLogMessage(activity, 2))
                    // Resume passes true where start passes false to the same updateActivity call.
                    InAppActivityTracker.updateActivity(activity, true)
                }
            }
        }
    }
}

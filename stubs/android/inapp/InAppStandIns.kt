// Stand-in for MoEngage InApp 8.7.1 internals (activity tracking, orientation handling, view handlers);
// MoEngage is not on Maven Central. Nothing is rendered; log messages name the event only.
package inapp

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import sdk.SdkInstance
import app.inapp.ConfigChangeMeta

object InAppActivityTracker {
    var activityReference: WeakReference<Activity>? = null
    private var currentActivityName: String? = null

    fun updateActivity(activity: Activity, isResumed: Boolean) {
        activityReference = WeakReference(activity)
        currentActivityName = activity.javaClass.name
    }

    fun currentActivity(): Activity? = activityReference?.get()

    fun setCurrentActivityName(name: String) {
        currentActivityName = name
    }
}

class ScheduledRunnable(val name: String, val runnable: Runnable)

class ViewHandler(val sdkInstance: SdkInstance) {
    val scheduledRunnables = mutableMapOf<String, MutableSet<ScheduledRunnable>>()
}

class InAppController(val viewHandler: ViewHandler)

object InAppControllers {
    val controllers = mutableMapOf<String, InAppController>()
}

class OrientationHandler(val kind: Int) {
    val metadata: Any = ConfigChangeMeta()

    companion object {
        var instance: OrientationHandler? = null
    }
}

/** Re-shows the current in-app after an orientation change; the stand-in has nothing to show. */
class InAppReRenderTask(val context: Context, val sdkInstance: SdkInstance) : Runnable {
    override fun run() {}
}

class LifecycleLogMessage(val activity: Activity, val kind: Int) : () -> String {
    constructor(tracker: Any, activity: Activity, kind: Int) : this(activity, kind)

    override fun invoke() = "InApp_8.7.1_ActivityLifecycle ${activity.javaClass.name} event $kind"
}

class OrientationLogMessage(val handler: OrientationHandler, val kind: Int) : () -> String {
    override fun invoke() = "InApp_8.7.1_ConfigurationChangeHandler event $kind"
}

class OrientationStoredLogMessage(val handler: OrientationHandler, val kind: Int) : () -> String {
    override fun invoke() = "InApp_8.7.1_ConfigurationChangeHandler updateActivityData() : stored ${handler.metadata}"
}

object TrackerLogMessages {
    val activityReferenceCleared = { "InApp_8.7.1_InAppModuleManager unRegisterActivity() : activity reference cleared" }
    val activityStopFailed = { "InApp_8.7.1_InAppModuleManager onActivityStop() : " }
}

class ViewHandlerActivityLogMessage(val viewHandler: ViewHandler, val activity: Activity, val kind: Int) : () -> String {
    override fun invoke() = "InApp_8.7.1_ViewHandler ${activity.javaClass.name} event $kind"
}

class ViewHandlerCampaignLogMessage(val viewHandler: ViewHandler, val name: String, val kind: Int) : () -> String {
    override fun invoke() = "InApp_8.7.1_ViewHandler removing scheduled runnable $name"
}

class ViewHandlerLogMessage(val viewHandler: ViewHandler, val kind: Int) : () -> String {
    override fun invoke() = "InApp_8.7.1_ViewHandler event $kind"
}

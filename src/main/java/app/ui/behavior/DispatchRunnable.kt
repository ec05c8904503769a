/*
 * Runs one of several small actions when executed, chosen by kind, with first, second and posted
 * playing a different role in each. Kind 0 drives a swipe-dismiss settle animation frame by frame
 * on a view. Kind 1 delivers one lifecycle event at most once. Kind 2 forwards a span and a flag
 * to a subchannel's handler, and any other kind hands a callback to an executor.
 */
package app.ui.behavior

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import channel.ClickableListenerSpan
import channel.SubchannelImpl
import com.google.android.material.behavior.SwipeDismissBehavior
import compat.ViewCompat
import concurrent.ChildRef
import drag.DragHelper
import events.ApplicationErrorDismissedEvent
import java.util.WeakHashMap
import sync.SyncState

class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run; kinds other than 0, 1 and 2 all take the executor branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    var posted: Boolean

    override fun run() {
        when (kind) {

            0 -> {
                val behavior = second as SwipeDismissBehavior<*>
                val viewDragHelper: DragHelper? = behavior.viewDragHelper
                val child = first as View

                // Reposts itself for the next animation frame while the drag helper is still
                // settling; once settling ends, the dismiss listener is called only if posted is
                // true.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    // Loads the compat class before posting the next frame.
                    val viewMap: WeakHashMap<*, *> = ViewCompat.viewMap
                    child.postOnAnimation(this)
                } else if (posted) {
                    val listener: ApplicationErrorDismissedEvent? = behavior.listener
                    listener?.onDismiss(child)
                }
            }

            1 -> {
                // posted stops the event from being delivered again if the runnable runs more than
                // once.
                if (!posted) {
                    (first as LifecycleRegistry).handleLifecycleEvent(second as Lifecycle.Event)
                    posted = true
                }
            }

            2 -> {
                (second as SubchannelImpl).handler.handle(first as ClickableListenerSpan, posted)
            }

            else -> {
                // Builds the callback from this runnable and 19; first must then be a ChildRef, as
                // the kind 3 constructor provides.
                val callback = io.intercom.android.sdk.a_2(this, 19)

                val executor = first as ChildRef
                executor.execute(callback)
            }
        }
    }

    /**
     * Parameter order differs from the fields: second comes before first.
     */
    constructor(second: Any?, posted: Boolean, kind: Int, first: Any?) : super() {
        this.kind = kind
        this.second = second
        this.first = first
        this.posted = posted
    }

    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) : super() {
        kind = 1
        first = registry
        second = event
        posted = false
    }

    /**
     * Kind 3 takes the executor branch of run, with childRef as the executor and syncState held in
     * second.
     */
    constructor(syncState: SyncState?, childRef: ChildRef?) : super() {
        kind = 3
        second = syncState
        posted = false
        first = childRef
    }
}

/*
 * Runs one of many unrelated small jobs chosen by kind, each casting target to the type that job
 * needs and acting on it. Most kinds are a single call or a few field writes. The larger ones
 * drain a task queue, collect invalidated table ids and notify observers, attach and animate an
 * overlay window, drive an auto-scroll frame loop and rebuild a toolbar menu. Kinds 2 and 7 call
 * drainQueue and queryInvalidatedTableIds below, which cast target the same way, so the
 * constructor's target must match kind or a ClassCastException follows. The instance keeps no
 * other state, so the same object can be posted again; kind 13 cancels its own other posts and
 * kind 17 reposts itself every frame.
 */
package app.common

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.database.sqlite.SQLiteException
import android.graphics.Point
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.SystemClock
import android.view.Menu
import android.view.MotionEvent
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils

import androidx.lifecycle.I_2
import androidx.preference.EditTextPreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragmentCompat
import androidx.viewpager.widget.ViewPager
import androidx.work.Worker

import com.google.android.material.textfield.TextInputLayout

import java.lang.ref.ReferenceQueue

import app.ui.fab.AppConfig2
import app.ui.support.ProductGridViewHolder

import appbar.ToolbarCallbackHolder
import binding.ViewDataBinding
import channel.AddressChange
import channel.CallTask
import channel.ChannelHolder
import channel.ChannelOwner
import channel.SubchannelImpl
import display.DismissCallback
import display.DisplayLog
import display.SwipeDismissListener
import display.WindowHost
import display.WindowSwipeDismissListener
import executor.ChildRef
import executor.PendingCallback
import extractor.Extractor
import inappmessage.DisplayTask
import logging.Logger
import menu.MenuBuilder
import modal.ModalBinding
import panel.PanelController
import platform.PointerHostView
import query.InAppFileManager
import refresh.RefreshScheduler
import result.PendingResult
import room.TableObserver
import room.TableTracker
import rpc.RpcStatus
import scroll.AutoScroller
import session.ManagedSessions
import timeout.TimeoutScheduler
import tracing.Tracer
import transport.StreamTask
import viewutil.ViewAnimationListener
import viewutil.ViewCompat

import zendesk.commonui.AlmostRealProgressBar

class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val queueOwner = target as com.google.firebase.messaging.q_2
                // The outer loop drops the interrupt and goes back to blocking on remove(), so an
                // interrupt never ends this loop.
                while (true) try {
                    // remove() blocks until a reference is enqueued, so this thread stays parked
                    // between items and passes each one to o in arrival order.
                    while (true) {
                        val each = (queueOwner.f as ReferenceQueue<*>).remove()
                        queueOwner.o(each as AnalyticsEvent)
                    }
                } catch (e: InterruptedException) {
                }
            }
            1 -> {
                val scheduler = target as TimeoutScheduler
                // getAndSet(null) lets only one caller see a non-null callback, so the handler
                // removal happens at most once even if this runs twice; when it is already null
                // nothing is removed.
                if ((scheduler.pendingCallback as PendingCallback).callback.getAndSet(null) != null)
                    (scheduler.handler as Handler).removeCallbacks(scheduler.pendingCallback as PendingCallback)
            }
            // An Error escaping the drain is caught only to reset the queue state under the same
            // lock drainQueue uses, then rethrown unchanged.
            2 -> try {
                drainQueue()
            } catch (e: Error) {
                // Without this reset, state would stay at 4 and every later drainQueue would
                // return at its first check without running queued tasks.
                synchronized((target as ChildRef).queue) {
                    (target as ChildRef).state = 1
                }
                throw e
            }
            3 -> (target as ProductGridViewHolder).cancel(true)
            4 -> target.let {
                (it as PendingResult).apply {
                    callback = null
                    value = null
                }
            }
            5 -> (target as EditTextPreferenceDialogFragmentCompat).p()
            6 -> (target as PreferenceFragmentCompat).let {
                (target as PreferenceFragmentCompat).f.let { recycler ->
                    recycler.focusableViewAvailable(recycler)
                }
            }
            7 -> {
                val tracker = target as TableTracker
                // The read lock on closeLock is held across the check, the transaction and the
                // query, and the finally below releases it even on the early return.
                val value = tracker.database.closeLock.readLock()
                value.lock()
                val invalidated: Set<Int> = try {
                    // compareAndSet(true, false) lets only one run consume a refresh request, so
                    // two concurrent runs cannot both query. The refresh is also skipped while the
                    // writable database is already in a transaction.
                    if (tracker.ensureInitialized() && tracker.pendingRefresh.compareAndSet(
                                    true,
                                    false
                            ) && !tracker.database.openHelper().writableDatabase().inTransaction()
                    ) {
                        val db = tracker.database.openHelper().writableDatabase()
                        // The query and the cleanup update in queryInvalidatedTableIds share this
                        // transaction, so reading the flagged ids and clearing them commit
                        // together.
                        db.beginTransaction()
                        try {
                            val invalid = queryInvalidatedTableIds()
                            db.setTransactionSuccessful()
                            invalid
                        } finally {
                            db.endTransaction()
                        }
                    } else {
                        // Returning from inside try still runs the finally, so the read lock is
                        // released when there is nothing to refresh.
                        return
                    }
                } catch (ex: IllegalStateException) {
                    io.sentry.android.core.z_2.c("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                    // A closed or failing database yields an empty set, so no observer is notified
                    // below.
                    emptySet()
                } catch (ex: SQLiteException) {
                    io.sentry.android.core.z_2.c("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                    emptySet()
                } finally {
                    value.unlock()
                }
                // Observers are called after the read lock is released, inside the observers lock
                // only, and only when at least one table id came back.
                if (invalidated.isNotEmpty()) synchronized(tracker.observers) {
                    for (entry in tracker.observers) (entry.value as TableObserver).onInvalidated(invalidated)
                }
            }
            8 -> {
                val task = target as DisplayTask
                val host = task.displayManager.windowHost
                val activity = task.activity
                val current = host.currentBinding
                // Only a current binding whose root view is still shown blocks a new display; a
                // stale binding whose view is gone does not.
                val z = if (current == null) false else current.rootView().isShown
                val a = task.binding
                if (z) {
                    DisplayLog.log("Fiam already active. Cannot show new Fiam.")
                } else if (!activity.isFinishing && !activity.isDestroyed) {
                    val config = a.config()
                    val wVar =
                        WindowManager.LayoutParams(config.width.toInt(), config.height.toInt(), 1003, config.flags.toInt(), -3)
                    val s = WindowHost.visibleFrame(activity)
                    // 0x30 is the vertical gravity mask and 48 is Gravity.TOP, so a top-aligned
                    // window is pushed down to the top of the activity's visible frame.
                    if ((config.gravity and 0x30) == 48) {
                        wVar.y = s.top
                    }
                    wVar.dimAmount = 0.3f
                    wVar.gravity = config.gravity
                    wVar.windowAnimations = 0
                    val windowManager = activity.getSystemService("window") as WindowManager
                    windowManager.addView(a.rootView(), wVar)
                    WindowHost.visibleFrame(activity)
                    DisplayLog.trace()
                    DisplayLog.trace()
                    // Only a ModalBinding gets swipe-to-dismiss. A width of -1 (MATCH_PARENT) uses
                    // the plain listener; any other width uses the variant that also receives the
                    // layout params and window manager.
                    if (a is ModalBinding) {
                        val a2 = DismissCallback(a)
                        (if (config.width.toInt() == -1) SwipeDismissListener(a.dismissView(), a2)
                        else WindowSwipeDismissListener(
                            a.dismissView(),
                            a2,
                            wVar,
                            windowManager,
                            a
                        )).let { touchListener ->
                            a.dismissView().setOnTouchListener(touchListener)
                        }
                    }
                    // currentBinding is set only after the view was added, so the isShown check
                    // above sees it on the next display.
                    host.currentBinding = a
                } else {
                    DisplayLog.log("Activity is finishing or does not have valid window token. Cannot show FIAM.")
                }
                // This animation step runs even when the display was refused above, because it
                // sits outside the if/else.
                if (a.config().animate) {
                    val manager = task.displayManager
                    val animator = manager.animator
                    val view = a.rootView()
                    animator.let { }
                    view.alpha = 0.0f
                    view.measure(-2, -2)
                    // The start offset is the negative measured height, so a 200 px tall view is
                    // translated to y = -200, one full height above its place.
                    val point = Point(0, view.measuredHeight * -1)
                    view.animate().translationX(point.x.toFloat()).translationY(point.y.toFloat()).setDuration(1L)
                        .setListener(ViewAnimationListener(2, view, manager.animationCallback))
                }
            }
            9 -> {
                val managed = target as ManagedSessions
                // Each session is reset and, if it holds a lease, releases it with its own
                // listener. The lease and leaseInfo are then nulled so a later pass does not
                // release them again.
                for (session in managed.sessions) {
                    session.reset(true)
                    val lease = session.lease
                    if (lease != null) {
                        lease.release(session.listener)
                        session.lease = null
                        session.leaseInfo = null
                    }
                }
                val holder = managed.extractorHolder
                val extractor = holder.extractor as Extractor?
                if (extractor != null) {
                    extractor.release()
                    holder.extractor = null
                }
                // input is cleared whether or not an extractor was present.
                holder.input = null
            }
            10 -> ((target as Drawable) as Animatable).start()
            11 -> {
                val nextPlayer = target as AlmostRealProgressBar
                nextPlayer.h = null
                val running = nextPlayer.d
                if (running != null) {
                    (running.animator as AnimatorSet).cancel()
                    nextPlayer.d = null

                    val progressAnimator = nextPlayer.a(nextPlayer.progress, 100, 300L)

                    // The fade runs after progressAnimator inside animatorSetProgress.
                    val toAlphaAnimator = ObjectAnimator.ofFloat(nextPlayer, "alpha", 1f, 0f)
                    toAlphaAnimator.duration = 100

                    val hideAnimator = nextPlayer.a(100, 0, 0L)
                    // A zero-length alpha 0 to 1 animator restores visibility after the hide, so
                    // the bar can be shown again.
                    val resetAnimator = ObjectAnimator.ofFloat(nextPlayer, "alpha", 0f, 1f)
                    resetAnimator.duration = 0

                    val animatorSetProgress = AnimatorSet()
                    animatorSetProgress.play(progressAnimator).before(toAlphaAnimator)

                    val animatorSetReset = AnimatorSet()
                    animatorSetReset.play(hideAnimator).before(resetAnimator)

                    val animatorSet = AnimatorSet()
                    animatorSet.duration = 300
                    // The progress-then-fade set plays before the hide-then-reset set. The outer
                    // duration of 300 is applied by AnimatorSet to its child animations.
                    animatorSet.play(animatorSetProgress).before(animatorSetReset)

                    // The new set is stored in e before it starts, so a later run finds it there.
                    val started = AppConfig2(animatorSet)
                    nextPlayer.e = started
                    (started.animator as AnimatorSet).start()
                }
            }
            12 -> {
                val liveData = target as I_2
                var pendingItem: Any?
                synchronized(liveData.a) {
                    // The stored item is taken and f is set to I_2.k while holding liveData.a, so
                    // a value written concurrently is either taken here or left for the next run.
                    // j is then called outside the lock.
                    pendingItem = liveData.f
                    liveData.f = I_2.k
                }
                liveData.j(pendingItem)
            }
            13 -> {
                val hostView = target as PointerHostView
                // Removes any other pending posts of this same runnable, so a queued duplicate
                // does not resend the event.
                hostView.removeCallbacks(this)
                val event = hostView.pendingHoverEvent
                if (event != null) {
                    val isMouse = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val action = event.actionMasked
                    // A mouse event is resent unless it is HOVER_EXIT or UP; any other tool type
                    // is resent unless it is UP.
                    val shouldResend = if (isMouse) {
                        action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP
                    } else { action != MotionEvent.ACTION_UP }
                    if (shouldResend) {
                        // HOVER_ENTER and HOVER_MOVE are resent as HOVER_MOVE and every other
                        // action as MOVE. For example, a stored HOVER_ENTER goes out as HOVER_MOVE
                        // and a DOWN goes out as MOVE.
                        val eventType = if (action != MotionEvent.ACTION_HOVER_MOVE && action != MotionEvent.ACTION_HOVER_ENTER) MotionEvent.ACTION_MOVE else MotionEvent.ACTION_HOVER_MOVE
                        (target as PointerHostView).sendMotionEvent(event, eventType, hostView.hoverState, false)
                    }
                }
            }
            // These two kinds exist only to throw: kind 14 uses the builder's text as the message
            // and kind 15 wraps the given exception.
            14 -> throw NullPointerException((target as StringBuilder).toString())
            15 -> throw RuntimeException(target as Exception)
            16 -> (target as com.bumptech.glide.j_2).let { it.f.b(it) }
            17 -> {
                val helper = target as AutoScroller
                if (helper.animating) {
                    val edgeMotion = helper.needsReset
                    val scroller = helper.scroller
                    // A pending reset restarts the scroller clock at the current animation time.
                    // stopTime -1 keeps the stop check below from firing, and deltaTime is seeded
                    // so the first delta is measured from now.
                    if (edgeMotion) {
                        helper.needsReset = false
                        val time = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = time
                        scroller.stopTime = -1L
                        scroller.deltaTime = time
                        scroller.stopValue = 0.5f
                    }
                    // Scrolling ends once the stop time plus the ramp-down duration has passed, or
                    // when shouldAnimate() returns false. The loop then stops because this
                    // runnable is not reposted.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !helper.shouldAnimate()) {
                        helper.animating = false
                    } else {
                        val needsCancel = helper.needsCancel
                        val pageView = helper.targetView
                        // The target view receives a single synthetic ACTION_CANCEL at the start
                        // of the auto-scroll; needsCancel is cleared so later frames skip it.
                        if (needsCancel) {
                            helper.needsCancel = false
                            val interrupt = SystemClock.uptimeMillis()
                            val cancel = MotionEvent.obtain(interrupt, interrupt, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            pageView.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.valueAt(currentTime)
                        val elapsed = currentTime - scroller.deltaTime
                        scroller.deltaTime = currentTime
                        // 4v - 4v² equals 4v(1 - v), which peaks at 1 when v is 0.5. For example,
                        // v = 0.5, 16 ms elapsed and velocity 2 give 16 × 1 × 2 = 32 px; v = 0.25
                        // gives a factor of 0.75 and 24 px.
                        val i = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocity).toInt()
                        helper.listView.scrollListBy(i)
                        ViewCompat.viewRegistry
                        // Posting this same instance on the next animation frame repeats the step
                        // until one of the stop conditions above holds.
                        pageView.postOnAnimation(this)
                    }
                }
            }
            18 -> {
                val holder = target as ToolbarCallbackHolder

                val callback: Window.Callback = holder.windowCallback
                val realMenu: Menu = holder.obtainMenu()
                // Only a MenuBuilder can suspend updates, so the clear and repopulate below do not
                // trigger a refresh per change; any other Menu is used without that.
                val whileWrapper =
                    if (realMenu is MenuBuilder) realMenu else null
                if (whileWrapper != null) {
                    whileWrapper.suspendUpdates()
                }
                try {
                    realMenu.clear()
                    // onPreparePanel is called only when onCreatePanelMenu returned true, and a
                    // false from either leaves the menu empty instead of half-filled.
                    if (!callback.onCreatePanelMenu(
                            Window.FEATURE_OPTIONS_PANEL,
                            realMenu
                        ) || !callback.onPreparePanel(
                            Window.FEATURE_OPTIONS_PANEL, null, realMenu
                        )
                    ) {
                        realMenu.clear()
                    }
                } finally {
                    // Resuming in finally keeps the menu from staying suspended when a callback
                    // throws.
                    if (whileWrapper != null) {
                        whileWrapper.resumeUpdates()
                    }
                }
            }
            19 -> (target as PanelController).let {
                it.setState(
                    0
                )
            }
            20 -> {
                val binding = target as ViewDataBinding
                // pendingRebind is cleared before the rebind, so a change arriving during
                // executePendingBindings can schedule another run.
                synchronized(this) {
                    binding.pendingRebind = false
                }
                // Polling until null discards every reference the queue holds; the loop body is
                // intentionally empty.
                while (ViewDataBinding.referenceQueue.poll() != null) {
                    // drain the reference queue
                }
                if (!binding.root.isAttachedToWindow) {
                    val view = binding.root
                    val onAttachedListener = ViewDataBinding.reattachListener
                    // Removing before adding keeps the shared listener registered at most once on
                    // the root, so a detached root waits for attachment instead of binding now.
                    view.removeOnAttachStateChangeListener(onAttachedListener)
                    binding.root.addOnAttachStateChangeListener(onAttachedListener)
                } else {
                    binding.executePendingBindings()
                }
            }
            21 -> (target as TextInputLayout).f.j.let { binder ->
                binder.performClick()
                binder.jumpDrawablesToCurrentState()
            }

            22 -> {
                val pager = target as ViewPager
                // The pager is set to the idle scroll state before p is called.
                pager.setScrollState(ViewPager.SCROLL_STATE_IDLE)
                pager.p()
            }
            23 -> target.let {
                it as RefreshScheduler
                // scheduled is cleared before refresh(), so a refresh requested during this call
                // can be scheduled again.
                it.scheduled = false
                it.refresh()
            }
            24 -> target.let {
                it as Worker
                try {
                    // The result of g is passed to i_2.j. Any throwable, Errors included, goes to
                    // i_2.k instead of leaving run().
                    val result = it.g()
                    it.i_2.j(result)
                } catch (error: Throwable) {
                    it.i_2.k(error)
                }
            }
            25 -> {
                val task = target as StreamTask
                try {
                    Tracer.startTask()
                    val stream = task.stream
                    if (!stream.isClosed()) {
                        // Two more requests are added only while the stream is open. Any throwable
                        // from tracing, the counter update or delivery is routed to onError.
                        stream.pendingRequests += 2L
                        stream.deliver()
                    }
                } catch (exception: Throwable) {
                    task.onError(exception)
                }
            }
            26 -> (target as ChannelHolder).channel.activate()
            27 -> (target as ChannelOwner).delegate.refresh()
            28 -> {
                val change = target as AddressChange
                val subchannel = change.subchannel as SubchannelImpl
                // The active transport is read before both fields are nulled, so the subchannel
                // drops its references first and then the old transport is shut down with a CLOSED
                // status.
                val s = subchannel.activeTransport
                subchannel.pendingTransport = null
                subchannel.activeTransport = null
                s.shutdown(RpcStatus.CLOSED.withDescription("InternalSubchannel closed transport due to address change"))
            }
            else -> ((target as TaskHolder).task as CallTask).execute()
        }
    }

    /**
     * Returns the ids of the tables marked as invalidated in the modification log.
     */
    fun queryInvalidatedTableIds(): Set<Int> {
        // Column 0 of each flagged row is collected into a set, so an id that occurs twice is
        // returned once.
        val tracker = target as TableTracker
        val invalidatedTableIdSet = buildSet {
            tracker.database.query(
                InAppFileManager(
                    "SELECT * FROM room_table_modification_log WHERE invalidated = 1;"
                )
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // The cleanup statement runs only when at least one id was found. It is required to be
        // non-null then, and it executes inside the caller's transaction.
        if (!invalidatedTableIdSet.isEmpty()) {
            checkNotNull(tracker.cleanupStatement)
            val hVar = requireNotNull(tracker.cleanupStatement)
            hVar.executeUpdateDelete()
        }
        return invalidatedTableIdSet
    }

    /**
     * Drains the queue of tasks and executes them.
     */
    fun drainQueue() {
        // interruptedDuringTask collects interrupt flags cleared before each task, so tasks run
        // without a pending interrupt. The finally restores the flag once the drain ends.
        var interruptedDuringTask = false
        var hasSetRSelf = false
        try {
            while (true) {
                synchronized((target as ChildRef).queue) {
                    // The state check and the run-count increment happen once per drain. A drain
                    // that finds state already at 4 returns without taking any task.
                    if (!hasSetRSelf) {
                        if ((target as ChildRef).state == 4) {
                            return
                        }
                        (target as ChildRef).workerRunCount++
                        (target as ChildRef).state = 4
                        hasSetRSelf = true
                    }
                    val nextTask = (target as ChildRef).queue.poll()
                    // An empty queue sets state to 1 under the lock before returning, so a task
                    // added afterwards finds a state that lets the next drain start.
                    if (nextTask == null) {
                        (target as ChildRef).state = 1
                        return
                    }
                    nextTask
                }.also { task ->
                    interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
                    try {
                        // Tasks run outside the queue lock, so a task can enqueue more work
                        // without blocking.
                        task.run()
                    } catch (e: RuntimeException) {
                        // A RuntimeException is logged and the loop moves on to the next task; an
                        // Error propagates to run(), which resets the state.
                        Logger.warn(
                            "SequentialExecutor", "Exception while executing runnable $task",
                            e
                        )
                    }
                }
            }
        } finally {
            if (interruptedDuringTask) {
                // Re-interrupting the thread hands any interrupt seen between tasks back to the
                // caller once draining stops.
                Thread.currentThread().interrupt()
            }
        }
    }
}

/*
 * Runs one of many small, unrelated jobs picked by the integer kind, casting target and argument
 * to whatever types that kind expects. Nothing is checked when the object is built, so a wrong
 * pairing of kind and values fails with a ClassCastException only when run() executes. The jobs
 * post tasks, set up camera and GL surfaces, complete futures, provide components, apply player
 * state updates, deliver player messages, and adjust tabs, product cells, order options and a map
 * picker. Kinds 18, 22 and 26 go to private helpers. Any kind outside 0 to 28 lays out a product
 * cell. The object keeps no state beyond its three constructor values.
 */
package app.dates

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Handler
import android.os.StrictMode
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.bandwidth.BandwidthTracker
import app.callbacks.FutureAdapter
import app.camera.CameraInfoHandle
import app.camera.CameraStateSnapshot
import app.camera.CameraStatus
import app.camera.ObserverRegistration
import app.camera.PendingCallback
import app.camera.SurfaceResource
import app.camera.TaskSink
import app.cart.OnOrderOptionDateRedirect
import app.components.DeferredComponent
import app.components.LazyComponentSet
import app.concurrent.Resolver
import app.data.UiAction
import app.databinding2.ProductDetailsBinding
import app.effects.GlRenderer
import app.effects.GlSurfaceProcessor
import app.effects.OutputSurface
import app.effects.SurfaceReleaseListener
import app.fonts.FontLoadCallback
import app.frames.FrameTask
import app.functions.ValueConsumer
import app.futures.CallbackListener
import app.futures.ChainedFuture
import app.futures.FutureOps
import app.futures.MergedFuture
import app.listenable.ResultFuture
import app.mediautil.Diagnostics
import app.mediautil.NetworkMonitor
import app.mediautil.Platform
import app.navigation.ArgumentsFactory
import app.observers.StateHolder
import app.payment.sheet.MultiActionLambda
import app.player.CounterSet
import app.player.ListenerCall
import app.player.PlaybackInfoChange
import app.player.PlaybackLoop
import app.player.PlayerCore
import app.player.PlayerHolder
import app.player.PlaylistTimelineData
import app.player.QueuedMessage
import app.player.SourceHolderSnapshot
import app.preview.FrameWaitStep
import app.preview.StreamStatus
import app.preview.SurfaceViewState
import app.product.like.ProductCellView2
import app.providers.ComponentProvider
import app.providers.ReadyHandler
import app.source.MediaPeriodKey
import app.streams.FlowCallback
import app.tasks.PendingTask
import app.threading.DelegatingFuture
import app.threading.PriorityThreadFactory
import app.threads.ExecutorProvider
import app.util.DisplayUtils
import app.util.JsonUtils
import app.video.DispatcherTask
import app.video.VideoRenderer
import app.video.VideoSizeInfo
import app.viewtags.ViewTagConfig
import app.worklog.WorkerTags
import app.workresults.RetryResult
import app.wrappers.Holder
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.store.cart.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.MapLocation
import com.elmerio.models.ProductOption
import com.elmerio.views.ElmerioWebView
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

/** Runs the small task selected by [kind] on [target] and [argument]. */
class DispatchTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    // Opens the map picker for the location given as JSON.
    constructor(view: ElmerioWebView, json: JSONObject, fragment: PaymentSheetFragment) : this(4, json, fragment)

    /**
     * Every branch reads target and argument afresh, so one instance can be run more than once;
     * the else branch covers negative kinds and any kind above 28.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 and 2 differ only in the task type that target is cast to; both post it to
            // the sink given as argument.
            0 -> {
                val task = target as PendingTask
                (argument as TaskSink).post(task)
            }
            // Target must be non-null and is updated first; the argument is optional and is
            // skipped when null.
            1 -> {
                (target as UpdatingItem).update()
                (argument as UpdatingItem?)?.update()
            }
            2 -> {
                val task = target as QueuedTask
                (argument as TaskSink).post(task)
            }
            // Hands the surface request to the consumer in target with no further checks.
            3 -> (target as SurfaceConsumer).onSurfaceRequested(argument as SurfaceOrder)
            // The secondary constructor builds this kind, with the location JSON as target and the
            // payment sheet as argument.
            4 -> {
                val json = target as JSONObject
                val jsonText = JsonUtils.toJsonString(json)
                val location = com.google.gson.j_2().f(MapLocation::class.java, jsonText) as MapLocation
                val mapFragment = MapFragment()
                // The location goes into the map fragment's arguments before the fragment is
                // shown, so it is available when the fragment is created.
                mapFragment.arguments = ArgumentsFactory.forLocation(location, null, 14)
                val sheet = argument as PaymentSheetFragment
                // The callback is built from both the sheet and the map, which lets the picker's
                // result reach the sheet that opened it.
                mapFragment.callback = MultiActionLambda(0, sheet, mapFragment)
                // The sheet's child fragment manager makes the map a child of the sheet rather
                // than of the activity.
                mapFragment.show(sheet.childFragmentManager, "MapFragment")
            }

            // Pushes the header down by the ads view's height and leaves its other paddings at
            // zero; if the ads view has not been laid out yet, its height and so the padding is 0.
            // Nothing happens when the binding or any part of the chain is null.
            5 -> {
                ((target as ProductDetailsFragment).binding as ProductDetailsBinding?)?.ratingBar?.headerLayout?.let { header ->
                    header.setPadding(
                        0,
                        (argument as AppAdsView).height,
                        0,
                        0
                    )
                }
            }
            6 -> {
                val deferredSurface = target as SurfaceResource
                val str = argument as String
                try {
                    // get() blocks the calling thread until the surface's termination future
                    // completes.
                    deferredSurface.terminationFuture.get()
                    // The shared total count drops by one only after termination succeeds.
                    SurfaceResource.totalCount.decrementAndGet()
                    SurfaceResource.usedCount.get()
                    deferredSurface.printCounts()
                } catch (e6: Exception) {
                    // The argument string is the stack trace captured elsewhere and is appended to
                    // the log message.
                    CameraLog.error(
                        "DeferrableSurface",
                        "Unexpected surface termination for $deferredSurface\nStack Trace:\n$str"
                    )
                    // The closed flag and use count are read under the surface's lock so the
                    // message shows a consistent pair, and the original exception is kept as the
                    // cause.
                    synchronized(deferredSurface.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                deferredSurface,
                                deferredSurface.closed,
                                deferredSurface.useCount
                            ), e6
                        )
                    }
                }
            }
            7 -> {
                // Timeout check for a merged surface list; it does nothing if the list has already
                // completed.
                val listFuture = target as MergedFuture
                if (!listFuture.isDone) {
                    val timeoutException = TimeoutException("Cannot complete surfaceList within 5000")
                    (argument as Resolver).fail(timeoutException)
                    // The resolver is failed first so waiters see the TimeoutException, then the
                    // merged future is cancelled with interruption allowed.
                    listFuture.cancel(true)
                }
            }
            8 -> ((target as StateHolder).liveState as androidx.lifecycle.K_2<Any?>).i(argument as ObserverRegistration)
            // Reacts to a camera state snapshot for one observer registration.
            9 -> {
                val cameraControlInternal = target as ObserverRegistration
                // Inactive registrations ignore every state.
                if (cameraControlInternal.active.get()) {
                    val cameraState = argument as CameraStateSnapshot
                    val cameraStateMachine = cameraControlInternal.observer
                    val state = cameraState.state
                    // Closing, closed, releasing and released go to the else branch; any other
                    // state not named in the inner test changes nothing.
                    if (state != CameraStatus.CLOSING && state != CameraStatus.CLOSED &&
                        state != CameraStatus.RELEASING && state != CameraStatus.RELEASED
                    ) {
                        // flowStarted keeps a second opening state from starting a second flow
                        // while one is already running.
                        if ((state == CameraStatus.OPENING || state == CameraStatus.OPEN || state == CameraStatus.PENDING_OPEN) &&
                            !cameraStateMachine.flowStarted
                        ) {
                            // The stream status is reset to IDLE before the new flow begins.
                            cameraStateMachine.updateState(StreamStatus.IDLE)
                            val pendingDeferredCancels = ArrayList<Any?>()
                            val cameraInternal = cameraStateMachine.camera as CameraInfoHandle
                            val chain = ChainedFuture.from(
                                FutureAdapter.fromResolver(PendingCallback(cameraStateMachine, cameraInternal, pendingDeferredCancels))
                            )
                            // The chain runs in order: the pending callback resolves, then a
                            // frame-wait step, then a second step wrapped as SingleArgTask kind 6,
                            // all on the default executor.
                            val waitedChain = FutureOps.chainAsync(chain, FrameWaitStep(cameraStateMachine), ExecutorProvider.defaultExecutor())
                            val flowFuture = FutureOps.chainAsync(
                                waitedChain,
                                SingleArgTask(FrameWaitStep(cameraStateMachine), 6),
                                ExecutorProvider.defaultExecutor()
                            )
                            // The future is stored so a later closing state can cancel it.
                            cameraStateMachine.flowFuture = flowFuture
                            val flowCallback = FlowCallback(cameraStateMachine, pendingDeferredCancels, cameraInternal, 26, false)
                            flowFuture.addListener(CallbackListener(0, flowFuture, flowCallback), ExecutorProvider.defaultExecutor())
                            // The flag is set after the listener is attached, so a later opening
                            // state in the same registration skips this block.
                            cameraStateMachine.flowStarted = true
                        }
                    } else {
                        // A closing or released camera always puts the stream back to IDLE, even
                        // if no flow was started.
                        cameraStateMachine.updateState(StreamStatus.IDLE)
                        if (cameraStateMachine.flowStarted) {
                            cameraStateMachine.flowStarted = false
                            val runningFlow: Future<*>? = cameraStateMachine.flowFuture
                            if (runningFlow != null) {
                                // The flow is cancelled without interrupting a running step, and
                                // the reference is cleared so it is not cancelled twice.
                                runningFlow.cancel(false)
                                cameraStateMachine.flowFuture = null
                            }
                        }
                    }
                }
            }
            // Under the worker's lock, the flag chooses between completing the outer future with a
            // RetryResult and tying it to the inner future, so the inner future's outcome is used
            // only in the second case.
            10 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as ResultFuture<*>
                val lock = worker.j
                synchronized(lock) {
                    if (worker.k) {
                        val future = worker.l
                        val tag = WorkerTags.tag
                        future.set(RetryResult())
                    } else {
                        worker.l.setFuture(innerFuture)
                    }
                }
            }
            11 -> {
                val tagConfig = target as ViewTagConfig
                val timestampTag = tagConfig.timestampTagId
                val views = argument as Array<View>?
                // Stamp each view with the current time
                if (timestampTag != -1) {
                    for (v in views!!) {
                        // Each view gets its own System.nanoTime() reading, so views later in the
                        // array carry slightly larger values.
                        v.setTag(tagConfig.timestampTagId, System.nanoTime())
                    }
                }
                // Clearing writes null under the second tag id, which removes whatever was stored
                // there.
                if (tagConfig.clearTagId != -1) {
                    for (v in views!!) {
                        v.setTag(tagConfig.clearTagId, null)
                    }
                }
            }
            12 -> {
                val tabLayout = target as TabLayout
                tabLayout.i(0)?.select()
                tabLayout.o(0)
                // A null argument leaves the tab margins unchanged; only the first tab's selection
                // runs.
                val scrollOffset = argument as Int?
                if (scrollOffset != null) {
                    // The tab views are taken to be the children of the layout's first child.
                    val tabStrip = tabLayout.getChildAt(0) as ViewGroup
                    // Set the left and right margins of every tab.
                    val tabs = tabStrip.childCount
                    for (i in 0 until tabs) {
                        val tabView: View = tabStrip.getChildAt(i)
                        val tabLayoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
                        // The same value is used on both sides; for an argument of 16, each tab
                        // gets 16 on the left and 16 on the right, and the top and bottom margins
                        // are set to 0.
                        tabLayoutParams.setMargins(
                            scrollOffset, 0, scrollOffset, 0
                        )
                        // Assigning the params back is what makes the view apply the changed
                        // margins.
                        tabView.layoutParams = tabLayoutParams
                        tabView.invalidate()
                    }
                }
            }

            13 -> {
                // Reads the current network type at run time and passes it to the bandwidth
                // tracker.
                val networkType = (target as NetworkMonitor).networkType()
                (argument as BandwidthTracker).onNetworkTypeChanged(networkType)
            }
            // Provides a component to a deferred holder exactly once.
            14 -> {
                val userContext = target as DeferredComponent
                val provider = argument as ComponentProvider
                // Any delegate other than NOT_PROVIDED means a provider was already set, so a
                // second call throws before anything changes.
                if (userContext.delegate !== DeferredComponent.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var oldProvider: ReadyHandler
                // The handler swap and the delegate assignment happen together under the holder's
                // monitor, so no other thread sees one without the other.
                synchronized(userContext) {
                    oldProvider = userContext.handler
                    userContext.handler = null
                    userContext.delegate = provider
                }
                // The old handler is told outside the lock, so its onReady code does not run while
                // the monitor is held.
                oldProvider.onReady(provider)
            }
            // Adds a provider to a lazy set under the set's monitor.
            15 -> {
                val provider = target as LazyComponentSet
                val component = argument as ComponentProvider
                synchronized(provider) {
                    // While values is still null, the provider is queued unresolved in providers.
                    if (provider.values == null) {
                        provider.providers.add(component);
                    } else {
                        // Once values exists, the provider is resolved at once with get() and only
                        // its result is stored.
                        provider.values.add(component.get());
                    }
                }
            }
            // Priority and StrictMode policy apply to the thread that runs this, and both are set
            // before the wrapped runnable starts.
            16 -> {
                val factory = target as PriorityThreadFactory
                android.os.Process.setThreadPriority(factory.priority);
                val threadPolicy = factory.threadPolicy
                // Without a policy, the thread's current StrictMode policy stays in place.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (argument as Runnable).run();
            }
            // Runs a callable and passes its outcome to the DelegatingFuture held by the
            // SingleArgTask argument.
            17 -> {
                val top = target as Callable<*>;
                val node = (argument as SingleArgTask).target as DelegatingFuture;
                try {
                    // A normal return sets the result; any Exception goes to setException instead,
                    // so the future is always completed either way.
                    val result = top.call();
                    node.set(result);
                } catch (e3: Exception) {
                    node.setException(e3);
                }
            }
            // Binds an output surface to the GL processor.
            18 -> attachSurface()
            19 -> {
                val processor = target as GlSurfaceProcessor
                // The input count rises before the renderer checks, so it is counted even if a
                // check then throws.
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                // Both checks must pass before the SurfaceTexture is made on the renderer's
                // texture name, since the texture is tied to that renderer.
                renderer.checkInitialized(true)
                renderer.checkGlThread()
                val texture = SurfaceTexture(renderer.textureName)
                val request = argument as SurfaceOrder
                val resolution = request.resolution
                // The buffer matches the requested resolution; a 1920x1080 request gives a
                // 1920x1080 default buffer.
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                // The release listener is given the processor, texture and surface so it can deal
                // with all three when the consumer releases the surface.
                val releaseListener = SurfaceReleaseListener(processor, texture, surface)
                request.provideSurface(surface, processor.executor, releaseListener)
                // Frame callbacks go to the processor and are delivered on the processor's
                // handler.
                texture.setOnFrameAvailableListener(processor, processor.handler)
            }
            20 -> {
                // The consumer is read from the AtomicReference at run time, so whichever consumer
                // is stored when this runs receives the event.
                val output = target as OutputSurface
                ((argument as AtomicReference<*>).get() as ValueConsumer<Any?>).accept(SurfaceOutputEvent(output))
            }
            21 -> {
                val player_listener = target as PlayerCore
                val result = argument as PlaybackInfoChange
                // For example, 3 pending acks minus 2 in this update leaves 1, so the method
                // returns and waits for later updates.
                val pending_ops = player_listener.pendingOperationAcks - result.operationAcks
                player_listener.pendingOperationAcks = pending_ops
                // The discontinuity and the play-when-ready reason are recorded before the early
                // return, so they carry over to the update that finally applies.
                if (result.positionDiscontinuity) {
                    player_listener.pendingDiscontinuityReason = result.discontinuityReason
                    player_listener.pendingDiscontinuity = true
                }
                if (result.hasPlayWhenReadyChangeReason) {
                    player_listener.pendingPlayWhenReadyChangeReason = result.playWhenReadyChangeReason
                }
                // Only apply the update once every pending operation has been acknowledged.
                if (pending_ops != 0) {
                    return
                }
                val newTimeline = result.playbackInfo.timeline
                val prevTimeline = player_listener.playbackInfo.timeline
                if (!prevTimeline.isEmpty() && newTimeline.isEmpty()
                ) { // non-empty timeline -> empty timeline
                    // The masking index and position are reset when the timeline becomes empty.
                    player_listener.maskingWindowIndex = -1
                    player_listener.maskingWindowPositionMs = 0L
                }
                if (!newTimeline.isEmpty()) {
                    val timelines = (newTimeline as PlaylistTimelineData).childTimelines;
                    // Each child timeline belongs to the source holder at the same index, so the
                    // two lists must be the same size.
                    Diagnostics.checkState(timelines.size == player_listener.mediaSourceHolders.size);
                    for (i in timelines.indices) {
                        (player_listener.mediaSourceHolders[i] as SourceHolderSnapshot).timeline = (timelines[i])
                    }
                }
                val isTimelineOrEventTimeChanged = player_listener.pendingDiscontinuity
                // Keeps its initial value when no discontinuity is reported.
                var positionDiscontinuityWithReason = -9223372036854775807L
                var hasDiscontinuity = true
                if (isTimelineOrEventTimeChanged) {
                    val oldPeriodUid = player_listener.playbackInfo.periodId
                    val oldPeriodIndex = player_listener.playbackInfo.positionUs
                    // The same period together with a start position equal to the current position
                    // means nothing moved, so no discontinuity is reported.
                    if (result.playbackInfo.periodId.equals(oldPeriodUid) &&
                        result.playbackInfo.discontinuityStartPositionUs == oldPeriodIndex
                    ) {
                        hasDiscontinuity = false
                    }
                    if (hasDiscontinuity) {
                        // Outside ads, the start position is turned into a window position by
                        // adding the period's offset: a start of 2,000,000 us with a 500,000 us
                        // offset gives 2,500,000 us.
                        if (!newTimeline.isEmpty() && !result.playbackInfo.periodId.isAd()) {
                            val startPositionUs = result.playbackInfo.discontinuityStartPositionUs
                            val discontinuityPeriodUid = result.playbackInfo.periodId.periodUid
                            val period = player_listener.period
                            newTimeline.getPeriodByUid(
                                discontinuityPeriodUid,
                                period
                            )
                            positionDiscontinuityWithReason =
                                startPositionUs + period.positionInWindowUs
                        } else {
                            positionDiscontinuityWithReason = result.playbackInfo.discontinuityStartPositionUs
                        }
                    }
                } else {
                    hasDiscontinuity = false
                }
                // The flag is cleared before the update is applied, so the next update starts with
                // no discontinuity pending.
                player_listener.pendingDiscontinuity = false
                player_listener.updatePlaybackInfo(
                    result.playbackInfo,
                    1,
                    player_listener.pendingPlayWhenReadyChangeReason,
                    hasDiscontinuity,
                    player_listener.pendingDiscontinuityReason,
                    positionDiscontinuityWithReason,
                    -1,
                    false)
            }
            // Delivers a queued player message on the current thread.
            22 -> deliverMessage()
            // Passes the loaded typeface to the callback.
            23 -> (target as FontLoadCallback).onFontRetrieved(argument as Typeface)
            24 -> ((target as SingleArgTask).target as PreviewView).n.onSurfaceRequested(argument as SurfaceOrder)
            25 -> {
                // Clears a surface request and its frame callback.
                val stream_obj = target as SurfaceViewState
                val request = stream_obj.pendingRequest
                // Identity comparison means the stored request is cleared only when it is the
                // exact instance in the argument.
                if (request != null && request === argument as SurfaceOrder?) {
                    stream_obj.pendingRequest = null
                    stream_obj.pendingSurface = null
                }
                // The frame callback is released whether or not the request matched.
                val frameCallback = stream_obj.frameCallback
                if (frameCallback != null) {
                    frameCallback.release()
                    stream_obj.frameCallback = null
                }
            }
            26 -> notifyMetadataChanged()
            27 -> {
                val result = argument as VideoSizeInfo;
                val player_listener = (target as Holder)
                    .value as VideoRenderer
                // The video size is posted to the dispatcher's handler as DispatcherTask kind 2;
                // nothing is posted when the handler is null.
                val handler = player_listener.eventDispatcher;
                val handler_obj = handler.e as Handler?;
                handler_obj?.post(DispatcherTask(handler, result, 2))
            }
            28 -> {
                // Refreshes one date row after a date redirect.
                val fragment = target as OrderOptionsSheetFragment
                val adapter = fragment.optionsAdapter
                // The adapter gets the current selection before the row is redrawn, so the
                // refreshed row shows that selection.
                val selectedOrderOptionList = fragment.selectedOrderOptions()
                val date_tag = ((argument as UiAction) as OnOrderOptionDateRedirect).optionName
                adapter.selectedOptions = selectedOrderOptionList
                val options = adapter.options
                // Find the date option with the given name.
                var match: Any? = null
                // The first option of type "date" whose name equals the redirect's option name
                // wins; with two such options, only the first is refreshed.
                for (item in options) {
                    val candidate = item as ProductOption
                    if (candidate.type == "date" && candidate.name == date_tag) {
                        match = item
                        break
                    }
                }
                val option = match as ProductOption?
                if (option != null) {
                    // Only the matching row is redrawn, and nothing happens when no option
                    // matches.
                    adapter.notifyItemChanged(options.indexOf(option))
                }
            }
            else -> {
                // Lays out a product cell's title and alert text.
                val view = target as ProductCellView2
                val flexbox = view.flexboxLayout
                // The layout is requested before the flex lines are counted, but the line count
                // read next comes from the last completed layout.
                flexbox?.requestLayout()
                val isTwoFlexLines =
                    (view.flexboxLayout?.flexLines?.size == 2)
                val scAlert = argument as String?
                val isScAlertTextEmpty = scAlert.isNullOrEmpty()

                val mainTitle = view.tvMainTitle
                // The title gets one line only when the flexbox has fewer or more than two lines
                // and an alert is present; for example, two flex lines with alert text gives two
                // title lines.
                mainTitle.setMaxLines(if (!isTwoFlexLines && !isScAlertTextEmpty) 1 else 2)
                mainTitle.setEllipsize(TextUtils.TruncateAt.END)

                // The alert is hidden when its text is empty or the flexbox has two lines, yet its
                // text is always set.
                view.scAlert?.let { scView ->
                    scView.visibility =
                        if (isScAlertTextEmpty || isTwoFlexLines) View.GONE else View.VISIBLE
                    scView.text = scAlert
                    if (!isScAlertTextEmpty) {
                        // A non-empty alert gets a top margin of -5 dp converted to pixels, and
                        // the nulls leave the other margins at their defaults.
                        DisplayUtils.setMarginsWithDefaults(
                            scView,
                            null,
                            DisplayUtils.dpToPx(-5f),
                            null,
                            null,
                            13
                        )
                    }
                }
            }
        }
    }

    /**
     * Hooks an output surface into the GL processor and renderer.
     */
    private fun attachSurface() {
        val surface = target as GlSurfaceProcessor
        val packedPositionChecker = argument as OutputSurface

        val cameraId = surface.executor
        val module_map =
            FrameTask(1, surface, packedPositionChecker)
        // The executor and callback are installed, and the pending flag is read, in one locked
        // step, so an event recorded before the callback existed is not lost.
        val requestRender = synchronized(packedPositionChecker.lock) {
            packedPositionChecker.executor = cameraId
            packedPositionChecker.callback = module_map
            packedPositionChecker.hasPendingEvent
        }
        // The pending event is sent after the lock is released.
        if (
            requestRender
        ) {
            packedPositionChecker.sendPendingEvent()
        }
        val frame_harness = packedPositionChecker.surface
        val gl_processor = surface.renderer
        gl_processor.checkInitialized(true)
        gl_processor.checkGlThread()
        val surface_map = gl_processor.outputSurfaceMap
        // The placeholder is added only when the surface has no entry yet, so an existing entry is
        // kept.
        if (!surface_map.containsKey(frame_harness)) {
            surface_map.put(frame_harness, GlRenderer.EMPTY_OUTPUT)
        }
        // The processor maps each output to its surface, and a repeated output replaces its
        // earlier entry.
        surface.outputSurfaces[packedPositionChecker] = frame_harness
    }

    /**
     * Sends an analytics event with ListenerCall(18) for the current media period.
     */
    private fun notifyMetadataChanged() {
        val metadata_processor = target as io.sentry.internal.debugmeta.c_2
        val metadata_list = argument as CounterSet
        synchronized(metadata_list) {
        }
        val metadata_notifier = metadata_processor.f as PlayerHolder
        val sdkLevel = Platform.sdkLevel
        val collector = metadata_notifier.player.analyticsCollector
        // The event time is computed for the period id that is current at the moment this runs.
        collector.sendEvent(
            collector.eventTimeFor(collector.mediaPeriodTracker.currentPeriodId as MediaPeriodKey),
            1013,
            ListenerCall(18)
        )
    }

    /**
     * Runs a queued message's handler and marks it processed.
     */
    private fun deliverMessage() {
        val message = argument as QueuedMessage
        target as PlaybackLoop

        try {
            // A message cancelled before this runs is not delivered; its flag is read under the
            // message's monitor.
            synchronized(message) {
                if (message.isCanceled) return
            }
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                // markProcessed runs in finally, so the message is marked processed even when its
                // handler throws.
                message.markProcessed(true)
            }
        } catch (e: ExoPlaybackException) {
            // An ExoPlaybackException from the handler is logged and then rethrown wrapped in a
            // RuntimeException; other exceptions propagate unchanged.
            Diagnostics.logError(
                "ExoPlayerImplInternal",
                "Unexpected error delivering message on external thread.",
                e
            )
            throw RuntimeException(e)
        }
    }
}

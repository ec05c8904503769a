/*
 * Implements a single one-argument function object whose `kind`, fixed at construction, selects
 * one of many unrelated bodies to run. `captured` and `extra` are bound once, and `p1` is whatever
 * the caller passes on each call. Several branches register something: they add to a list, install
 * a listener or register callbacks, then return a `DisposeAction` whose tag and arguments let it
 * be undone later. Other branches are placement or drawing blocks that take a layout or canvas
 * scope as `p1`. The rest are callbacks for futures, paging load states, touch events, scrolling
 * and navigation.
 */
package app.dispatch

import app.animation.AnimationHost
import app.animation.AnimationSpecs
import app.animation.ChildTransition
import app.animation.DataStoreManager
import app.animation.FallbackFetcher2
import app.animation.HostedAnimation
import app.animation.TransitionAnimationState
import app.animation.TransitionRoot
import app.canvas.CanvasDrawScope
import app.collection.AppPreferences
import app.composable.ComposableBlock
import app.coroutines.DeferredResult
import app.datamap.DataMapBuilder
import app.drawing.DrawHelpers
import app.future.Completer
import app.geometry.PackedOffset
import app.gestures.DeltaAccumulator
import app.gestures.DragRequest
import app.gestures.PendingDrags
import app.gestures.ScrollDispatcher
import app.gestures.WidthAnimationListener
import app.graphics.FillBrush
import app.graphics.FontLoader
import app.graphics.GraphicsLayerNode
import app.graphics.GraphicsPath
import app.graphics.LayerBlockHolder
import app.insets.WindowInsetsHolder
import app.interop.TouchInteropFilter
import app.layout.PlacedItem
import app.layout.SizeMode
import app.lazygrid.GridMeasuredItem
import app.lazylist.ItemAnimation
import app.lazylist.ListMeasureResult
import app.lazylist.MeasuredListItem
import app.navhelper.EntryFactory
import app.observers.ObserverSet
import app.offsets.OffsetPacking
import app.paging.LoadStatesPair
import app.paging.LoadStatesSnapshot
import app.paging.LoadType
import app.paging.StatesTracker
import app.platform.ChoreographerClock
import app.platform.ConfigurationCallbacks
import app.platform.ContentLambda
import app.platform.FrameCallbackWrapper
import app.platform.FrameClock
import app.platform.ViewTreeOwners
import app.platform.WrappedContent
import app.runtime.ReadOnlyState
import app.runtime.StateHolder
import app.touch.TouchDispatchState
import app.transition.AnimatedItem
import app.transition.ContentTransition
import app.transition.ProductGridViewHolder
import app.transition.SizeTransformSpec
import app.ui2.DisposeAction
import app.ui2.EffectTarget
import app.ui2.NoOpDisposable
import app.unit.PackedSize
import app.view.InsetsCompat
import app.view.ViewCompat

import android.content.Context
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.A_2
import androidx.navigation.D_2
import androidx.navigation.H_2
import androidx.navigation.K_2
import androidx.navigation.N_2
import androidx.navigation.O_2
import androidx.navigation.Z_2
import androidx.navigation.u_2

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

/**
 * Shared one-argument function object; [kind] selects which body runs on
 * [captured] and [extra].
 */
class DispatchLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Every branch casts `captured`, `extra` and `p1` to the types that kind expects, so building
     * an instance with a mismatched kind and arguments fails with a ClassCastException on the
     * first call rather than at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 through 28 have explicit branches, and any other value, including negatives,
        // falls through to the grid placement body at the end.
        return when (kind) {
            // Ignores `p1` and passes the bound `extra` to the sink, so the completed value is
            // decided when the function object is built, not when it runs.
            0 -> {
                (captured as CompletionSink).complete(extra)
                Unit
            }
            // Ignores `p1` and returns a fresh `NoOpDisposable` after the call, so disposing the
            // result does nothing.
            1 -> {
                (captured as K_2).F(extra as A_2)
                NoOpDisposable()
            }
            // Builds a disposer only; nothing is registered here, and tag 1 pairs the state holder
            // with the effect target.
            2 -> DisposeAction(1, captured as StateHolder, extra as EffectTarget)
            // Writes both identity maps into the builder under fixed keys, with the current map
            // under "identities" and the previous one under "previousIdentities".
            3 -> {
                val builder = p1 as DataMapBuilder
                builder.put("identities", captured as Map<*, *>)
                builder.put("previousIdentities", extra as Map<*, *>)
                Unit
            }
            // Places the item at offset (0, 0) through the holder's layer block, and kind 5 does
            // the same with a graphics layer node's block.
            4 -> {
                val scope = p1 as SizeMode
                val layerBlock = (extra as LayerBlockHolder).layerBlock
                SizeMode.placeWithLayerDefault(scope, captured as PlacedItem, 0, 0, layerBlock, 4)
                Unit
            }
            5 -> {
                val scope = p1 as SizeMode
                val layerBlock = (extra as GraphicsLayerNode).layerBlock
                SizeMode.placeWithLayerDefault(scope, captured as PlacedItem, 0, 0, layerBlock, 4)
                Unit
            }
            // A null `p1` falls back to the idle snapshot for the source and leaves the mediator
            // null. The source snapshot is then copied with a value picked by the load type's
            // ordinal, and both are handed to the tracker.
            6 -> {
                val states = p1 as LoadStatesPair?
                val current = states?.source ?: LoadStatesSnapshot.idle
                val mediator = states?.mediator
                val loadType = captured as LoadType
                // For example, a load type with ordinal 1 copies the current snapshot with 5, and
                // ordinal 2 copies it with 3. An ordinal beyond 2 throws
                // NoWhenBranchMatchedException.
                val updated = when (loadType.ordinal) {
                    0 -> LoadStatesSnapshot.copyWith(current, 6)
                    1 -> LoadStatesSnapshot.copyWith(current, 5)
                    2 -> LoadStatesSnapshot.copyWith(current, 3)
                    else -> throw NoWhenBranchMatchedException()
                }
                StatesTracker.withStates(extra as StatesTracker, states, updated, mediator)
            }
            // Completion handler for a deferred result, where `p1` is the failure cause or null on
            // success.
            7 -> {
                val e = p1 as Throwable?
                val completer = captured as Completer
                if (e != null) {
                    // On cancellation the completer is marked cancelled first. Its tag, future and
                    // cancellationFuture are cleared only if the delegate's `cancel(true)`
                    // actually succeeds, so a future that had already finished keeps its
                    // references.
                    if (e is CancellationException) {
                        completer.cancelled = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.setException(e)
                    }
                } else {
                    // Reached only when no cause was given, so `getCompleted` is read after the
                    // deferred has finished.
                    completer.set((extra as DeferredResult).getCompleted())
                }
                Unit
            }
            // Places at (0, 0) using the z index read from the item's float state at placement
            // time, so later changes to that state are picked up on the next placement.
            8 -> {
                val zIndex = (extra as AnimatedItem).zIndexState.floatValue()
                SizeMode.place(captured as PlacedItem, 0, 0, zIndex)
                Unit
            }
            // Chooses the animation spec for a size change between the segment's initial and
            // target states. A state with no recorded size counts as 0, so entering from an
            // unmeasured state animates from a packed size of 0.
            9 -> {
                val segment = p1 as FallbackFetcher2
                val sizes = (captured as ProductGridViewHolder).sizeStates
                val initial = sizes.get(segment.initialState()) as StateHolder?
                var targetSize = 0L
                val initialSize = if (initial != null) (initial.value as PackedSize).packedValue else 0L
                val target = sizes.get(segment.targetState()) as StateHolder?
                if (target != null) {
                    targetSize = (target.value as PackedSize).packedValue
                }
                val value = (extra as ContentTransition).sizeTransform.value as SizeTransformSpec?
                if (value != null) {
                    // A user transform that returns null falls through to the default spec, just
                    // as an absent transform does.
                    val spec = value.transform.invoke(PackedSize(initialSize), PackedSize(targetSize)) as DataStoreManager?
                    if (spec != null) {
                        return spec
                    }
                }
                AnimationSpecs.defaultSpec(7, null)
            }
            10 -> {
                val event = p1 as MotionEvent
                val actionMasked = event.actionMasked
                val filter = extra as TouchInteropFilter
                // Action 0 is ACTION_DOWN. Only the down event decides the dispatch state: 2 if
                // the filter's handler returned true, otherwise 3. Later events in the gesture are
                // still forwarded, but the state is left unchanged.
                if (actionMasked == 0) {
                    val next = if (filter.onTouchEvent.invoke(event) as Boolean) 2 else 3
                    (captured as TouchDispatchState).state = next
                } else {
                    filter.onTouchEvent.invoke(event)
                }
                Unit
            }
            // Registers the animation and marks the host running. The returned tag-2 disposer
            // holds both, so removal can target this exact animation.
            11 -> {
                val host = captured as AnimationHost
                val animations = host.animations
                val animation = extra as HostedAnimation
                animations.append(animation)
                host.isRunning.value = true
                DisposeAction(2, host, animation)
            }
            // Kinds 12 and 14 follow the same add-then-return-disposer pattern for child
            // transitions (tag 3) and animation states (tag 5). Kind 13 only creates a tag-4
            // disposer without adding anything.
            12 -> {
                val root = captured as TransitionRoot
                val transitions = root.transitions
                val child = extra as TransitionRoot
                transitions.add(child)
                DisposeAction(3, root, child)
            }
            13 -> DisposeAction(4, captured as TransitionRoot, extra as ChildTransition)
            14 -> {
                val root = captured as TransitionRoot
                val animations = root.animations
                val animation = extra as TransitionAnimationState
                animations.add(animation)
                DisposeAction(5, root, animation)
            }
            // Draws the node's own content first and the filled path afterwards, so the path
            // appears on top. Kind 16 does the same with a path passed in directly.
            15 -> {
                val scope = p1 as CanvasDrawScope
                scope.drawContent()
                DrawHelpers.drawPathDefault(scope, (captured as FontLoader).path, extra as FillBrush, 0.0f, null, 60)
                Unit
            }
            16 -> {
                val scope = p1 as CanvasDrawScope
                scope.drawContent()
                DrawHelpers.drawPathDefault(scope, captured as GraphicsPath, extra as FillBrush, 0.0f, null, 60)
                Unit
            }
            // Removes exactly the bound drag request from the pending set, whatever `p1` is.
            17 -> {
                (captured as PendingDrags).requests.removeRequest(extra as DragRequest)
                Unit
            }
            // When the dispatcher is reversed, both the incoming delta and the consumed result are
            // negated, so the caller sees consumption in its own sign. For example, a delta of (0,
            // 10) is sent as (0, -10); if (0, -4) is consumed, (0, 4) is returned.
            18 -> {
                val delta = (p1 as PackedOffset).packedValue
                val dispatcher = captured as ScrollDispatcher
                val adjusted = if (dispatcher.reverseDirection) PackedOffset.times(-1.0f, delta) else delta
                val consumed = dispatcher.dispatchScroll(extra as WidthAnimationListener, adjusted, 2)
                val result = if (dispatcher.reverseDirection) PackedOffset.times(-1.0f, consumed) else consumed
                PackedOffset(result)
            }
            // The pending delta is read and reset to zero before the callback runs. Any delta that
            // arrives during the callback therefore starts a fresh accumulation and is not
            // delivered twice.
            19 -> {
                val accumulator = captured as DeltaAccumulator
                val delta = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                (extra as (Float) -> Any?).invoke(delta)
                Unit
            }
            // Runs the builder block on a fresh object whose two fields start at -1, then copies
            // both results into `builder.a`'s `e` and `f`. The walk below runs only when the
            // captured destination is an `H_2`.
            20 -> {
                val builder = p1 as O_2
                val animBuilder = androidx.navigation.b_2.n
                val anim = androidx.navigation.d_2()
                anim.a = -1
                anim.b = -1
                animBuilder.invoke(anim)
                val enter = anim.a
                val options = builder.a
                options.e = enter
                options.f = anim.b
                val destination = captured as androidx.navigation.F_2
                if (destination is H_2) {
                    val iterator = D_2.b(destination).iterator()
                    // The walk stops as soon as an element equals the controller's `h()?.e`. Only
                    // running off the end without a match writes the start id into `builder.d` and
                    // copies both popUpTo fields into `f` and `g`.
                    while (true) {
                        val controller = extra as u_2
                        if (!iterator.hasNext()) {
                            val startId = com.bumptech.glide.b_2.i(controller.j()).k
                            val popUpToBuilder = androidx.navigation.b_2.o
                            builder.d = startId
                            builder.f = false
                            val popUpTo = androidx.navigation.b0_2()
                            popUpToBuilder.invoke(popUpTo)
                            builder.f = popUpTo.a
                            builder.g = popUpTo.b
                            break
                        }
                        val next = iterator.next() as androidx.navigation.F_2
                        val current = controller.h()
                        if (next == current?.e) {
                            break
                        }
                    }
                }
                Unit
            }
            // Returns null when the entry has no destination or when `navigator.c` returns null.
            // It returns the same entry when `c` gives back the same destination. Otherwise it
            // builds a new entry for the returned destination, with arguments passed through
            // `target.d`.
            21 -> {
                val entry = p1 as androidx.navigation.l_2
                val destination = entry.e
                var result: Any? = null
                if (destination != null) {
                    val args = entry.a()
                    val navOptions = extra as N_2
                    val navigator = captured as Z_2
                    val target = navigator.c(destination, args, navOptions)
                    if (target != null) {
                        if (target == destination) {
                            result = entry
                        } else {
                            val state = navigator.b()
                            val newArgs = target.d(entry.a())
                            val controller = state.h
                            result = EntryFactory.create(controller.a, target, newArgs, controller.k(), controller.p)
                        }
                    }
                }
                result
            }
            // Reference-counts insets access per holder. Only the first access (count 0) installs
            // the listener, requests insets if the view is already attached, and hooks
            // attach-state and animation callbacks. Every call increments the count and returns a
            // tag-6 disposer for this holder and view.
            22 -> {
                val holder = captured as WindowInsetsHolder
                val accessCount = holder.accessCount
                val view = extra as View
                if (accessCount == 0) {
                    val listener = holder.insetsListener
                    InsetsCompat.setInsetsListener(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewCompat.setInsetsAnimationCallback(view, listener)
                }
                holder.accessCount++
                DisposeAction(6, holder, view)
            }
            // Callbacks are registered on the application context rather than the given one, while
            // the tag-7 disposer receives the original context.
            23 -> {
                val context = captured as Context
                val applicationContext = context.applicationContext
                val callbacks = extra as ConfigurationCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                DisposeAction(7, context, callbacks)
            }
            // Removal happens under the clock's lock so it cannot interleave with other code
            // holding the same lock while it works on the pending list. Kind 25 instead removes
            // the wrapper from the choreographer itself.
            24 -> {
                val clock = captured as FrameClock
                val callback = extra as FrameCallbackWrapper
                synchronized(clock.lock) {
                    clock.pendingCallbacks.remove(callback)
                }
                Unit
            }
            25 -> {
                (captured as ChoreographerClock).choreographer.removeFrameCallback(extra as FrameCallbackWrapper)
                Unit
            }
            // Does nothing once the wrapper is disposed. The content is always remembered first.
            // On the first call the lifecycle is stored and passed to `a`. On later calls the
            // content is set only when the lifecycle's `b()` reports `a(CREATED)` as true.
            26 -> {
                val owners = p1 as ViewTreeOwners
                val wrapped = captured as WrappedContent
                if (!wrapped.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    val content = extra as ComposableBlock
                    wrapped.lastContent = content
                    if (wrapped.addedToLifecycle == null) {
                        wrapped.addedToLifecycle = lifecycle
                        lifecycle.a(wrapped)
                    } else if (lifecycle.b().a(androidx.lifecycle.q_2.CREATED)) {
                        val block = ContentLambda(wrapped, content, 1)
                        wrapped.original.setContent(ComposableBlock(block, true, -2000640158))
                    }
                }
                Unit
            }
            27 -> {
                val observers = captured as ObserverSet
                val items = observers.items
                val item = extra
                // The item is added right away, and the returned disposer is tied to the same
                // set and item.
                items.add(item)
                DisposeAction(8, observers, item)
            }
            // Places every measured list item's placeables, failing fast if an item still has the
            // -1 main-axis size. The high 32 bits of a packed offset hold x and the low 32 bits
            // hold y. For example, an item at (0, 120) with a layout offset of (0, 8) is placed at
            // (0, 128).
            28 -> {
                val scope = p1 as SizeMode
                val items = captured as ArrayList<*>
                val size = items.size
                val measureResult = extra as ListMeasureResult
                var index = 0
                while (index < size) {
                    val item = items[index] as MeasuredListItem
                    if (item.mainAxisLayoutSize == -1) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeables = item.placeables
                    val count = placeables.size
                    for (i in 0 until count) {
                        val placeable = placeables[i] as PlacedItem
                        val offset = item.offset
                        val key = item.key
                        val keyIndexMap: AppPreferences = item.animator.keyIndexMap
                        if (keyIndexMap.size != 0) {
                            val animation = keyIndexMap.get(key) as ItemAnimation?
                        }
                        val layoutOffset = measureResult.layoutOffset
                        SizeMode.placeRelativeDefault(
                            scope, placeable,
                            OffsetPacking.pack(
                                (offset shr 32).toInt() + (layoutOffset shr 32).toInt(),
                                (offset and 0xffffffffL).toInt() + (layoutOffset and 0xffffffffL).toInt()
                            ), null, 6
                        )
                    }
                    index++
                }
                // The trigger's value is read and the result discarded; nothing from it is used in
                // placement.
                measureResult.listState.remeasureTrigger.value
                Unit
            }
            else -> {
                // Grid placement uses Int.MIN_VALUE as the not-yet-positioned marker. Offsets are
                // stored flat in pairs, so placeable `i` reads x from index 2i and y from index
                // 2i+1.
                val scope = p1 as SizeMode
                val items = captured as ArrayList<*>
                val size = items.size
                for (index in 0 until size) {
                    val item = items[index] as GridMeasuredItem
                    if (item.mainAxisLayoutSize == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeables = item.placeables
                    val count = placeables.size
                    for (i in 0 until count) {
                        val placeable = placeables[i] as PlacedItem
                        val offsetIndex = i * 2
                        val offsets = item.placeableOffsets
                        var position = OffsetPacking.pack(offsets[offsetIndex], offsets[offsetIndex + 1])
                        val reverseLayout = item.reverseLayout
                        val isVertical = item.isVertical
                        // For example, in a vertical grid with a main-axis size of 500, a
                        // 50-pixel-tall placeable at y 100 is moved to y 350. A horizontal grid
                        // mirrors x using the width instead.
                        if (reverseLayout) {
                            // Mirror the position along the main axis.
                            val x = if (isVertical) {
                                (position shr 32).toInt()
                            } else {
                                item.mainAxisLayoutSize - (position shr 32).toInt() - (if (isVertical) placeable.height else placeable.width)
                            }
                            position = OffsetPacking.pack(
                                x,
                                if (isVertical) item.mainAxisLayoutSize - (position and 0xffffffffL).toInt() - (if (isVertical) placeable.height else placeable.width)
                                else (position and 0xffffffffL).toInt()
                            )
                        }
                        // The visual offset is added after mirroring, so it shifts the final
                        // position in screen direction rather than being mirrored itself.
                        val visualOffset = item.visualOffset
                        val target = OffsetPacking.pack(
                            (position shr 32).toInt() + (visualOffset shr 32).toInt(),
                            (position and 0xffffffffL).toInt() + (visualOffset and 0xffffffffL).toInt()
                        )
                        // Vertical grids use `placeDefault` and horizontal grids use
                        // `placeRelativeDefault`, and both pass the same computed target.
                        if (isVertical) {
                            SizeMode.placeDefault(scope, placeable, target, null, 6)
                        } else {
                            SizeMode.placeRelativeDefault(scope, placeable, target, null, 6)
                        }
                    }
                }
                (extra as ReadOnlyState).value
                // The `extra` state's value is read just before returning, and the result is not
                // used.
                Unit
            }
        }
    }
}

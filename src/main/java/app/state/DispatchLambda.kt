/*
 * Backs one two-argument function object with twenty behaviours, chosen by an integer kind fixed
 * at construction, and applies it to a single captured target. The behaviours fall into a few
 * groups: saver callbacks that check or convert values before saving; snapshot-change callbacks
 * that queue changed sets for an observer, a recompose loop or a channel; modifier folding and
 * alignment helpers that return packed offsets; and composable-content bodies that pass composer
 * flags to a view or screen. Each branch casts the target and both arguments to the types its kind
 * expects.
 */
package app.state

import androidx.compose.ui.platform.ComposeView

import animation.ExitSpecImpl
import animation.VisibilityPhase

import callbacks.CallbackLambda

import channels.ChangeChannel

import collection.IdentitySet

import composition.ModifierMaterializer

import coords.PackedPoint

import editing.EditorState

import geometry.Direction
import geometry.PackedOffset
import geometry.PackedSize

import kotlin.jvm.internal.Lambda

import layouts.ComposableSlot

import material.MessageDataImpl
import material.TextUi

import models.ScreenModel

import modifier.Aligner
import modifier.BaseModifier
import modifier.ComposedUiModifier
import modifier.UiModifier
import modifier.UiModifierElement
import modifier.VerticalAligner

import overlay.OverlayView

import paging.AccessHint
import paging.HintHolder
import paging.HintRules
import paging.LoadDirection

import panel.PanelView

import runtime.LoopState
import runtime.MutationPolicy
import runtime.RecomposeLoop
import runtime.RuntimeErrors
import runtime.RuntimeFunctions
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.WritableState

import savers.SaverImpl

import screens.ScreenUi

import sheet.SheetView

import snapshots.PolicyState
import snapshots.StateChangeObserver
import snapshots.TrackedStateObject

import textfield.DragTracker
import textfield.EditorUi

import util.OffsetPacking

import window.WindowContentView
import window.WindowOverlayView

class DispatchLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch of invoke, so it must match the runtime type stored in target; any value
     * other than 0 to 19 runs the final window-overlay branch.
     */
    @JvmField
    val kind: Int

    /**
     * Object the chosen branch casts and works on, such as a saver function, observer, composer,
     * aligner or view.
     */
    @JvmField
    val target: Any?

    constructor(flags: Int, kind: Int, target: Any?) : super(2) {
        // The flags argument is not stored; only kind and target affect behaviour.
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * Wrapping a bare two-argument function always selects kind 0, the list-saver branch.
     */
    constructor(function: Function2<*, *, *>) : super(2) {
        this.kind = 0
        this.target = function
    }

    /**
     * A target or argument of the wrong type for the current kind fails at its cast with a
     * ClassCastException before any work is done.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as SaverScope
                // The wrapped function turns the value into a list, and every non-null entry must
                // pass the registry check when the scope has a registry. An empty list saves as
                // null, and a non-empty one is copied into a new ArrayList.
                val list = (target as Function2<SaverScope, Any?, List<Any?>>).invoke(scope, p2)
                for (s in list) {
                    if (s != null) {
                        val scopeImpl = scope as SaveScopeImpl
                        val registry = scopeImpl.registry
                        if (registry != null && !registry.canBeSaved(s)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                return if (list.isEmpty()) null else ArrayList(list)
            }

            1 -> {
                val scope = p1 as SaverScope
                val state = p2 as WritableState<*>
                // Only policy-backed states can be saved, because the restored state is rebuilt
                // with the same mutation policy.
                if (state !is PolicyState<*>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                // The inner value is saved with the target saver. A null result gives null, and
                // anything else is wrapped in a new state using the original state's policy.
                val value = ((target as SaverImpl).save as Function2<SaverScope, Any?, Any?>).invoke(scope, state.value)
                return value?.let { saved ->
                    val policy = state.policy as MutationPolicy<Any?>
                    RuntimeFunctions.stateOf(saved, policy)
                }
            }

            2 -> {
                val set = p1 as Set<*>
                val observer = target as StateChangeObserver
                while (true) {
                    // Lock-free append to the observer's pending changes. Null becomes the set
                    // itself, a single set becomes a two-element list, and an existing list gets
                    // the set added at its end. Any other stored value is passed to
                    // RuntimeErrors.fail.
                    val atomicReference = observer.pendingChanges
                    val current = atomicReference.get()
                    val updated: Any = if (current == null) set else {
                        if (current is Set<*>) {
                            listOf(current, set)
                        } else {
                            if (current !is List<*>) {
                                RuntimeErrors.fail("Unexpected notification")
                            }
                            (current as Collection<Any?>) + listOf(set)
                        }
                    }
                    // A failed compare-and-set leaves this inner loop once the reference no longer
                    // holds current, and the outer loop then rebuilds the update from the new
                    // value. The callback is scheduled on the observer's executor only after a
                    // successful swap and only when drainChanges returns true.
                    do {
                        if (atomicReference.compareAndSet(current, updated)) {
                            if (StateChangeObserver.drainChanges(observer)) {
                                observer.onChangedExecutor.invoke(CallbackLambda(observer, 10))
                            }
                            return Unit
                        }
                    } while (atomicReference.get() === current)
                }
            }

            3 -> {
                // Fold step over modifier elements. Composed elements are first expanded by
                // calling their factory with the base modifier, the target composer and 0, then
                // materialized, and the result is chained onto the accumulator with then.
                val acc = p1 as UiModifier
                var element: UiModifier = p2 as UiModifierElement
                if (element is ComposedUiModifier) {
                    val factory = element.factory as Function3<UiModifier, UiComposer, Int, UiModifier>
                    val composer = target as UiComposer
                    element = ModifierMaterializer.materialize(factory.invoke(BaseModifier.instance, composer, 0), composer)
                }
                return acc.then(element)
            }

            4 -> {
                val composer = p1 as UiComposer
                // Screen body that passes the adjusted flags from adjustChangedFlags(1) to
                // ScreenUi.Screen with the captured model.
                val flags = RuntimeFunctions.adjustChangedFlags(1)
                ScreenUi.Screen(target as ScreenModel, composer, flags)
                return Unit
            }

            5 -> {
                val prependHint = p1 as HintHolder
                val appendHint = p2 as HintHolder
                val hint = target as AccessHint
                // The same hint is checked separately for the prepend and append holders, so one
                // call can update neither, one or both. Each updated holder stores the hint and
                // emits it on its own flow.
                if (HintRules.shouldReplace(hint, prependHint.value, LoadDirection.PREPEND)) {
                    prependHint.value = hint
                    prependHint.flow.tryEmit(hint)
                }
                if (HintRules.shouldReplace(hint, appendHint.value, LoadDirection.APPEND)) {
                    appendHint.value = hint
                    appendHint.flow.tryEmit(hint)
                }
                return Unit
            }

            6 -> {
                val exitLambda = p1 as VisibilityPhase
                val newEnterLambda = p2 as VisibilityPhase
                // True only when both phases are PostExit and the exit settings do not ask to stay
                // visible. For example, PostExit with PostExit and keepVisible false gives true,
                // but any other phase gives false.
                return exitLambda == VisibilityPhase.PostExit && newEnterLambda == VisibilityPhase.PostExit
                        && !(target as ExitSpecImpl).settings.keepVisible
            }

            7 -> {
                val composer = p1 as UiComposer
                // Composable body for the captured slot, using flags from adjustChangedFlags(9),
                // as the other view-content branches do.
                val flags = RuntimeFunctions.adjustChangedFlags(9)
                (target as ComposableSlot).Render(composer, flags)
                return Unit
            }

            8 -> {
                // The low 32 bits of the packed size are the space passed to the vertical aligner,
                // together with a content size of 0.
                val size = (p1 as PackedSize).packedValue
                // Vertical alignment only: x stays 0, y is aligned within the height
                val offset = OffsetPacking.pack(0, (target as VerticalAligner).align(0, (size and 0xffffffffL).toInt()))
                return PackedOffset(offset)
            }

            9 -> {
                val size = (p1 as PackedSize).packedValue
                val direction = p2 as Direction
                // Aligns a zero-sized item inside the whole packed size for the given layout
                // direction, and wraps the packed result as an offset.
                val offset = (target as Aligner).align(0L, size, direction)
                return PackedOffset(offset)
            }

            10 -> {
                val composer = p1 as UiComposer
                // The group is skipped only when the changed value masked with 0xb is exactly 2
                // and the composer reports that it is skipping. For example, 2 masked gives 2, so
                // it may skip, while 3 gives 3 and always renders.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    (target as OverlayView).Content(composer, 8)
                }
                return Unit
            }

            11 -> {
                val composer = p1 as UiComposer
                val flags = RuntimeFunctions.adjustChangedFlags(9)
                (target as ComposeView).Content(composer, flags)
                return Unit
            }

            12 -> {
                val composer = p1 as UiComposer
                val flags = RuntimeFunctions.adjustChangedFlags(9)
                // Hands the captured editor state to EditorUi.Editor.
                EditorUi.Editor(target as EditorState, composer, flags)
                return Unit
            }

            13 -> {
                // Only the second argument is used, and its packed point value is forwarded to the
                // drag tracker.
                val offset = (p2 as PackedPoint).value
                (target as DragTracker).onDrag(offset)
                return Unit
            }

            14 -> {
                val composer = p1 as UiComposer
                // Uses the same skip test as kind 10. Otherwise it renders the message text, and
                // every other label parameter is passed as null, zero or false together with the
                // fixed trailing arguments.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipGroup()
                } else {
                    TextUi.Label(
                        (target as MessageDataImpl).message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }

            15 -> {
                val composer = p1 as UiComposer
                // Renders the panel target's content.
                val flags = RuntimeFunctions.adjustChangedFlags(9)
                (target as PanelView).Content(composer, flags)
                return Unit
            }

            16 -> {
                val composer = p1 as UiComposer
                // Renders the sheet target's content.
                val flags = RuntimeFunctions.adjustChangedFlags(9)
                (target as SheetView).Content(composer, flags)
                return Unit
            }

            17 -> {
                val set = p1 as Set<*>
                val loop = target as RecomposeLoop
                // Invalidations are recorded under the loop's state lock, and only while runState
                // is at least Idle. Below Idle the set is ignored and no continuation is taken.
                val continuation = synchronized(loop.stateLock) {
                    if (loop.runState.value >= LoopState.Idle) {
                        // An IdentitySet is read through its backing values array up to its size.
                        // Any other set is iterated normally, and both paths use the same filter.
                        if (set is IdentitySet<*>) {
                            val values = set.values
                            val size = set.size
                            for (index in 0 until size) {
                                val changed = values[index]
                                // Objects that are not tracked state are always queued, while
                                // tracked state objects are queued only when isReadIn(1) is true.
                                if (changed !is TrackedStateObject || changed.isReadIn(1)) {
                                    loop.pendingInvalidations.add(changed)
                                }
                            }
                        } else {
                            for (changed in set) {
                                if (changed is TrackedStateObject && !changed.isReadIn(1)) {
                                    continue
                                }
                                loop.pendingInvalidations.add(changed)
                            }
                        }
                        // The continuation is taken inside the lock but resumed after the lock is
                        // released, so resuming never runs while stateLock is held.
                        loop.nextWorkContinuation()
                    } else {
                        null
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }

            18 -> {
                // At most one send per call: the whole set is sent at the first element that is
                // untracked or passes isReadIn(4). A set where every element is tracked and fails
                // that test sends nothing.
                val set = p1 as Set<*>
                for (stateObject in set) {
                    if (stateObject is TrackedStateObject && !stateObject.isReadIn(4)) {
                        continue
                    }
                    (target as ChangeChannel).trySend(set)
                    break
                }
                return Unit
            }

            19 -> {
                val composer = p1 as UiComposer
                // Renders the window content target.
                val flags = RuntimeFunctions.adjustChangedFlags(9)
                (target as WindowContentView).Content(composer, flags)
                return Unit
            }

            else -> {
                // Default branch, reached by kind 20 and by any other kind outside 0 to 19.
                val composer = p1 as UiComposer
                val flags = RuntimeFunctions.adjustChangedFlags(9)
                (target as WindowOverlayView).Content(composer, flags)
                return Unit
            }
        }
    }
}

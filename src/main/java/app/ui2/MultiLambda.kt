/*
 * Holds one two-argument function object whose integer kind picks which of many small composable,
 * layout or callback bodies runs when it is invoked. The constructors only choose the kind and
 * store two captured values; invoke then casts those values and its two call arguments to the
 * types that branch expects. Most branches take a composer and an int flag word, and either emit
 * content or skip to the end of the current group. Kinds 8 and 12 compute layout values instead,
 * kind 4 routes a paging hint, and kind 5 starts a scroll animation. Kind 8 builds a kind-7
 * instance to use as its subcomposed content.
 */
package app.ui2

import android.os.Build
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.lifecycle.p_2
import androidx.navigation.NavBackStackEntry
import animation.AnimatedScope
import bundles.BundleUtils
import containers.Containers
import coroutines.CoroutineLauncher
import foundation.Arrangements
import foundation.BoxLayout
import foundation.FoundationLambda
import foundation.PaddingValues
import foundation.RowColumnLayout
import foundation.RowScope
import foundation.SpacedArrangement
import foundation.TextFieldState
import foundation.WindowInsetsSet
import handlers.HandlerLambda
import hashing.HashCombiner
import kotlin.jvm.internal.Lambda
import labels.LabelLambda
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.ActiveHolder
import layout.LayoutModifierChain
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import layouthelpers.LayoutHelpers
import lazylayout.ItemContentFactory
import lazylayout.LazyMeasureScope
import lazylayout.ToggleHolder
import lifecycleobserver.LifecycleHelpers
import material.CardDefaults
import material.ColorScheme
import material.ItemHolder
import material.MaterialLambda
import material.ScaffoldSlots
import material.SnackbarSlot
import modifiers.ModifierFactories
import node.UiNodeSetters
import observer.ObserverSource
import owners.OwnersProvider
import paging.LoadType
import paging.PagingHint
import paging.PagingHintPair
import popup.PopupLambdas
import popup.PopupLayout
import popup.PopupMeasurePolicy
import popup.PopupPositionLambda
import progress.IndicatorState
import progress.ProgressIndicator
import resources.StringResources
import runtime.ComposeRuntime
import runtime.ComposerApi
import runtime.ComposerCore
import runtime.ComposerDefaults
import runtime.ContentWrapper
import runtime.ReadOnlyState
import saveable.StateHolder
import saveablestate.SaveableHelpers
import scope.CoroutineScopeWrapper
import app.compose.ScrollState
import app.compose.SlideAnimation
import semantics.Semantics
import snapshots.StateList
import staggered.AlignmentHelper
import staggered.StaggeredGridPlacement
import tokens.FocusMode
import tokens.SizeTokens
import tokens.Sizes
import ui.Alignments
import ui.EmptyModifier
import ui.UiModifier
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import visibility.VisibleListHelpers
import window.WindowLambdas
import window.WindowMeasurePolicy
import window.WindowPopup

/**
 * Shared body of several composable and layout lambdas; [kind] selects the one that runs.
 */
class MultiLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val arg: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Selects kind 3 and stores the scope as owner and the back-stack entry as arg, so invoke
     * finds the scope in self and the entry in its local owner.
     */
    constructor(
        self: NavBackStackEntry,
        owner: AnimatedScope,
    ) : this(3, owner, self)

    /**
     * Selects kind 12 and stores the padding as owner and the arrangement as arg, which kind 12
     * reads back as self and owner.
     */
    constructor(
        self: PaddingValues,
        alignmentHelper: AlignmentHelper,
        owner: SpacedArrangement,
    ) : this(12, self, owner)

    /**
     * Takes owner and arg first and the kind last, then forwards them to the primary constructor
     * in its own order.
     */
    constructor(
        owner: Any?,
        arg: Any?,
        flags: Int,
        kind: Int,
    ) : this(kind, owner, arg)

    /**
     * Both arguments are untyped and each branch casts them itself. A caller that passes the wrong
     * types for the stored kind gets a ClassCastException at the first cast, not a compile error.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Both values are read before the branch is chosen, so every call pays for them. Only the
        // layout branches (kinds 18 to 22 and the fallback) use them, topStart only as a box
        // alignment.
        val topStart = Alignments.topStart
        val emptyModifier = EmptyModifier.instance
        // The names swap roles here: the local self holds the owner field and the local owner
        // holds the arg field. Every branch below uses these locals, so the constructor argument
        // order decides what each branch sees.
        val self = owner
        val owner = arg
        // Each branch returns a value: Unit for the composable bodies, a Boolean for kind 5, and a
        // measure result or grid placement for the layout kinds.
        return when (kind) {
            0 -> {
                val composer = p1 as ComposerApi
                val kind = (p2 as Number).toInt()
                // The local kind shadows the field and holds the flag word from p2. Content runs
                // unless the masked bits equal 2 and the composer also reports that it is
                // skipping. Only when both hold does it jump past the group. The same test guards
                // most composable branches below.
                if ((kind and 11) != 2 || !(composer as ComposerCore).isSkipping()) {
                    (self as DialogDestination).content.invoke(owner as NavBackStackEntry, composer, 8)
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned whether the content ran or was skipped.
                Unit
            }

            1 -> {
                // The flag word in p2 is converted but not used. The flags passed to populate come
                // from a fixed constant instead, so this branch never skips.
                val composer = p1 as ComposerApi
                (p2 as Number).toInt()
                VisibleListHelpers.populate(
                    self as StateList,
                    owner as Collection<*>,
                    composer,
                    ComposeRuntime.updateChangedFlags(65),
                )
                // Unit is returned because populate is called only for what it emits.
                Unit
            }

            2 -> {
                val composer = p1 as ComposerApi
                val kind = (p2 as Number).toInt()
                if ((kind and 11) != 2 || !(composer as ComposerCore).isSkipping()) {
                    // The entry must have a StateHolder as owner and a ComposableLambda as arg, or
                    // the casts fail before provide runs.
                    OwnersProvider.provide(self as StateHolder, owner as ComposableLambda, composer, 56)
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after provide or after the skip.
                Unit
            }

            3 -> {
                val composer = p1 as ComposerApi
                val kind = (p2 as Number).toInt()
                if ((kind and 11) != 2 || !(composer as ComposerCore).isSkipping()) {
                    val entry = owner as NavBackStackEntry
                    // The entry's destination must be a ComposableDestination. Any other
                    // destination type fails this cast when the branch runs.
                    val destination = entry.destination as ComposableDestination
                    // The animated scope stored by the first secondary constructor is passed
                    // first, then the entry whose destination supplied the content.
                    destination.content.invoke(self as AnimatedScope, entry, composer, 72)
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after the destination content or the skip.
                Unit
            }

            4 -> {
                // Here p1 and p2 are the two hint holders and the branch only writes to them.
                // PREPEND updates the first holder; every other load type updates the second.
                val prependHint = p1 as PagingHintPair
                val appendHint = p2 as PagingHintPair
                val loadType = self as LoadType
                // A null hint is still stored, which clears the holder's value, but nothing is
                // emitted for it.
                val hint = owner as PagingHint?
                if (loadType == LoadType.PREPEND) {
                    prependHint.value = hint
                    if (hint != null) {
                        // Only a non-null hint reaches the holder's flow, so collectors of that
                        // flow never see a clearing.
                        prependHint.flow.tryEmit(hint)
                    }
                } else {
                    appendHint.value = hint
                    if (hint != null) {
                        appendHint.flow.tryEmit(hint)
                    }
                }
                // Unit is returned after the chosen holder is updated.
                Unit
            }

            5 -> {
                // The local function only turns the two Number arguments into floats for
                // readability. It shadows the outer invoke but is reached only from this branch.
                fun invoke(
                    deltaX: Float,
                    deltaY: Float,
                ): Boolean {
                    val coroutineScope = self as CoroutineScopeWrapper
                    // The vertical delta goes into the animation before the horizontal one, the
                    // reverse of the parameter order.
                    val slideAnimation =
                        SlideAnimation(
                            owner as ScrollState,
                            deltaY,
                            deltaX,
                            null,
                        )
                    // The animation is launched in the stored scope and this call does not wait
                    // for it. So the result below does not depend on how the animation ends.
                    CoroutineLauncher.launch(coroutineScope, null, null, slideAnimation, 3)
                    // True is returned on every call, even before the launched animation has run.
                    return true
                }
                // Both arguments must be Numbers; each is narrowed to Float before the local
                // function runs.
                invoke((p1 as Number).toFloat(), (p2 as Number).toFloat())
            }

            6 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 11) != 2 || !(composer as ComposerCore).isSkipping()) {
                    // The active flag is read from the holder on every pass that is not skipped,
                    // and it keys the reusable group below.
                    val flag = (self as ActiveHolder).active.getValue() as Boolean
                    val core = composer as ComposerCore
                    // The flag is the group key, so switching between active and inactive compares
                    // its contents under a different key.
                    core.startReusableGroup(flag)
                    // The changed result is taken before branching because the inactive path
                    // passes it to deactivateToEndGroup.
                    val flagChanged = core.changedFlag(flag)
                    // Active: the stored two-argument content is composed with flags 0. Inactive:
                    // the group's existing content is deactivated rather than composed.
                    if (flag) {
                        (owner as Function2<Any?, Any?, Any?>).invoke(core, 0)
                    } else {
                        core.deactivateToEndGroup(flagChanged)
                    }
                    // The group must be closed on both paths. Moving this call inside either
                    // branch would leave the group opened above unclosed on the other path.
                    core.endReusableGroup()
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after the group is closed or skipped.
                Unit
            }

            7 -> {
                val composer = p1 as ComposerApi
                val kind = (p2 as Number).toInt()
                // This body is created by kind 8 as subcomposed content, with the box scope as
                // arg.
                if ((kind and 11) != 2 || !(composer as ComposerCore).isSkipping()) {
                    (self as ComposableLambda).invoke(owner as b_2, composer, 0)
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after the content runs or is skipped.
                Unit
            }

            8 -> {
                val scope = p1 as MeasureScope
                // The raw constraint value is unwrapped once and reused for both the scope object
                // and the final measure call.
                val constraints = (p2 as Constraints).value
                // A fresh scope object is built from the measure scope and constraints on each
                // measure pass.
                val boxScope = b_2(scope, constraints)
                // The kind-7 instance captures this pass's scope object, so the subcomposed
                // content always sees the current constraints.
                val content = MultiLambda(7, owner as ComposableLambda, boxScope)
                // Subcomposition uses Unit as its slot key, so every pass reuses the same slot and
                // its measurables replace the previous ones.
                val measurables =
                    scope.subcompose(
                        Unit,
                        ComposableLambda(content, true, -1945019079),
                    )
                (self as MeasurePolicy).measure(scope, measurables, constraints)
            }

            9 -> {
                // The flag word in p2 is converted but not used. ProgressIndicator.show always
                // gets the fixed flags from updateChangedFlags(9).
                val composer = p1 as ComposerApi
                (p2 as Number).toInt()
                ProgressIndicator.show(
                    self as IndicatorState,
                    owner as ComposableLambda,
                    composer,
                    ComposeRuntime.updateChangedFlags(9),
                )
                // Unit is returned after the indicator call.
                Unit
            }

            10 -> {
                val scope = p1 as MeasureScope
                // The lazy scope wraps the item content factory and the incoming measure scope,
                // and is created fresh on each measure pass.
                val lazyScope = LazyMeasureScope(self as ItemContentFactory, scope)
                // The constraint value is unwrapped from p2 and re-wrapped in a new Constraints
                // object before being passed on.
                val constraints = (p2 as Constraints).value.let { constraints ->
                    Constraints(constraints)
                }
                ((owner as Function2<Any?, Any?, Any?>).invoke(lazyScope, constraints) as Any?) as MeasureResult
            }

            11 -> {
                val composer = p1 as ComposerApi
                // The flag word from p2 decides between composing and skipping, using the same
                // masked test as kind 0.
                val kind = (p2 as Number).toInt()
                if ((kind and 11) != 2 || !(composer as ComposerCore).isSkipping()) {
                    // The state holder is remembered through the composer, so recompositions get
                    // the same instance back rather than a new one.
                    val stateHolder = SaveableHelpers.rememberStateHolder(composer)
                    val toggleHolder = self as ToggleHolder
                    // The holder is stored before the content runs, so content that reads
                    // wrappedHolder during this pass sees the current instance.
                    toggleHolder.wrappedHolder.setValue(stateHolder)
                    (owner as ComposableLambda).invoke(toggleHolder, composer, 8)
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after the content or the skip.
                Unit
            }

            12 -> {
                val density = p1 as Density
                val constraints = (p2 as Constraints).value
                // An unbounded maximum width is rejected, because the column widths below are
                // derived from that maximum.
                if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalStaggeredGrid\'s width should be bound by parent.")
                }
                // The direction is fixed to left-to-right here, not taken from the caller, for
                // both the padding lookup and the arrangement.
                val layoutDirection = LayoutDirection.Ltr
                val padding = self as PaddingValues
                val startPadding = c_2.c(padding, layoutDirection)
                // The sum of two values taken from the padding is converted to whole pixels once
                // and taken off the maximum width.
                val horizontalPadding = c_2.b(padding, layoutDirection) + startPadding
                val availableWidth = Constraints.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val arrangement = owner as SpacedArrangement
                // Two spacings are subtracted because three columns have two gaps. Example:
                // maxWidth 1000 and padding rounding to 32 give 968; spacing of 8 pixels leaves
                // 952.
                val spaceForColumns = availableWidth - density.roundToPx(arrangement.spacing()) * 2
                // Three equal columns; the remainder goes one pixel at a time to the first ones.
                val columnWidth = spaceForColumns / 3
                // Continuing the example, 952 / 3 is 317 with remainder 1, so the sizes become
                // 318, 317 and 317, which add back to 952.
                val remainder = spaceForColumns % 3
                val sizes = IntArray(3)
                for (column in 0 until 3) {
                    sizes[column] = (if (column < remainder) 1 else 0) + columnWidth
                }
                // The arrangement fills positions in place from the sizes and the available width,
                // which still includes the gaps.
                val positions = IntArray(3)
                arrangement.arrange(density, availableWidth, sizes, layoutDirection, positions)
                // The placement holds the positions and sizes arrays themselves, as filled in
                // above.
                StaggeredGridPlacement(positions, sizes)
            }

            13 -> {
                // The flag word in p2 is converted but not used, and observe always gets
                // updateChangedFlags(1).
                val composer = p1 as ComposerApi
                (p2 as Number).toInt()
                LifecycleHelpers.observe(
                    self as ObserverSource,
                    owner as p_2,
                    composer,
                    ComposeRuntime.updateChangedFlags(1),
                )
                // Unit is returned after the observer call.
                Unit
            }

            14 -> {
                // The flag word in p2 is converted but not used. The box gets the stored modifier
                // and content with fixed flags.
                val composer = p1 as ComposerApi
                (p2 as Number).toInt()
                Containers.box(
                    self as UiModifier,
                    owner as ComposableLambda,
                    composer,
                    ComposeRuntime.updateChangedFlags(49),
                )
                // Unit is returned after the box call.
                Unit
            }

            15 -> {
                val composer = p1 as ComposerApi
                val kind = (p2 as Number).toInt()
                if ((kind and 11) != 2 || !(composer as ComposerCore).isSkipping()) {
                    // The style is taken from the stored slots on each non-skipped pass. The
                    // content is wrapped in a composable lambda under a fixed key, so the same
                    // wrapper is kept across passes.
                    CardDefaults.provideStyle(
                        (self as ScaffoldSlots).style,
                        ComposableLambdas.composableLambda(
                            composer,
                            181426554,
                            ColorScheme(
                                owner as Function2<Any?, Any?, Any?>,
                                2,
                                0.toByte(),
                            ),
                        ),
                        composer,
                        48,
                    )
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after the style is provided or the group is skipped.
                Unit
            }

            16 -> {
                val composer = p1 as ComposerApi
                val kind = (p2 as Number).toInt()
                if ((kind and 11) != 2 || !(composer as ComposerCore).isSkipping()) {
                    // The host is read from the slot on each non-skipped pass, so a replaced host
                    // reaches the content on the next recomposition.
                    val host = (owner as SnackbarSlot).host
                    (self as ComposableLambda).invoke(host, composer, 0)
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after the content or the skip.
                Unit
            }

            17 -> {
                val composer = p1 as ComposerApi
                val kind = (p2 as Number).toInt()
                if ((kind and 11) != 2 || !(composer as ComposerCore).isSkipping()) {
                    // The item may be stored as null, but the call below asserts non-null and
                    // throws NullPointerException if it is missing when this branch composes.
                    val item = owner as ItemHolder?
                    (self as Function3<Any?, Any?, Any?, Any?>).invoke(item!!, composer, 0)
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after the content or the skip.
                Unit
            }

            18 -> {
                val composer = p1 as ComposerApi
                val kind = (p2 as Number).toInt()
                if ((kind and 11) != 2 || !(composer as ComposerCore).isSkipping()) {
                    val popup = self as PopupLayout
                    // The popup is always laid out and positioned, but drawn at alpha 0 until
                    // canShow is true. Positioning callbacks therefore still run while it is
                    // hidden.
                    val popupModifier =
                        BundleUtils.alpha(
                            LayoutModifierChain.onPositioned(
                                Semantics.semantics(emptyModifier, false, PopupLambdas.semantics),
                                PopupPositionLambda(popup, 1),
                            ),
                            if (popup.canShow.getValue() as Boolean) 1.0f else 0.0f,
                        )
                    // The popup content is wrapped under a fixed key around a lambda holding the
                    // stored state.
                    val content =
                        ComposableLambdas.composableLambda(composer, 1347607057, MaterialLambda(owner as ReadOnlyState, 2))
                    val core = composer as ComposerCore
                    // The two groups opened here are closed by the two end calls at the bottom of
                    // this branch, so the starts and ends must stay paired.
                    core.startReplaceableGroup(-1085885553)
                    val measurePolicy = PopupMeasurePolicy.instance
                    core.startReplaceableGroup(-1323940314)
                    val keyHash = core.compoundKeyHash
                    val localMap = core.currentLocalMap()
                    val factory = UiNodeSetters.nodeFactory
                    val materializer = LayoutModifierChain.materializerOf(popupModifier)
                    // A node is created only while the composer is inserting. On recomposition the
                    // existing node is reused and only the setters below update it.
                    core.startReusableNode()
                    if (core.inserting) {
                        core.createNode(factory)
                    } else {
                        core.useNode()
                    }
                    ComposeRuntime.applySetter(measurePolicy, UiNodeSetters.setMeasurePolicy, core)
                    ComposeRuntime.applySetter(localMap, UiNodeSetters.setLocalMap, core)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written when the node is new or when the remembered hash
                    // differs. Otherwise the write is skipped.
                    if (core.inserting || core.rememberedValue() != keyHash) {
                        LayoutHelpers.updateKeyHash(keyHash, core, keyHash, setKeyHash)
                    }
                    // The modifier is materialized onto the node before the content runs, so the
                    // content composes inside the fully set-up node.
                    LayoutHelpers.materialize(0, materializer, ContentWrapper(core), core, 2058660585)
                    // The wrapped content is invoked here and the call ends its own part as well;
                    // only the two groups above remain open.
                    HashCombiner.invokeAndEnd(6, content, core, false, true)
                    core.end(false)
                    core.end(false)
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after the popup node is emitted or the group is skipped.
                Unit
            }

            19 -> {
                val composer = p1 as ComposerApi
                val kind = (p2 as Number).toInt()
                // This and the following three branches test the flag word against mask 3 rather
                // than 11, with the same equals-2 and skipping rule.
                if ((kind and 3) != 2 || !(composer as ComposerCore).isSkipping()) {
                    val paddedModifier = c_2.f(emptyModifier, SizeTokens.contentPadding)
                    // A null stored function gives start alignment and any non-null one gives
                    // center alignment. The function is only checked, never invoked.
                    val alignment =
                        if ((self as Function2<Any?, Any?, Any?>?) == null) Alignments.alignStart else Alignments.alignCenter
                    val modifier = paddedModifier.then(HorizontalAlignElement(alignment))
                    val core = composer as ComposerCore
                    core.startReplaceableGroup(733328855)
                    // A box measure policy is remembered for top-start alignment, with false as
                    // its second argument.
                    val measurePolicy = BoxLayout.rememberMeasurePolicy(topStart, false, core)
                    core.startReplaceableGroup(-1323940314)
                    val keyHash = core.compoundKeyHash
                    val localMap = core.currentLocalMap()
                    val factory = UiNodeSetters.nodeFactory
                    val materializer = LayoutModifierChain.materializerOf(modifier)
                    // Node handling matches kind 18: create while inserting, otherwise reuse, then
                    // apply the measure policy and local map.
                    core.startReusableNode()
                    if (core.inserting) {
                        core.createNode(factory)
                    } else {
                        core.useNode()
                    }
                    ComposeRuntime.applySetter(measurePolicy, UiNodeSetters.setMeasurePolicy, core)
                    ComposeRuntime.applySetter(localMap, UiNodeSetters.setLocalMap, core)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs.
                    if (core.inserting || core.rememberedValue() != keyHash) {
                        LayoutHelpers.updateKeyHash(keyHash, core, keyHash, setKeyHash)
                    }
                    LayoutHelpers.materialize(0, materializer, ContentWrapper(core), core, 2058660585)
                    (owner as ComposableLambda).invoke(core, 0)
                    // The four end calls close, in reverse order, what was opened above. Adding or
                    // removing a start without a matching end here unbalances the composer.
                    core.end(false)
                    core.end(true)
                    core.end(false)
                    core.end(false)
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after the box is emitted or skipped.
                Unit
            }

            20 -> {
                val composer = p1 as ComposerApi
                val kind = (p2 as Number).toInt()
                if ((kind and 3) != 2 || !(composer as ComposerCore).isSkipping()) {
                    // The label is read from string resources through the composer on each pass
                    // that is not skipped.
                    val label = StringResources.get(composer, 2132017840)
                    val minWidth = SizeTokens.minWidth
                    val minHeight = SizeTokens.minHeight
                    val sizedModifier = d_2.i(self as EmptyModifier, minWidth, minHeight, 10)
                    val core = composer as ComposerCore
                    core.startReplaceableGroup(-874813489)
                    val labelChanged = core.changed(label)
                    // The semantics lambda is rebuilt only when the label changed or nothing has
                    // been remembered yet. Otherwise the remembered one is reused.
                    var semanticsBlock = core.rememberedValue()
                    if (labelChanged || semanticsBlock === ComposerDefaults.empty) {
                        semanticsBlock = LabelLambda(label, 7)
                        core.updateRememberedValue(semanticsBlock)
                    }
                    val function = semanticsBlock as Function1<Any?, Unit>
                    // This end closes only the group opened for the remembered lambda, before the
                    // box groups start.
                    core.end(false)
                    val modifier = sizedModifier.then(Semantics.semantics(emptyModifier, false, function))
                    core.startReplaceableGroup(733328855)
                    // This box policy passes true as its second argument, unlike kinds 19 and 22.
                    val measurePolicy = BoxLayout.rememberMeasurePolicy(topStart, true, core)
                    core.startReplaceableGroup(-1323940314)
                    val keyHash = core.compoundKeyHash
                    val localMap = core.currentLocalMap()
                    val factory = UiNodeSetters.nodeFactory
                    val materializer = LayoutModifierChain.materializerOf(modifier)
                    core.startReusableNode()
                    // A new node is created only while inserting; otherwise the existing node is
                    // reused before the setters run.
                    if (core.inserting) {
                        core.createNode(factory)
                    } else {
                        core.useNode()
                    }
                    ComposeRuntime.applySetter(measurePolicy, UiNodeSetters.setMeasurePolicy, core)
                    ComposeRuntime.applySetter(localMap, UiNodeSetters.setLocalMap, core)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only for a new node or a changed hash.
                    if (core.inserting || core.rememberedValue() != keyHash) {
                        LayoutHelpers.updateKeyHash(keyHash, core, keyHash, setKeyHash)
                    }
                    LayoutHelpers.materialize(0, materializer, ContentWrapper(core), core, 2058660585)
                    (owner as ComposableLambda).invoke(core, 0)
                    // The four ends close the box groups and node in reverse order, and must stay
                    // paired with the starts above.
                    core.end(false)
                    core.end(true)
                    core.end(false)
                    core.end(false)
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after the box is emitted or skipped.
                Unit
            }

            21 -> {
                val composer = p1 as ComposerApi
                val kind = (p2 as Number).toInt()
                if ((kind and 3) != 2 || !(composer as ComposerCore).isSkipping()) {
                    // The stored padding is applied to a modifier built from the minimum sizes on
                    // each non-skipped pass.
                    val modifier =
                        c_2.f(
                            d_2.a(emptyModifier, Sizes.minWidth, Sizes.minHeight),
                            self as PaddingValues,
                        )
                    val arrangement = Arrangements.start
                    val alignment = Alignments.top
                    val core = composer as ComposerCore
                    core.startReplaceableGroup(693286680)
                    // The row policy is built from start arrangement and top alignment through the
                    // composer.
                    val measurePolicy = RowColumnLayout.rowMeasurePolicy(arrangement, alignment, core)
                    core.startReplaceableGroup(-1323940314)
                    val keyHash = core.compoundKeyHash
                    val localMap = core.currentLocalMap()
                    val factory = UiNodeSetters.nodeFactory
                    val materializer = LayoutModifierChain.materializerOf(modifier)
                    core.startReusableNode()
                    // A node is created only while inserting and reused otherwise.
                    if (core.inserting) {
                        core.createNode(factory)
                    } else {
                        core.useNode()
                    }
                    ComposeRuntime.applySetter(measurePolicy, UiNodeSetters.setMeasurePolicy, core)
                    ComposeRuntime.applySetter(localMap, UiNodeSetters.setLocalMap, core)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only for a new node or a changed hash.
                    if (core.inserting || core.rememberedValue() != keyHash) {
                        LayoutHelpers.updateKeyHash(keyHash, core, keyHash, setKeyHash)
                    }
                    LayoutHelpers.materialize(0, materializer, ContentWrapper(core), core, 2058660585)
                    // The row content is invoked with RowScope.instance as its scope.
                    val rowScope = RowScope.instance
                    (owner as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, core, 6)
                    // One helper call replaces the four separate end calls of the box branches.
                    // Its flags must match the order in which the groups were opened.
                    LayoutHelpers.endGroups(core, false, true, false, false)
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after the row is emitted or skipped.
                Unit
            }

            22 -> {
                val composer = p1 as ComposerApi
                val kind = (p2 as Number).toInt()
                if ((kind and 3) != 2 || !(composer as ComposerCore).isSkipping()) {
                    // The handler lambda over the text field state is attached to the semantics
                    // modifier.
                    val semanticsModifier = Semantics.semantics(emptyModifier, false, FocusMode.semantics)
                    val insets = WindowInsetsSet.current
                    val modifier =
                        ModifierFactories.attach(semanticsModifier, HandlerLambda(self as TextFieldState, 4))
                            .then(
                                if (Build.VERSION.SDK_INT >= 33) {
                                    ModifierFactories.attach(emptyModifier, FoundationLambda(3, 11))
                                } else {
                                    emptyModifier
                                },
                            )
                    val core = composer as ComposerCore
                    core.startReplaceableGroup(733328855)
                    // The box policy uses top-start alignment with false as its second argument,
                    // as in kind 19.
                    val measurePolicy = BoxLayout.rememberMeasurePolicy(topStart, false, core)
                    core.startReplaceableGroup(-1323940314)
                    val keyHash = core.compoundKeyHash
                    val localMap = core.currentLocalMap()
                    val factory = UiNodeSetters.nodeFactory
                    val materializer = LayoutModifierChain.materializerOf(modifier)
                    core.startReusableNode()
                    // A node is created only while inserting and reused otherwise.
                    if (core.inserting) {
                        core.createNode(factory)
                    } else {
                        core.useNode()
                    }
                    ComposeRuntime.applySetter(measurePolicy, UiNodeSetters.setMeasurePolicy, core)
                    ComposeRuntime.applySetter(localMap, UiNodeSetters.setLocalMap, core)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only for a new node or a changed hash.
                    if (core.inserting || core.rememberedValue() != keyHash) {
                        LayoutHelpers.updateKeyHash(keyHash, core, keyHash, setKeyHash)
                    }
                    LayoutHelpers.materialize(0, materializer, ContentWrapper(core), core, 2058660585)
                    ((owner as ReadOnlyState).getValue() as Function2<Any?, Any?, Any?>).invoke(core, 0)
                    // The four ends close the groups and node opened above in reverse order.
                    core.end(false)
                    core.end(true)
                    core.end(false)
                    core.end(false)
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after the box is emitted or skipped.
                Unit
            }

            else -> {
                // Any kind outside 0 to 22, negative values included, runs this window popup body.
                val composer = p1 as ComposerApi
                val kind = (p2 as Number).toInt()
                if ((kind and 11) != 2 || !(composer as ComposerCore).isSkipping()) {
                    val popupWindow = self as WindowPopup
                    // As in kind 18, the window stays laid out and positioned but draws at alpha 0
                    // until its position can be calculated.
                    val windowModifier =
                        BundleUtils.alpha(
                            LayoutModifierChain.onPositioned(
                                Semantics.semantics(emptyModifier, false, WindowLambdas.semantics),
                                WindowPositionLambda(popupWindow, 1),
                            ),
                            if (popupWindow.canCalculatePosition) 1.0f else 0.0f,
                        )
                    // The content is wrapped under its own fixed key around a lambda holding the
                    // stored state.
                    val content =
                        ComposableLambdas.composableLambda(composer, 606497925, MaterialLambda(owner as ReadOnlyState, 5))
                    val core = composer as ComposerCore
                    // The two groups opened here are closed by the two end calls at the bottom of
                    // this branch.
                    core.startReplaceableGroup(1406149896)
                    val measurePolicy = WindowMeasurePolicy.instance
                    core.startReplaceableGroup(-1323940314)
                    val keyHash = core.compoundKeyHash
                    val localMap = core.currentLocalMap()
                    val factory = UiNodeSetters.nodeFactory
                    val materializer = LayoutModifierChain.materializerOf(windowModifier)
                    core.startReusableNode()
                    // A node is created only while inserting and reused otherwise.
                    if (core.inserting) {
                        core.createNode(factory)
                    } else {
                        core.useNode()
                    }
                    ComposeRuntime.applySetter(measurePolicy, UiNodeSetters.setMeasurePolicy, core)
                    ComposeRuntime.applySetter(localMap, UiNodeSetters.setLocalMap, core)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only for a new node or a changed hash.
                    if (core.inserting || core.rememberedValue() != keyHash) {
                        LayoutHelpers.updateKeyHash(keyHash, core, keyHash, setKeyHash)
                    }
                    LayoutHelpers.materialize(0, materializer, ContentWrapper(core), core, 2058660585)
                    // The content is invoked here and the call ends its own part, leaving the two
                    // outer groups for the calls below.
                    HashCombiner.invokeAndEnd(6, content, core, false, true)
                    core.end(false)
                    core.end(false)
                } else {
                    (composer as ComposerCore).skipToGroupEnd()
                }
                // Unit is returned after the window node is emitted or the group is skipped.
                Unit
            }
        }
    }
}

/*
 * Bundles many unrelated small actions into one callable. The kind code picks the branch that
 * invoke runs, and target and argument are cast to whatever types that branch expects. Some
 * branches return a view-model factory resolved from a lazy owner. Others place or draw layout
 * nodes, detach a hosted view, report scroll changes to accessibility, build lazy list or grid
 * item providers, resolve bounds for a reveal request, or return log message text. The only state
 * written back between calls is the last scroll values that branch 9 stores in its
 * ScrollObservation.
 */
package app.ui.lambda

import analytics.AnalyticsHandler
import action.ClickAction
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.e_2
import androidx.fragment.app.p_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.n_2
import app.common.RangeValue
import app.common.TypedHolder
import app.push.logging.NotificationHandler
import core.CoreUtility
import device.DeviceAddHandler
import geometry.Bounds
import graphics.DrawSurface
import layout.LayoutCoordinator
import layout.NodeMeasurer
import layout.OwnerLookup
import layout.PlacementPass
import lazygrid.GridContent
import lazygrid.GridItemProvider
import lazygrid.GridState
import lazylist.ListContent
import lazylist.ListItemProvider
import lazylist.ListState
import payload.NotificationPayload
import placement.PlacementHandle
import platform.ComposeHostView
import platform.FontLoader
import platform.ScrollObservation
import platform.SemanticsEntry
import rects.RectConversions
import redirect.RedirectionHandler
import scrolling.RevealRequest
import semantics.AnimationSpecKey
import sizes.SizeConversions
import snapshot.ObservableValue
import state.StateFlowValue
import viewinterop.HostedViewHolder
import com.moengage.pushbase.internal.MoEPushWorker
import com.elmerio.features.menuTheme.addNewAddress.AddAddressNameSheetFragment
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressFragment
import com.elmerio.features.menuTheme.branchDetailsSheet.BranchDetailsSheetFragment
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.branches.EditOrRemoverBranchBottomSheetFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.hostProfile.HostEditProfileFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.features.store.profile.ProfileFragment
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.features.store.qrCode.QrCodeFragment
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import io.sentry.Z0_2
import io.sentry.android.core.w_2

/**
 * kind selects the branch of invoke, and each kind fixes what target and argument the caller must
 * pass, since both are held untyped and cast per branch. A mismatched pair fails with a cast
 * exception. Any kind outside 0 to 28 falls to the else branch.
 */
class ActionLambda(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {
    /**
     * Always creates kind 7, so invoke passes the back-stack entry to e on the given controller.
     */
    constructor(navController: n_2, navBackStackEntry: androidx.navigation.l_2, flag: Boolean) : this(7, navController, navBackStackEntry)

    /**
     * Returns Unit from side-effect branches, and a factory, item provider, bounds or String from
     * the others, so callers must know the result type by kind.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 0, 4, 5, 10, 11, 13, 14, 20, 21, 22, 25, 26, 27 and 28 share this shape. argument
        // is a Lazy owner, resolved here on first access, and target is the fragment whose own
        // factory is used when the owner is null or has no default factory.
        0 -> {
            // Prefer the owner's default factory, else fall back to the fragment's own
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ProfileFragment).defaultViewModelProviderFactory
        }
        1 -> {
            // Place the outer coordinator, with a layer when a layer block is set
            val measurer = target as NodeMeasurer
            // A coordinator wrapped by another takes that wrapper's placement scope. Otherwise the
            // scope of the node's owner is used, and that owner must be a ComposeHostView.
            val scope = measurer.outerCoordinator().wrappedBy?.placementScope ?: (OwnerLookup.requireOwner(measurer.layoutNode) as ComposeHostView).placementScope
            with(scope) {
                val node = (argument as PlacementPass)
                val rawParentCoordinates = node.layerBlock
                val position = node.position
                val layer = node.zIndex
                if (rawParentCoordinates == null) PlacementHandle.place(measurer.outerCoordinator(), position, layer) else PlacementHandle.placeWithLayer(measurer.outerCoordinator(), position, layer, rawParentCoordinates)
            }
            Unit
        }
        // Draws the coordinator's contents onto the given surface and returns Unit.
        2 -> {
            (target as LayoutCoordinator).drawContents(argument as DrawSurface)
            Unit
        }
        3 -> {
            // Kinds 3, 16, 17, 19, 24 and the else branch only cast target and return a formatted
            // message String. Nothing is logged here, so emitting the text is left to the caller.
            target as AnalyticsHandler
            "Core_AnalyticsHandler onActivityStart() : Will try to process traffic information ${(argument as w_2).e as String}"
        }
        4 -> {
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as HomePageFragment).defaultViewModelProviderFactory
        }
        5 -> {
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as DeleteAccountSheetFragment).defaultViewModelProviderFactory
        }
        6 -> {
            // Level 2 equals Log.VERBOSE, so this message is written only when fragment manager
            // logging is enabled at verbose level.
            if (FragmentManager.isLoggingEnabled(2)) Log.v("FragmentManager", "Animating to start")
            val transition = target as p_2
            val readValue = transition.f
            // q must be set before this kind runs, because the !! throws NullPointerException when
            // it is null.
            val inFunctionOut = transition.q!!
            // argument must be the container ViewGroup, which is captured in the e_2 passed to d
            // together with q.
            readValue.d(inFunctionOut, e_2(1, transition, argument as ViewGroup))
            Unit
        }
        7 -> {
            (target as n_2).e(argument as androidx.navigation.l_2)
            Unit
        }
        8 -> {
            // Detaches a hosted view. It is removed without requesting a new layout pass, then
            // dropped from both holder and node maps.
            val setHolders = (target as ComposeHostView)
            val view = argument as HostedViewHolder
            setHolders.androidViewsHandler.removeViewInLayout(view)
            // The holder-to-node removal returns the node mapped to this view, and that node is
            // the key for removing the reverse entry, so the two maps stay paired.
            setHolders.androidViewsHandler.layoutNodeToHolder.remove(setHolders.androidViewsHandler.holderToLayoutNode.remove(view))
            // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, which returns the detached view to
            // default accessibility importance.
            view.importantForAccessibility = 0
            Unit
        }
        9 -> {
            // Report changed scroll positions to accessibility and remember the new values
            val data = (target as ScrollObservation)
            val horizontal = data.horizontalRange
            val vertical = data.verticalRange
            // Reads the range's current value through its stored function and subtracts the last
            // recorded one. With no range or no previous value it yields 0, so a first observation
            // never counts as a move. Example: last 120f and current 150f give 30f.
            fun deltaOf(range: AnimationSpecKey?, old: Float?): Float =
                if (range != null && old != null) ((range.value as () -> Any?).invoke() as Number).toFloat() - old else 0f
            val moveByX = deltaOf(horizontal, data.lastX); val moveByY = deltaOf(vertical, data.lastY)

            // Accessibility updates run only when either axis moved. The stored last values below
            // are refreshed either way.
            if (0f != moveByX || 0f != moveByY) {
                val id = data.nodeId
                val loader = argument as FontLoader
                // The layout node id is translated to the virtual view id used for the node lookup
                // and the pending-scroll entries.
                val virtualId = loader.toVirtualViewId(id)
                (loader.currentNodes().get(loader.focusedViewId) as SemanticsEntry?)?.let { focused ->
                    try {
                        // Scrolling moved the focused node, so its cached screen bounds are
                        // recomputed from the current semantics entry.
                        loader.focusedNodeInfo?.setBoundsInScreen(loader.boundsInScreen(focused))
                    } catch (ignored: IllegalStateException) {
                        // A failed bounds update is ignored
                    }
                }
                // Invalidates the host view so it redraws with the new scroll state.
                loader.view.invalidate()

                (loader.currentNodes().get(virtualId) as SemanticsEntry?)?.node?.layoutNode?.let { layoutNode ->
                    if (horizontal != null) loader.pendingHorizontalScrolls.put(virtualId, horizontal)
                    // Pending ranges are keyed by virtual id and recorded before the subtree
                    // change is sent. This happens only when the scrolled entry still has a layout
                    // node.
                    if (vertical != null) loader.pendingVerticalScrolls.put(virtualId, vertical)
                    loader.sendSubtreeChange(layoutNode)
                }
            }
            // Saves current values for the next delta. An axis without a range keeps its previous
            // stored value.
            if (horizontal != null) data.lastX = (horizontal.value as () -> Any?).invoke() as Float?
            if (vertical != null) data.lastY = (vertical.value as () -> Any?).invoke() as Float?
            Unit
        }
        10 -> {
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as QrCodeFragment).defaultViewModelProviderFactory
        }
        11 -> {
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as RatingFragment).defaultViewModelProviderFactory
        }
        12 -> {
            // Kinds 12 and 15 build an item provider, for a list and a grid respectively. Each
            // takes the current content, the state and a RangeValue seeded from the scroll
            // position's nearest range.
            val level = (target as StateFlowValue).value as ListContent
            val state = argument as ListState
            val maxRange = RangeValue(state.scrollPosition.nearestRange.value as IntRange, level)
            ListItemProvider(state, level, maxRange)
        }
        13 -> {
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as AddAddressNameSheetFragment).defaultViewModelProviderFactory
        }
        14 -> {
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as AddNewAddressFragment).defaultViewModelProviderFactory
        }
        15 -> {
            val level = (target as StateFlowValue).value as GridContent
            val state = argument as GridState
            val maxRange = RangeValue((state.scrollPosition.nearestRange as ObservableValue).value as IntRange, level)
            GridItemProvider(state, level, maxRange)
        }
        16 -> {
            target as CoreUtility
            "Core_CoreUtility verifyClassOnPath() : One of the ${(argument as Array<String>?).contentToString()} not found."
        }
        17 -> {
            target as Z0_2
            "PushBase_8.4.0_ImageHelper getBitmapFromUrl(): Downloading Image - ${argument as String?}"
        }
        // Same message shape as the other log branches, but prefixed with the worker's tag instead
        // of a fixed component name.
        18 -> {
            "${(target as MoEPushWorker).tag} onHandleIntent() : Action: ${argument as String?}"
        }
        19 -> {
            target as NotificationHandler
            "PushBase_8.4.0_NotificationHandler storeCampaignId() : Storing campaign id: ${(argument as NotificationPayload).campaignId}"
        }
        20 -> {
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as BranchDetailsSheetFragment).defaultViewModelProviderFactory
        }
        21 -> {
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as HostEditProfileFragment).defaultViewModelProviderFactory
        }
        22 -> {
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as RatingDetailsFragment).defaultViewModelProviderFactory
        }
        // Non-null target bounds win. Otherwise null results when the request has no coordinates
        // or they are detached.
        23 -> {
            // Use the given bounds, else the bounds of the attached coordinates
            (target as Bounds?) ?: (argument as RevealRequest).coordinates?.takeIf { it.isAttached() }?.let { RectConversions.toBounds(SizeConversions.toSize(it.size())) }
        }
        24 -> {
            target as RedirectionHandler
            "PushBase_8.4.0_RedirectionHandler handleNonDefaultClickAction() : Action ${argument as ClickAction?}"
        }
        25 -> {
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as BranchesFragment).defaultViewModelProviderFactory
        }
        26 -> {
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as EditOrRemoverBranchBottomSheetFragment).defaultViewModelProviderFactory
        }
        27 -> {
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as LoyaltyProgramFragment).defaultViewModelProviderFactory
        }
        28 -> {
            ((argument as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as LoyaltyProgramSheetFragment).defaultViewModelProviderFactory
        }
        else -> {
            // Every unmatched kind lands here, so an unexpected kind fails on this cast unless
            // target is a DeviceAddHandler.
            target as DeviceAddHandler
            "Core_DeviceAddHandler processPendingRequestIfRequired() : ${argument as TypedHolder?}"
        }
    }
}

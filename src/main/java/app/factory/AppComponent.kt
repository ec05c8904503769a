/*
 * Acts as a zero-argument function whose body is chosen by caseId, with cases 0 to 28 each handled
 * separately and any other id falling to the final else branch. Most branches build a log message
 * string from two captured values. The rest run child placement bookkeeping for a layout node,
 * detach view listeners, build list or item content providers, compute a bring-into-view
 * rectangle, update a popup, or launch an expand job. The object keeps nothing between calls: each
 * invoke depends only on caseId and the three captured values it was built with.
 */
package app.factory

import actiondata.TrackAction
import actionmodel.InAppAction
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import app.common.RangeValue
import app.gifting.AttachStateListener
import app.inapp.InAppConfigMeta
import app.logging2.EventLogger
import app.push.log2.PushListenerLogger
import campaigns.CampaignMeta
import campaigns.CampaignState
import campaigns.InAppCampaign
import collections.VectorList
import com.moengage.core.internal.data.reports.work.DataSyncWorker
import coordinates.ParentAnchor
import events.FailureCode
import events.LifecycleEvent
import expand.ExpandJob
import expand.ExpandState
import expand.ExpandableState
import geometry.Bounds
import geometry.Offsets
import itemcontent.ItemContentProvider
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange
import lazylist.ListContent
import lazylist.ListItemProvider
import lazylist.ListItemScope
import lazylist.StateSource
import node.ModifierNodeCoordinator
import node.NodeMeasureOwner
import node.NodeMeasurer
import packing.FloatPacking
import payloads.CampaignPayload
import platform.ListenedView
import platform.ViewPropertyListener
import popup.PopupLayout
import position.ViewPosition
import pushcore.PushProcessor
import pushmodel.NotificationPayload
import relocation.BringIntoViewLayer
import runtime.ReadOnlyState
import runtime.StateFlowValue
import runtime.StringBuilderHelper
import scopes.AppScope
import state.StateProperty
import sync.TriggerPoint
import tasks.TaskLauncher
import units.LayoutDirectionKind
import units.SizeUtil

/**
 * The captured values are untyped, and each branch casts them to the types it needs, so an id
 * paired with the wrong values fails with ClassCastException when invoked rather than when
 * constructed.
 */
class AppComponent(
    val capturedReceiver: Any?, val capturedFirst: Any?, val capturedSecond: Any?, val caseId: Int) : Lambda<Any?>(0), () -> Any? {

  /**
   * Fixes caseId at 12, so layer, anchor and function arrive in the order the bring-into-view
   * branch casts them.
   */
  constructor(layer: BringIntoViewLayer?, anchor: ParentAnchor?, function: (() -> Any?)?) :
      this(layer, anchor, function, 12)

  /**
   * Fixes caseId at 18 and drops label; function becomes capturedFirst and direction becomes
   * capturedSecond, matching the casts in branch 18.
   */
  constructor(popup: PopupLayout?, function: (() -> Any?)?, label: String?, direction: LayoutDirectionKind?) :
      this(popup, function, direction, 18)

  /**
   * String branches return the message itself, side-effect branches return Unit, and branches 8,
   * 9, 12 and 19 return a built object, nullable bounds or true.
   */
  override fun invoke(): Any? = when (caseId) {
  // Reads the tag from the client and the description and errorCode from the error, then takes the
  // failing URL from the request rather than the error.
  0 -> "${(capturedReceiver as InAppWebViewClient).tag} onReceivedError() : description : " +
      "${(capturedFirst as WebResourceError).description}, errorCode: " +
      "${(capturedFirst as WebResourceError).errorCode} , failingUrl: ${(capturedSecond as WebResourceRequest).url}"

  // Cases 1 to 4 read only capturedFirst and capturedSecond; capturedReceiver is never cast here.
  1 -> "InApp_8.7.1_InAppCache removeVisibleNonIntrusiveNudge() : " +
      "currentActivity: ${capturedFirst as String}, campaignId: ${capturedSecond as String}"

  2 -> "InApp_8.7.1_InAppFileManager getVideo(): will try to fetch video from " +
      "the url for campaignId: ${capturedFirst as String}, url: ${capturedSecond as String}"

  3 -> "InApp_8.7.1_InAppRepository processError() : Campaign id: ${capturedFirst as String}, " +
      "error response: ${capturedSecond as String}"

  4 -> "Core_Properties processObjectAttribute() : Will process: " +
      "${capturedFirst as String} : $capturedSecond"

  5 -> {
    val measurer = capturedReceiver as NodeMeasurer
    val owner = measurer.layoutDelegate
    // Restarting the counter at 0 means children placed during this pass receive fresh place
    // orders counted from zero.
    owner.nextChildPlaceOrder = 0
    // Keep each child's last place order and mark it as not placed yet
    val children = owner.layoutNode.J()
    val childCount = children.size
    if (childCount > 0) {
      val content = children.content
      var index = 0
      do {
        val child = (content[index] as androidx.compose.ui.node.a_2).s().p!!
        child.previousPlaceOrder = child.placeOrder
        // Int.MAX_VALUE acts as the not-placed-this-pass sentinel that the check after placement
        // compares against.
        child.placeOrder = Int.MAX_VALUE
        if (child.measuredByParent == 2) {
          child.measuredByParent = 3
        }
      } while (++index < childCount)
    }
    val currentOwner = measurer.layoutDelegate
    val currentChildren = currentOwner.layoutNode.J()
    val currentCount = currentChildren.size
    if (currentCount > 0) {
      val content = currentChildren.content
      var index = 0
      do {
        val child = (content[index] as androidx.compose.ui.node.a_2).s().p!!
        // Cleared before placement so the pass can record afresh whether each child's alignment
        // lines are read.
        child.alignmentLines.usedDuringLayout = false
      } while (++index < currentCount)
    }
    val lookahead = measurer.innerCoordinator().lookaheadDelegate
    val parentOwner = capturedSecond as NodeMeasureOwner
    // With a lookahead delegate, its placingForAlignment flag is copied to every non-null delegate
    // from G0() before placing and forced back to false afterwards, so the flag holds only while
    // placeChildren runs.
    if (lookahead != null) {
      val placing = lookahead.placingForAlignment
      val nodes = parentOwner.layoutNode.o() as VectorList
      val nodeCount = nodes.vector.size
      for (i in 0 until nodeCount) {
        val delegate = (nodes[i] as androidx.compose.ui.node.a_2).z.c.G0()
        if (delegate != null) {
          delegate.placingForAlignment = placing
        }
      }
    }
    (capturedFirst as ModifierNodeCoordinator).measureResult().placeChildren()
    if (measurer.innerCoordinator().lookaheadDelegate != null) {
      val nodes = parentOwner.layoutNode.o() as VectorList
      val nodeCount = nodes.vector.size
      for (i in 0 until nodeCount) {
        val delegate = (nodes[i] as androidx.compose.ui.node.a_2).z.c.G0()
        if (delegate != null) {
          delegate.placingForAlignment = false
        }
      }
    }
    val node = currentOwner.layoutNode
    // Children that were placed before but not during this pass are marked as not placed
    val placedChildren = node.J()
    val placedCount = placedChildren.size
    if (placedCount > 0) {
      val content = placedChildren.content
      var index = 0
      do {
        val child = (content[index] as androidx.compose.ui.node.a_2).s().p!!
        val previousOrder = child.previousPlaceOrder
        val currentOrder = child.placeOrder
        // A child with previous order 2 that kept MAX_VALUE was placed last pass but not this one,
        // so it is marked not placed. One at MAX_VALUE both times is left alone, and so is any
        // child given a real order.
        if (previousOrder != currentOrder && currentOrder == Int.MAX_VALUE) {
          child.markNotPlaced()
        }
      } while (++index < placedCount)
    }
    val finishedChildren = node.J()
    val finishedCount = finishedChildren.size
    if (finishedCount > 0) {
      val content = finishedChildren.content
      var index = 0
      do {
        val child = (content[index] as androidx.compose.ui.node.a_2).s().p!!
        val alignmentLines = child.alignmentLines
        // Copies this pass's flag aside, because the next run of this branch clears
        // usedDuringLayout before placing.
        alignmentLines.previousUsedDuringLayout = alignmentLines.usedDuringLayout
      } while (++index < finishedCount)
    }
    Unit
  }

  6 -> {
    (capturedReceiver as androidx.fragment.app.p_2).f.e(capturedFirst as ViewGroup, capturedSecond)
    Unit
  }

  7 -> {
    // Removes the attach-state listener from the view, then removes the property listener from the
    // listeners collection of the object b_2.v returns for that view.
    val view = capturedReceiver as ListenedView
    view.removeOnAttachStateChangeListener(capturedFirst as AttachStateListener)
    val listener = capturedSecond as ViewPropertyListener
    com.bumptech.glide.b_2.v(view).listeners.remove(listener)
    Unit
  }

  8 -> {
    val content = (capturedReceiver as ReadOnlyState).value as ListContent
    val state = capturedFirst as StateSource
    // The IntRange comes from the current value of the scroll position's nearestRangeState and is
    // paired with the content snapshot read just above.
    val rangeValue = RangeValue((state.scrollPosition.nearestRangeState as StateProperty).value as IntRange, content)
    ListItemProvider(state, content, capturedSecond as ListItemScope, rangeValue)
  }

  // Reads the current values of two state flows, then calls the third captured function and
  // converts its Number result to Int.
  9 -> ItemContentProvider(
      (capturedReceiver as StateFlowValue).value as Function4<Any?, Any?, Any?, Any?, Any?>,
      (capturedFirst as StateFlowValue).value as Function1<Any?, Any?>,
      ((capturedSecond as () -> Any?).invoke() as Number).toInt())

  // Prints true only when a non-null Bitmap was captured, so a null bitmap logs false without
  // throwing.
  10 -> "PushBase_8.4.0_MemoryCache getBitmapFromUrl(): Cache for image " +
      "${capturedFirst as String} exists - ${(capturedSecond as Bitmap?) != null}"

  11 -> {
    val listener = (capturedReceiver as PushProcessor).messageListener
    // Logs the received notification with the listener's own logger
    EventLogger.log(listener.a.d, 0, null, null, PushListenerLogger(listener, 5), 7)
    Unit
  }

  12 -> {
    // Stays null when localRect returns null, so a request with no rectangle returns null instead
    // of throwing.
    var bounds: Bounds? = null
    val layer = capturedReceiver as BringIntoViewLayer
    val rect = BringIntoViewLayer.localRect(layer, capturedFirst as ParentAnchor, capturedSecond as () -> Bounds?)
    if (rect != null) {
      val coordinator = layer.coordinator
      // A packed size equal to 0L counts as not yet placed, and this branch throws instead of
      // computing an offset against it.
      if (SizeUtil.isSame(coordinator.size, 0L)) {
        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
      }
      val offset = coordinator.offsetOf(rect, coordinator.size)
      // Moves the rectangle by the negated offset, so an offset of (10, 20) shifts the rectangle
      // by (-10, -20).
      bounds = rect.translate(FloatPacking.pack(-Offsets.x(offset), -Offsets.y(offset)))
    }
    bounds
  }

  13 -> "PushBase_8.4.0_ClickHandler dismissNotificationAfterClick() : " +
      "dismiss notification: ${(capturedFirst as NotificationPayload).addOnFeatures.shouldDismiss}, " +
      "Notification Tag: ${capturedSecond as String}"

  14 -> "${(capturedReceiver as DataSyncWorker).l} doWork() : Sync Type: ${capturedFirst as String}, " +
      "Trigger Point: ${capturedSecond as TriggerPoint}"

  // Appends the existing id and ", New Id: " directly, then passes the new id and a space
  // character to appendWithSuffix.
  15 -> StringBuilderHelper.appendWithSuffix(
      StringBuilder("Core_UserAttributeHandler processUserUniqueId(): Existing Id: ")
          .append(capturedFirst as String).append(", New Id: "),
      capturedSecond as String, ' ')

  16 -> "Core_UserIdentityHandler onAliasTracked() : Current UID: ${capturedFirst as String}, " +
      "Alias: ${capturedSecond as String}"

  17 -> "FCM_7.3.0_FcmController processToken() : Will try to process push token. Token:" +
      "${capturedFirst as String} registered by: ${capturedSecond as String}"

  18 -> {
    (capturedReceiver as PopupLayout).updateParameters(capturedFirst as () -> Unit, capturedSecond as LayoutDirectionKind)
    Unit
  }

  19 -> {
    // Asks confirmChange whether moving to Expanded is allowed, and launches the job in the
    // captured scope only when it returns true. The branch returns true either way, and the job is
    // built on capturedSecond rather than the receiver.
    if ((capturedReceiver as ExpandableState).draggableState.confirmChange.invoke(ExpandState.Expanded) as Boolean) {
      val job = ExpandJob(capturedSecond as ExpandableState, null)
      TaskLauncher.launch(capturedFirst as AppScope, null, null, job, 3)
    }
    true
  }

  20 -> "InApp_8.7.1_ActionHandler copyAction() : ${capturedFirst as InAppAction}, " +
      "Campaign Id: ${capturedSecond as String}"

  21 -> "InApp_8.7.1_ActionHandler navigateAction() : ${capturedFirst as InAppAction}, " +
      "Campaign Id: ${(capturedSecond as CampaignPayload).campaignId}"

  22 -> "InApp_8.7.1_ActionHandler trackUserAttribute() : ${capturedFirst as TrackAction}, " +
      "Campaign Id: ${capturedSecond as String}"

  23 -> "InApp_8.7.1_DeliveryLogger logImpressionStageFailure() : Campaign-id: " +
      "${(capturedFirst as CampaignPayload).campaignId}, status code: ${capturedSecond as FailureCode}"

  // Branches 24 and 25 log the same message; 24 takes the id from an InAppCampaign's meta, while
  // 25 takes it from a CampaignPayload.
  24 -> "InApp_8.7.1_DeliveryLogger updateStatForCampaign() : Campaign-id: " +
      "${(capturedFirst as InAppCampaign).campaignMeta.campaignId}, reason: ${capturedSecond as String}"

  25 -> "InApp_8.7.1_DeliveryLogger updateStatForCampaign() : Campaign-id: " +
      "${(capturedFirst as CampaignPayload).campaignId}, reason: ${capturedSecond as String}"

  26 -> {
    // The embedded newlines place the whole meta and the state on separate lines after the
    // campaign id.
    val meta = capturedFirst as CampaignMeta
    "InApp_8.7.1_Evaluator isCampaignEligibleForDisplay() : Evaluating: " +
        "${meta.campaignId}\n Campaign meta: $meta \n State: ${capturedSecond as CampaignState}"
  }

  27 -> "InApp_8.7.1_InAppController notifyLifecycleChange() : Will try to notify listeners," +
      " campaignId: ${(capturedFirst as InAppConfigMeta).campaignId}, lifecycle event: ${capturedSecond as LifecycleEvent}"

  // The delay comes from the campaign's displayControl. Any caseId above 28 falls past this case
  // to the else message about a position already occupied by another campaign.
  28 -> "InApp_8.7.1_InAppController scheduleInApp(): Try to schedule an in-app campaign for" +
      " campaignId: ${(capturedFirst as CampaignPayload).campaignId} after delay: " +
      "${(capturedSecond as InAppCampaign).campaignMeta.displayControl.delay}"

    else -> "InApp_8.7.1_ViewHandler addInAppToViewHierarchy(): another campaign visible at " +
        "the position: ${capturedFirst as ViewPosition}, cannot show campaign ${(capturedSecond as CampaignPayload).campaignId}"
  }

}

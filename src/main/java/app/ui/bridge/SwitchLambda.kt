/*
 * Packs many zero-argument callbacks into one Function0 whose invoke() chooses its body by
 * switchId and casts receiver and captured to the types that branch expects. Most branches resolve
 * a ViewModelProvider.Factory by forcing a Lazy owner and preferring that owner's default factory
 * over the receiver fragment's. Case 11 detaches a Listener from its holder's registry under a
 * lock, and the remaining branches only build log message strings. The fields are set once in the
 * constructor, so the id and the object types must agree from creation, because a mismatch shows
 * up as a ClassCastException only when invoke() runs.
 */
package app.ui.bridge

import campaign.InAppContainer
import campaign.InAppWidget
import style.ViewDimension
import style.WidgetStyle
import position.InAppPosition
import app.session.ViewAlignment
import app.ui3.PlayerControllerView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.elmerio.features.store.allComments.AllCommentsFragment
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderInvoiceWebViewFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionDetailsSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderTrackingWebViewFragment
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsLanguageSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import com.elmerio.features.store.updateUserInfo.UpdateUserInfoFragment
import com.elmerio.features.store.wallet.WalletFragment
import kotlin.jvm.internal.Lambda
import container.ContainerInfo
import v4.Listener
import v4.ListenerHolder
import dimension.Dimensions
import widget.CampaignWidget
import widget.ImageWidget
import widget.WidgetFactory
import android.media.MediaPlayer
import android.view.View
import android.widget.RelativeLayout

class SwitchLambda : Lambda<Any?>, Function0<Any?> {
  /**
   * Chooses the branch in invoke(); ids 0 to 28 have their own branch, and any other value,
   * negative ones included, falls to the final else, which expects a WidgetFactory and an
   * InAppContainer.
   */
  val switchId: Int

  /**
   * The object a branch treats as the owner of the work, such as a fragment, a ListenerHolder or a
   * logging class; cases 17, 19 and 20 never read it.
   */
  val receiver: Any?

  val captured: Any?

  constructor(switchId: Int, receiver: Any?, captured: Any?) : super(0) {
    // super(0) declares an arity of zero to match Function0; captured carries the second value,
    // which is a Lazy owner for the factory branches, a Listener for case 11, or the value put
    // into a message.
    this.switchId = switchId
    this.receiver = receiver
    this.captured = captured
  }

  /**
   * The result comes back as Any?, so a caller must cast it to the Factory, Unit or String its
   * branch produces.
   */
  override fun invoke(): Any? = when (this.switchId) {
    // Factory lookup with SettingsCurrencySheetFragment as the fallback source.
    0 -> {
      // Reading value runs the Lazy's initializer on first access, so the cost or failure of
      // producing the owner happens inside this call.
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      // An owner that does not implement HasDefaultViewModelProviderFactory yields null here,
      // which sends the next line to its fallback.
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      // The receiver is cast only on the right of ?:, so a receiver of another type fails only
      // when the owner supplied no factory; a plain ViewModelStoreOwner, for example, returns the
      // SettingsCurrencySheetFragment's factory.
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as SettingsCurrencySheetFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // Same owner-first lookup as case 0; only the fallback type changes, here
    // SettingsLanguageSheetFragment.
    1 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as SettingsLanguageSheetFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // Owner-first lookup, falling back to SettingsOptionsSheetFragment.
    2 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as SettingsOptionsSheetFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // Owner-first lookup, falling back to AllCommentsFragment.
    3 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as AllCommentsFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // Owner-first lookup, falling back to CancelOrderSheetFragment.
    4 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as CancelOrderSheetFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // Owner-first lookup, falling back to OrderInvoiceWebViewFragment.
    5 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as OrderInvoiceWebViewFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // Owner-first lookup, falling back to OrderOptionDetailsSheetFragment.
    6 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as OrderOptionDetailsSheetFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // Owner-first lookup, falling back to OrderOptionsSheetFragment.
    7 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as OrderOptionsSheetFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // Owner-first lookup, falling back to OrderProductOptionsSheetFragment.
    8 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as OrderProductOptionsSheetFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // Owner-first lookup, falling back to OrderTrackingWebViewFragment.
    9 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as OrderTrackingWebViewFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // Owner-first lookup, falling back to SortingSheetFragment.
    10 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as SortingSheetFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    11 -> {
      // Both casts run before the lock is taken, so a wrong type fails without touching the
      // registry.
      val registry = (this.receiver as ListenerHolder).registry
      val listener = this.captured as Listener
      // Removing the last listener lets the registry stop its work.
      synchronized(registry.lock) {
        // The && short-circuits, so when remove() reports that the listener was not registered,
        // the emptiness check and the callback are both skipped.
        if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
          // Runs while the lock is still held, so for code that also locks on registry.lock the
          // empty state that was checked is the state the callback sees.
          registry.onLastListenerRemoved()
        }
      }
      // Gives this branch a value, so the when expression produces a result in every branch.
      Unit
    }
    // From here on, message branches only build and return the String; logging it is left to the
    // caller.
    12 -> "${(this.receiver as ContainerInfo).logTag} createContainer() : Display type of widget is false. Will not create widget. ${(this.captured as InAppWidget)}"
    // Reads only the id of each view, so any RelativeLayout and any View pass the casts.
    13 -> "InApp_8.7.1_ViewEngineUtils handleBackPress() : will set back press handling, inAppView.id: ${(this.receiver as RelativeLayout).id} focusView.id: ${(this.captured as View).id}"
    // The cast allows a null gravity, and interpolation prints it as null rather than failing.
    14 -> "InApp_8.7.1_ViewEngineUtils setContainerGravity(): viewAlignment: ${(this.receiver as ViewAlignment)}, gravity: ${(this.captured as Int?)}"
    // Owner-first lookup, falling back to OrdersFragment.
    15 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as OrdersFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // Owner-first lookup, falling back to UpdateUserInfoFragment.
    16 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as UpdateUserInfoFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // Uses captured only, like cases 19 and 20.
    17 -> "InApp_8.7.1_WidgetBuilder createWidget() : toExclude: ${(this.captured as Dimensions)}"
    // Owner-first lookup, falling back to WalletFragment.
    18 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as WalletFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    19 -> "InApp_8.7.1_NudgeBuilder setPrimaryContainerDimensions() : fullScreen dimension: ${(this.captured as Dimensions)}"
    20 -> "InApp_8.7.1_NudgeBuilder transformMarginForInAppPosition() : Position: ${(this.captured as InAppPosition)}"
    // A Float is divided by an Int, so a 1920 by 1080 video gives about 1.78, and a height of 0
    // gives Infinity, or NaN when the width is also 0, instead of throwing.
    21 -> "${(this.receiver as PlayerControllerView).logTag} createView(): onPrepareListener(): currentPosition= ${(this.captured as MediaPlayer).getCurrentPosition()} videoHeight= ${(this.captured as MediaPlayer).getVideoHeight()} videoWidth= ${(this.captured as MediaPlayer).getVideoWidth()} aspectRatio= ${(this.captured as MediaPlayer).getVideoWidth().toFloat() / (this.captured as MediaPlayer).getVideoHeight()}"
    // Owner-first lookup, falling back to AllCommentsSheetFragment.
    22 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as AllCommentsSheetFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // Owner-first lookup, falling back to ReportCommentSheetFragment.
    23 -> {
      val ownerProducer = this.captured as Lazy<*>
      val owner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
      val ownerViewModelFactoryFallback: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
      val defaultFactory: ViewModelProvider.Factory = (if (ownerViewModelFactoryFallback != null) ownerViewModelFactoryFallback.defaultViewModelProviderFactory else null) ?: (receiver as ReportCommentSheetFragment).defaultViewModelProviderFactory
      defaultFactory
    }
    // The leading space belongs to the returned text, as in cases 25 and 26.
    24 -> " ${(this.receiver as WidgetFactory).logTag} create() : Will create button widget: ${(this.captured as InAppWidget)}"
    25 -> " ${(this.receiver as WidgetFactory).logTag} create() : Style: ${(this.captured as WidgetStyle)}"
    26 -> " ${(this.receiver as WidgetFactory).logTag} create() : Padding: ${(this.captured as InAppContainer)}"
    // toInt() drops any fraction, so a stored width of 120.9 would print as 120.
    27 -> "${(this.receiver as ImageWidget).logTag} loadGif() : Real dimensions: ViewDimension(width:${(this.captured as ViewDimension).width.toInt()}, height: ${(this.captured as ViewDimension).height.toInt()}"
    // The receiver here is a CampaignWidget, not the WidgetFactory read by cases 24 to 26.
    28 -> "${(this.receiver as CampaignWidget).logTag} create() : Campaign dimensions: ${(this.captured as Dimensions)}"
    else -> "${(this.receiver as WidgetFactory).logTag} createTextView() : Padding: ${(this.captured as InAppContainer)}"
  }
}

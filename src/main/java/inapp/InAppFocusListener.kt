/*
 * Reacts to focus changes on an in-app widget view. On each change it logs the new state, calls
 * Utils.removeWidgetMargin only when focus is gained, then calls Utils.createWidget with the focus
 * flag. Any throwable is caught and logged, so a failure never leaves the listener.
 */
package inapp

import android.view.View
import android.widget.RelativeLayout
import messages.AppComponent
import models.InAppWidget
import models.WidgetSpec
import owners.InAppOwner
import views.Utils

/**
 * Focus change listener for an in-app widget view.
 */
internal
class InAppFocusListener(
  val inAppOwner: InAppOwner,
  val inAppView: RelativeLayout,
  val inAppWidget: InAppWidget,
) : View.OnFocusChangeListener {
  override fun onFocusChange(
    view: View,
    hasFocus: Boolean,
  ) {
    try {
      (inAppOwner.spec as WidgetSpec).sdkInstance.logger
        .log(message = AppComponent(inAppOwner, hasFocus, 15))
      val widgetSpec = inAppOwner.spec as WidgetSpec
      val sdkInstance = widgetSpec.sdkInstance
      if (hasFocus) {
        Utils
          .removeWidgetMargin(
            widgetSpec.viewBuilder,
            widgetSpec.context,
            view,
            inAppView,
            sdkInstance,
          )
      }
      // Runs for both gained and lost focus, with hasFocus telling the two cases apart.
      Utils.createWidget(
        sdkInstance,
        view,
        inAppWidget,
        hasFocus,
      )
    } catch (throwable: Throwable) {
      (inAppOwner.spec as WidgetSpec).sdkInstance.logger
        .log(1, throwable, message = WidgetFocusLogMessage(inAppOwner, 1))
    }
  }
}

/*
 * Lazily builds a log line that embeds the widget's string form: logType 0 gives the add-action
 * message, and any other value gives the create-widget message.
 */
package inapp

import models.InAppWidget
import owners.InAppOwner

internal
class WidgetLogMessage(
  val inAppOwner: InAppOwner,
  val inAppWidget: InAppWidget,
  val logType: Int,
) : () -> String {
  override fun invoke(): String {
    return when (logType) {
      0 -> {
        "InApp_8.7.1_WidgetBuilder addActionToWidget() : adding action to inAppWidget:$inAppWidget"
      }
      else -> {
        "InApp_8.7.1_WidgetBuilder createWidget() : Creating widget:$inAppWidget"
      }
    }
  }
}

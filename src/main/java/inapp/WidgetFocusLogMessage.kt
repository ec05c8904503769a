/*
 * Builds one of two focus-related log lines: logType 0 gives the listener-attach message, and any
 * other value gives the focus-change message.
 */
package inapp

import owners.InAppOwner

internal
class WidgetFocusLogMessage(
  val inAppOwner: InAppOwner,
  val logType: Int,
) : () -> String {
  override fun invoke(): String {
    return when (logType) {
      0 -> {
        "InApp_8.7.1_WidgetBuilder addActionToWidget() : adding focus change listener"
      }
      else -> {
        "InApp_8.7.1_WidgetBuilder onFocusChange() :"
      }
    }
  }
}

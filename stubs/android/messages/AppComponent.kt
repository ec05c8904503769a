// Stand-in for MoEngage InApp's focus-change log message; MoEngage is not on Maven Central.
package messages

import owners.InAppOwner

class AppComponent(val inAppOwner: InAppOwner, val hasFocus: Boolean, val kind: Int) : () -> String {
    override fun invoke() = "InApp_8.7.1_WidgetBuilder onFocusChange() : hasFocus: $hasFocus"
}

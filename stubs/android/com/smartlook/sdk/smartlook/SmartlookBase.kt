// Stand-in for Smartlook's SmartlookBase (session recording); Smartlook is not on Maven Central. Records nothing.
package com.smartlook.sdk.smartlook

open class SmartlookBase {
    companion object {
        @JvmStatic
        fun setupAndStartRecording(apiKey: String) {}
    }
}

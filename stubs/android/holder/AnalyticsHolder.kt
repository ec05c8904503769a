// Stand-in for MoEngage core's default-instance holder (SdkInstanceManager.defaultInstance); MoEngage is not on Maven Central.
package holder

import sdk.SdkInstance

object AnalyticsHolder {
    /** Null: no MoEngage instance is ever initialised without the SDK. */
    var sdkInstance: SdkInstance? = null
}

// Stand-in for MoEngage core's per-instance analytics handler (AnalyticsHandler); MoEngage is not on Maven Central.
package analytics

import android.content.Context
import com.moengage.core.Properties
import sdk.SdkInstance

class AnalyticsProvider private constructor(val sdkInstance: SdkInstance) {
    /** Records nothing. */
    fun trackEvent(context: Context, action: String, properties: Properties) {}

    companion object {
        private val providers = mutableMapOf<String, AnalyticsProvider>()

        fun forInstance(sdkInstance: SdkInstance): AnalyticsProvider = synchronized(providers) {
            providers.getOrPut(sdkInstance.instanceMeta.instanceId) { AnalyticsProvider(sdkInstance) }
        }
    }
}

/*
 * Sends analytics events to Adjust by turning an event's string parameters into one AdjustEvent
 * with a token, revenue, an order id and callback parameters.
 */
package app.analytics

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import kotlin.text.toDoubleOrNull

class AdjustEventTracker(val context: Context) {
    /**
     * This must be null or a Map from AnalyticsEvent to String tokens; any other value makes
     * trackEvent fail on the cast.
     */
    var eventNames: Any? = null
    fun isAdjustReady(): Boolean =
        Adjust.getDefaultInstance() != null

    fun trackEvent(event: AnalyticsEvent, params: Map<String, String>) {
        // A null eventNames and an event with no entry both fall back to the same blank token.
        val eventToken = (eventNames as Map<*, *>?)?.get(event) as String? ?: ""
        val adjustEvent = AdjustEvent(eventToken)
        // The currency is taken from "currency" regardless of the map's iteration order,
        // otherwise SAR is used.
        var currency = params["currency"] ?: "SAR"

        params.forEach {
            when (it.key) {
                "revenue" -> {
                    // A revenue value that does not parse as a double, such as "12,5", is sent as
                    // 0.0.
                    adjustEvent.setRevenue(it.value.toDoubleOrNull() ?: 0.0, currency);
                }
                "contentId" -> {
                    // contentId becomes the order id only for PurchaseComplete; for other events
                    // it is dropped and is not sent as a callback parameter.
                    if (event == AnalyticsEvent.PurchaseComplete) {
                        adjustEvent.setOrderId(it.value)
                    }
                }
                "currency" -> {
                    // currency was already read before the loop, so this assignment repeats that
                    // value, and currency itself is never sent as a callback parameter.
                    currency = it.value
                }
                else -> {
                    adjustEvent.addCallbackParameter(it.key, it.value)
                }
            }
        }
        Adjust.trackEvent(adjustEvent)
    }

}

// Stand-in for MoEngage's MoEAnalyticsHelper; MoEngage is not on Maven Central. Records nothing.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties

object MoEAnalyticsHelper {
    fun trackEvent(context: Context, eventName: String, properties: Properties) {}

    fun setUniqueId(context: Context, uniqueId: Any) {}

    fun setUserAttribute(context: Context, attributeName: String, attributeValue: Any) {}
}

/*
 * Forwards analytics events and a customer profile to MoEngage through its static helpers. Every
 * call passes [context], which the provider must assign before any method runs, since reading the
 * lateinit field earlier throws. trackEvent sends an enum's eventName with the given properties.
 * setUserProfile sets the unique id and the user attributes, and logout ends the MoEngage user.
 */
package app.analytics

import android.content.Context
import com.elmerio.models.User
import com.moengage.core.MoECoreHelper
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import java.util.Date

/**
 * Sends events and the signed-in user's profile to MoEngage.
 */
class AnalyticsEventReporter {
    // Set by the provider right after construction.
    lateinit var context: Context

    fun trackEvent(event: AnalyticsEvent, properties: Properties) {
        MoEAnalyticsHelper.trackEvent(context, event.eventName, properties)
    }

    fun setUserProfile(
        user: User, countryName: String, lastDeleteDate: Date?, cancelCount: Double?,
        cityName: String?, lastOrderStatus: String?
    ) {
        // Each nullable value is sent only when it is present. The country has no null check, so
        // it is sent on every call.
        user.id?.let { MoEAnalyticsHelper.setUniqueId(context, it.toString()) }
        user.email?.let { MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_EMAIL", it) }
        user.firstName?.let { MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_FIRST_NAME", it) }
        user.lastName?.let { MoEAnalyticsHelper.setUserAttribute(context, "USER_ATTRIBUTE_USER_LAST_NAME", it) }
        MoEAnalyticsHelper.setUserAttribute(context, "country", countryName)
        lastDeleteDate?.let { MoEAnalyticsHelper.setUserAttribute(context, "last_delete_date", it) }
        cancelCount?.let { MoEAnalyticsHelper.setUserAttribute(context, "cancel_count", it) }
        cityName?.let { MoEAnalyticsHelper.setUserAttribute(context, "city", it) }
        lastOrderStatus?.let { MoEAnalyticsHelper.setUserAttribute(context, "last_order_status", it) }
    }

    fun logout() {
        MoECoreHelper.logoutUser(context)
    }
}

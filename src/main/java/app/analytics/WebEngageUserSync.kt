/*
 * Sends events and the customer profile to WebEngage, fetching the SDK's analytics and user
 * objects from WebEngage.get() on each call instead of holding them. setWebEngageUser logs in by
 * id, then copies the name, email, phone and order-related attributes.
 */
package app.analytics

import com.elmerio.models.User
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.WebEngage
import java.util.Date

/**
 * Sends events and the signed-in user's profile to WebEngage.
 */
class WebEngageUserSync {
    val webEngageAnalytics: Analytics?
        get() = WebEngage.get().analytics()

    fun trackWebEngageEvent(event: AnalyticsEvent, attributes: Map<String, Any>) {
        WebEngage.get().analytics().track(event.eventName, attributes)
    }

    fun setWebEngageUser(
        user: User, countryName: String, lastDeleteDate: Date?, cancelCount: Double?,
        cityName: String?, lastOrderStatus: String?
    ) {
        val weUser = WebEngage.get().user()
        // A user without an id stays anonymous; the profile fields are still set.
        user.id?.let { weUser.login(it.toString()) }
        user.email?.let { weUser.setEmail(it) }
        user.firstName?.let { weUser.setFirstName(it) }
        user.lastName?.let { weUser.setLastName(it) }
        // The phone is the code followed by the number with no separator, and a missing part
        // counts as empty: code "+20" and number "1001234567" give "+201001234567".
        user.phone?.let { weUser.setPhoneNumber("${it.code ?: ""}${it.number ?: ""}") }
        weUser.setAttribute("Country", countryName)
        lastDeleteDate?.let { weUser.setAttribute("Last Delete Date", it) }
        cancelCount?.let { weUser.setAttribute("Cancel Count", it) }
        cityName?.let { weUser.setAttribute("City", it) }
        lastOrderStatus?.let { weUser.setAttribute("Last Order Status", it) }
    }
}

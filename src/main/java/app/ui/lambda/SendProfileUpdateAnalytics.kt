/*
 * Logs a Firebase event for a successful profile update and forwards the updated user to the
 * fragment as a GetUserProfileSuccess. It then identifies that user with WebEngage, OneSignal and
 * MoEngage, reading language, order and address values from data stores for the two profile calls.
 */
package app.ui.lambda

import app.data.UiAction
import app.datastore.DataStoreManager
import com.elmerio.features.store.profile.ProfileFragment
import java.util.Date
import kotlinx.coroutines.flow.first

suspend fun sendProfileUpdateAnalytics(fragment: ProfileFragment, action: UiAction) {
    val fbTracker = fragment.analyticsEvents
    fbTracker.logFirebaseEvent("profile_update")

    // Throws ClassCastException for any action other than PostUpdateProfileSuccess, after the
    // Firebase event has already been logged.
    val user = (action as PostUpdateProfileSuccess).user
    fragment.onActionReceived(GetUserProfileSuccess(user))

    val weTracker = fragment.webEngageTracker
    val langPref = fragment.languageDataStore

    // first() suspends until each flow emits and takes only that value; a null language name
    // becomes an empty string.
    val countryName = (langPref.getCurrentLangFlow().first() as com.elmerio.models.appArchitecture.SchemaModel.Supported).name ?: ""
    val lastDeleteDate = fragment.getOrderDataStore().timestampFlow().first() as Date?
    val cancelCount = (fragment.getOrderDataStore().ratioValue().first() as Number).toDouble()
    // City and address are read with a default value, so a missing entry still yields a value.
    val cityName = fragment.getOrderDataStore().dataStore.read(DataStoreManager.userCity, "").first() as String?
    val lastOrderStatus = fragment.getOrderDataStore().dataStore.read(DataStoreManager.userAddress, "").first() as String?

    weTracker.setWebEngageUser(
        user, countryName, lastDeleteDate, cancelCount, cityName, lastOrderStatus
    )

    val oneSignalTracker = fragment.oneSignalTracker
    oneSignalTracker.loginUser(user)

    val moEngage = fragment.moEngageTracker
    // The same values are read again, so MoEngage may get values that changed after the WebEngage
    // call.
    val countryNameMo = (fragment.languageDataStore.getCurrentLangFlow().first() as com.elmerio.models.appArchitecture.SchemaModel.Supported).name ?: ""
    val lastDeleteDateMo = fragment.getOrderDataStore().timestampFlow().first() as java.util.Date?
    val cancelCountMo = (fragment.getOrderDataStore().ratioValue().first() as Number).toDouble()
    val cityNameMo = fragment.getOrderDataStore().dataStore.read(DataStoreManager.userCity, "").first() as String?
    val lastOrderStatusMo = fragment.getOrderDataStore().dataStore.read(DataStoreManager.userAddress, "").first() as String?

    moEngage.setUserProfile(
        user, countryNameMo, lastDeleteDateMo, cancelCountMo, cityNameMo, lastOrderStatusMo
    )
}

/*
 * Reads the stored device identifier, generating and saving a random UUID when none exists, then
 * sets it as the Sentry user id and attaches fixed Sentry tags to later events.
 */
package app.util

import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.first
import io.sentry.Sentry
import io.sentry.protocol.User

import java.util.UUID

suspend fun sentryIdentifierInit(supportStoreManager: DataStoreManager) {
    // Only the first value the flow emits is taken, so this suspends until the store emits once
    // and then stops observing.
    var deviceToken: String? = supportStoreManager.observeValue(DataStoreManager.uniqueDeviceNumber, "").first()
    UiFactory.defaultFontName = deviceToken

    // Null and empty both count as missing; the new UUID is saved so later calls reuse it.
    if (deviceToken == null || deviceToken.isEmpty()) {
        deviceToken = UUID.randomUUID().toString()
        UiFactory.defaultFontName = deviceToken
        supportStoreManager.saveValue(DataStoreManager.uniqueDeviceNumber, deviceToken)
    }

    Sentry.setUser(User().apply {
        id = deviceToken})

    Sentry.setTag("STORE_IDENTIFIRE", "45543786")
    Sentry.setTag("RELEASE_TAG", "5.0.29")
    Sentry.setTag("SENTRY_TAG", "5.0.29-218")
    Sentry.setTag("MODULE", "app-maker")
    Sentry.setTag("PRODUCTS", "mobile-apps")
}

/*
 * Writes the token into the preferences that AppComponent returns for the repository's context and
 * SDK instance, replacing any earlier value stored under that key.
 */
package registration

import core.AppComponent
import repository.ConfigHolder

/**
 * Stores the push token under the "registration_id" key.
 *
 *
 */
internal class PushTokenSaver(
    private val localRepository: ConfigHolder
) {

    fun saveRegistrationId(token: String) {
        AppComponent.getPreferences(localRepository.context, localRepository.sdkInstance).putString(
            "registration_id",
            token
        )
    }
}

/*
 * Saves a fetched user and pushes it to each tracking SDK, then flags phone numbers that look too
 * short.
 */
package app.ralbeza

import app.datastore.DataStoreManager
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.User
import kotlinx.coroutines.flow.first
import siftscience.android.Sift

suspend fun userProfileSync(viewModel: RalbeZaViewModel, event: User) {
    viewModel.userDataStore.saveUser(event)
    // Both trackers receive the same context, with each value taken by first(): the language name
    // or empty, the order timestamp, the ratio, and the stored city and address, which default to
    // empty.
    viewModel.webEngageTracker.setWebEngageUser(
        event,
        viewModel.languageDataStore.currentLangFlow
            .first().name ?: "",
        viewModel.orderDataStore.timestampFlow().first(),
        viewModel.orderDataStore.ratioValue().first(), viewModel.orderDataStore.dataStore
            .observeValue(
                DataStoreManager.userCity,
                ""
            )
            .first(), viewModel.orderDataStore.dataStore.observeValue(
            DataStoreManager.userAddress,
            ""
        ).first()
    )
    viewModel.oneSignalTracker.loginUser(event)
    viewModel.moEngageTracker.setUserProfile(
        event,
        viewModel.languageDataStore.currentLangFlow
            .first().name ?: "",
        viewModel.orderDataStore.timestampFlow().first(),
        viewModel.orderDataStore.ratioValue().first(), viewModel.orderDataStore.dataStore
            .observeValue(
                DataStoreManager.userCity,
                ""
            )
            .first(), viewModel.orderDataStore.dataStore.observeValue(
            DataStoreManager.userAddress,
            ""
        ).first()
    )
    // The user id passed here is null when the user has no id.
    Sift.setUserId(event.id?.toString())
    // A missing phone turns into the string "null" of length 4, so it also triggers InvalidPhone,
    // just as "1234" does.
    if (event.phone?.number.toString().length < 5) viewModel.sendAction(InvalidPhone)
}

package app.loading

import app.datastore.DataStoreManager
import com.elmerio.features.mainActivity.MainViewModel
import kotlinx.coroutines.flow.first

/**
 * Sends the push token at most once per stored flag, and only while logged in.
 */
suspend fun sendToken(viewModel: MainViewModel, token: String) {
    val dataStore = viewModel.userDataStore

    // Check if the user is logged in before proceeding with OneSignal integration
    if (dataStore.isLoggedIn().first() == true) {
        // Check whether the token has already been sent
        if (viewModel.currentLangShared.dataStoreManager.observeValue(
                DataStoreManager.onesignalSent, false
            ).first() == false
        ) {
            // Handler kind 5 sets the sent flag only on success, so a failed send is tried again
            // on the next call.
            viewModel.request(
                flow = viewModel.storeRepository.onOneSignalTokenSend(
                    token
                ), onSuccess = MainResponseHandler(viewModel, 5),
                onError = null
            )
        }
    }
}

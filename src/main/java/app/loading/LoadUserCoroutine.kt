/*
 * Fetches the latest app version for the force-update check; each failure retries through
 * delayedLoad, looping until a request succeeds.
 */
package app.loading

import com.elmerio.features.mainActivity.MainViewModel

suspend fun loadUser(viewModel: MainViewModel) {
    viewModel.request(
        flow = viewModel.getLatestForceUpdateVersionUseCase.repository.getLatestVersion(),
        onSuccess = MainResponseHandler(viewModel, 3),
        onError = { delayedLoad(viewModel, it) }
    )
}

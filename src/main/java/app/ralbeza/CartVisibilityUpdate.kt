package app.ralbeza

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import kotlinx.coroutines.flow.first

/**
 * Guests make no call. Logged-in users get an auth check without a session, handled with mode 3.
 */
suspend fun cartVisibilityUpdate(viewModel: RalbeZaViewModel) {
    val isLoggedIn = viewModel.userDataStore.isLoggedIn().first()
    if (isLoggedIn)
        viewModel.callApi(
            viewModel.authRepository.checkAuth(needSession = false),
            RalbeZaResponseHandler(viewModel, 3)
        )
}

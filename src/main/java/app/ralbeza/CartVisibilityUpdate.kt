package app.ralbeza

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import kotlinx.coroutines.flow.first
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Guests make no call. Logged-in users get an auth check without a session, whose user goes to userProfileSync.
 */
suspend fun cartVisibilityUpdate(viewModel: RalbeZaViewModel) {
    val isLoggedIn = viewModel.userDataStore.isLoggedIn().first()
    if (isLoggedIn)
        viewModel.callApi(
            viewModel.authRepository.checkAuth(needSession = false),
            { response -> response?.data?.let { viewModel.viewModelScope.launch { userProfileSync(viewModel, it) } } }
        )
}

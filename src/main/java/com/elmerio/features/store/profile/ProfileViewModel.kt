/*
 * Loads the user's profile and sends updates through AuthRepository. loadProfile runs its own
 * coroutine: it stores the user and tells the screen with GetUserProfileSuccess. submitProfile and
 * updateHiddenName go through request with ProfileResponseHandler, using codes 0 and 1.
 */
package com.elmerio.features.store.profile

import androidx.lifecycle.viewModelScope
import app.datastore.UserPreferencesRepository
import app.remote.AuthRepository
import app.ui.lambda.GetUserProfileSuccess
import app.ui.lambda.ProfileResponseHandler
import app.data.UiAction
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.User
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow

class ProfileViewModel(
    val userDataStore: UserPreferencesRepository,
    private val authRepository: AuthRepository
) : BaseViewModel() {

    /**
     * When isSilentRefresh is true, the loader is not shown or hidden around the call. The catch
     * block hides it in either case.
     */
    fun loadProfile(isSilentRefresh: Boolean) {
        viewModelScope.launch {
            try {
                if (!isSilentRefresh) showLoading(true)
                val response = authRepository.getUserProfile()
                if (!isSilentRefresh) showLoading(false)
                // A missing success flag counts as success; only an explicit false shows the
                // message as an error.
                if (response.success != false) {
                    response.data?.let { userDataStore.saveUser(it) }
                    response.data?.let { sendAction(GetUserProfileSuccess(it)) }
                } else {
                    showError(ApplicationError(response.message), true)
                }
            } catch (error: Throwable) {
                showLoading(false)
                showError(error, true)
            }
        }
    }

    fun submitProfile(
        firstName: String,
        lastName: String,
        avatarFile: File?,
        avatarUrl: String?,
        birthDay: String,
        genderType: User.GenderType,
        email: String? = null
    ) {
        request(
            authRepository.updateProfile(firstName, lastName, avatarFile, avatarUrl, birthDay, genderType, email),
            ProfileResponseHandler(this, 0)
        )
    }

    /** The message of an accepted update, as [ProfileResponseHandler] posts it. */
    fun postMessage(message: UiAction) = postMessageEvent(message)

    /** Saves the hide-my-name choice (profile settings); its success has the screen save the rest. */
    fun updateHiddenName(hidden: Boolean) {
        // Wrapping the one-shot call in flow turns it into the Flow that request expects. The call
        // runs only when that flow is collected.
        request(flow { emit(authRepository.authService.updateSettings(hashMapOf("is_hidden_name" to hidden))) }, ProfileResponseHandler(this, 1))
    }
}

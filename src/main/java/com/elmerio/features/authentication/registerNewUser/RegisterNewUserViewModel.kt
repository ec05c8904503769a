package com.elmerio.features.authentication.registerNewUser

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.datastore.UserPreferencesRepository
import app.remote.AuthRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.LoginModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The registration screen of a new customer: sends the form to the store and signs the new user
 * in with the login it answers.
 */
class RegisterNewUserViewModel(
    val authRepository: AuthRepository,
    val userDataStore: UserPreferencesRepository,
    val analyticsEvents: AnalyticsTracker,
) : BaseViewModel() {

    var pagination = BaseModel.Pagination()

    private val mutableRegistered = MutableStateFlow<LoginModel?>(null)
    val registered = mutableRegistered.asStateFlow()

    fun register(body: HashMap<String, Any>) {
        request(
            authRepository.register(body),
            { response -> response?.let { model -> viewModelScope.launch { registerUser(model) } } },
            onStart = { showLoading(true) },
        )
    }

    /**
     * Tells the screen, then keeps the new login, so the user is signed in from now on. The screen
     * hears first: the sign-in screens close once the login is kept, and the screen with them.
     */
    suspend fun registerUser(model: LoginModel) {
        mutableRegistered.value = model
        userDataStore.saveLogin(model)
        analyticsEvents.logFirebaseEvent("sign_up")
        showLoading(false)
    }
}

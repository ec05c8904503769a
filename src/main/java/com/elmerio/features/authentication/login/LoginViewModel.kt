package com.elmerio.features.authentication.login

import app.remote.AuthRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The sign-in screen: asks the store to send a verification code to the entered phone or email.
 * The answer is published on [codeSent], from where the screen goes on to the verification step.
 */
class LoginViewModel(
    val authRepository: AuthRepository,
) : BaseViewModel() {

    private val mutableCodeSent = MutableStateFlow<LoginModel?>(null)
    val codeSent = mutableCodeSent.asStateFlow()

    fun sendVerificationCode(authModel: AuthModel) {
        request(
            authRepository.verifyAccount(authModel),
            { loginModel ->
                showLoading(false)
                mutableCodeSent.value = loginModel
            },
            // A refusal ends the loading too, so the button shows its word again for another try.
            onError = { showLoading(false); app.data.ErrorPublisher(this).invoke(it) },
            onStart = { showLoading(true) },
        )
    }

    /** The screen has gone on with the sent code; a later request publishes anew. */
    fun codeHandled() {
        mutableCodeSent.value = null
    }
}

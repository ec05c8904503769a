package com.elmerio.features.authentication.verification

import app.analytics2.AnalyticsTracker as AnalyticsEvents
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.AuthModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.AuthRepository
import verification.CodeResent
import verification.VerificationFailed
import verification.VerificationSuccess
import mobileupdate.CodeVerifiedEvent
import mobileupdate.ShowPinEvent

@HiltViewModel
class VerificationViewModel @Inject constructor(
     val authRepository: AuthRepository,
     val analyticsEvents: AnalyticsEvents
) : BaseViewModel() {

    /** Set for a change of the customer's contact: the entered code keeps the new contact instead of signing in. */
    var isUpdate = false

    /**
     * Sends a new e-mail or phone to profile/contacts/update: without a code the store sends one to it
     * (ShowPinEvent); with the code it keeps the contact (CodeVerifiedEvent).
     */
    fun sendRequestOTPRequest(authModel: AuthModel) = request(authRepository.updateMobileNumber(authModel), {
        sendAction(if (authModel.code.isEmpty()) ShowPinEvent else CodeVerifiedEvent)
    })

    fun sendVerificationCode(authModel: AuthModel, sendCode: Boolean) {
        if (isUpdate) { sendRequestOTPRequest(authModel); return }
        // With sendCode true, failures get no handler here, so VerificationFailed comes only from
        // the verifyAccount path.
        if (sendCode) {
            request(
                authRepository.verifyCode(authModel),
                { loginModel ->
                    loginModel?.let { sendAction(VerificationSuccess(it)) }
                }
            )
        } else {
            request(
                authRepository.verifyAccount(authModel),
                { loginModel ->
                    loginModel?.let { sendAction(VerificationSuccess(it)) }
                },
                {
                    sendAction(VerificationFailed)
                }
            )
        }

    }

    /**
     * A completed resend sends CodeResent, which restarts the fragment's timer and hides the error
     * line.
     */
    fun resendCode(authModel: AuthModel, resendType: AuthModel.ResendCodeType) {
        request(
            authRepository.resendCode(authModel, resendType),
            { statusSuccess ->
                sendAction(CodeResent(statusSuccess))
            }
        )
    }
}

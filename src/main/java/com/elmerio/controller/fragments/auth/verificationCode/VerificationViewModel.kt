/*
 * Holds the AuthModel that the verification screens read and write, plus the onResult callback
 * those screens set. sendCode issues a VerificationRequest and observes its result with a
 * ResultObserver, for as long as the given lifecycle owner allows.
 */
package com.elmerio.controller.fragments.auth.verificationCode

import androidx.lifecycle.LifecycleOwner
import com.elmerio.model.AuthModel
import com.elmerio.model.enums.ResendCodeType
import com.elmerio.utils.BaseViewModel
import events.ViewModelEvent
import requests.VerificationRequest
import verification.ResultObserver

class VerificationViewModel : BaseViewModel() {

    var onResult: ((ViewModelEvent<*>) -> Unit)? = null

    var authModel: AuthModel = AuthModel()

    /**
     * Unused fields default to "" and resendType defaults to sms, so callers pass only what their
     * request process needs.
     */
    fun sendCode(
        lifecycleOwner: LifecycleOwner,
        requestProcess: Int,
        resendType : ResendCodeType = ResendCodeType.sms,
        code: String = "",
        mobile: String = "",
        countryKey: String = "",
        email: String = "",
        countryCode: String = ""
    ) {
        VerificationRequest()
            .sendCode(requestProcess, email, mobile, countryCode, countryKey,code, resendType = resendType)
            .observe(lifecycleOwner, ResultObserver(this))
    }
}

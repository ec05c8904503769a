/*
 * Holds the sign-in state and sends auth requests, forwarding each result event to onResult while
 * observing with the given fragment as lifecycle owner.
 */
package com.elmerio.controller.fragments.auth.signIn

import com.elmerio.model.AuthModel
import com.elmerio.utils.BaseViewModel
import events.ViewModelEvent
import requests.AuthRequest

class SignInViewModel : BaseViewModel() {
    var authModel = AuthModel()
    var onResult:  ((ViewModelEvent<*>) -> Unit)? = null
    fun sendAuthRequest(
        fragment: SignInFragment,
        authTypeId: Int,
        mobile: String = "",
        countryKey: String = "",
        email: String = "",
        countryCode: String = ""
    ) {
        // The arguments reach authenticate in a different order from the parameters, with email
        // before mobile and countryCode before countryKey; if onResult is null, each result is
        // dropped.
        AuthRequest().authenticate(
            authTypeId,
            email,
            mobile,
            countryCode,
            countryKey,
            "").observe(fragment) { onResult?.invoke(it) }
    }
}

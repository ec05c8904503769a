/*
 * Sends registration data to AuthRepository and forwards each emitted ViewModelEvent to onResult.
 */
package com.elmerio.controller.fragments.auth.registerUser

import androidx.lifecycle.Observer
import com.elmerio.model.enums.VerifiedMethod
import com.elmerio.utils.BaseViewModel
import events.ViewModelEvent
import app.remote.AuthRepository

class RegisterUserViewModel : BaseViewModel() {

    var onResult: ((ViewModelEvent<*>) -> Unit)? = null

    /**
     * Each call creates a new repository request and observer, tied to the fragment's lifecycle,
     * with 7 passed as the first argument.
     */
    fun sendRegistration(viewFragment: RegisterUserFragment, mobile: String, countryCode: String, countryKey: String, verificationCode: String, verifiedBy: VerifiedMethod, email: String, name: String?, birthDate: String?) =
        AuthRepository().sendRegistration(
            7, email, mobile, countryCode, countryKey,
            verificationCode, verifiedBy, name, birthDate
        ).observe(viewFragment, Observer { onResult?.invoke(it) })

}

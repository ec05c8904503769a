package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.AuthRepository
import com.elmerio.models.AuthModel
import mobileupdate.CodeVerifiedEvent
import mobileupdate.ShowPinEvent

/**
 * Holds no state; the sheet's actions come through the base view model: a number sent without a
 * code gets a code sent to it (the pin shows), with the code it is saved (the sheet closes).
 */
@HiltViewModel
class ForceUpdateMobileNumberViewModel @Inject constructor(
     val authRepository: AuthRepository
    ) : BaseViewModel() {

    fun updateMobileNumber(authModel: AuthModel) = request(authRepository.updateMobileNumber(authModel), {
        showLoading(false)
        sendAction(if (authModel.code.isEmpty()) ShowPinEvent else CodeVerifiedEvent)
    })
}

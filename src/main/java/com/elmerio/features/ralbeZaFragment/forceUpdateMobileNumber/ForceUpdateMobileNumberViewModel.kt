package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.AuthRepository

/**
 * Holds no state; the sheet's actions come through the base view model.
 */
@HiltViewModel
class ForceUpdateMobileNumberViewModel @Inject constructor(
     val authRepository: AuthRepository
    ) : BaseViewModel() {

}

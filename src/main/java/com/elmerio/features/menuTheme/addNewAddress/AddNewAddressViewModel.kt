package com.elmerio.features.menuTheme.addNewAddress

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.BranchRepository

/**
 * Receives the branch repository through Hilt; no other state is held here.
 */
@HiltViewModel
class AddNewAddressViewModel @Inject constructor(
    private val branchesRepository: BranchRepository
) : BaseViewModel() {
}

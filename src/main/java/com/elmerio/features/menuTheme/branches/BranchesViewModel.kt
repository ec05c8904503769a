package com.elmerio.features.menuTheme.branches

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.BranchRepository
import app.remote.StoreRepository

@HiltViewModel
class BranchesViewModel @Inject constructor(
    val branchesRepository: BranchRepository,
    val storeRepository: StoreRepository
) : BaseViewModel() {

    /**
     * Success and failure both go to the shared base handlers, so branch and address results reach
     * the screen the same way.
     */
    fun loadBranches() = launch(
        flow = branchesRepository.getBranches(),
        successReceived = { setUpUI(it) },
        errorReceived = { setUpError() },
    )


    /**
     * Uses the same handlers as loadBranches, so the newest response to arrive fills the screen.
     */
    fun loadMyAddress() = launch(
        flow = branchesRepository.getMyAddress(),
        successReceived = { setUpUI(it) },
        errorReceived = { setUpError() },
    )


}

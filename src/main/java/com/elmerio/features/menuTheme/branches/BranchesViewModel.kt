package com.elmerio.features.menuTheme.branches

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.BranchRepository
import app.remote.StoreRepository
import app.data.ShowLoaderEvent
import branchevents.BranchListUpdatedEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.Branch
import com.elmerio.models.ResponseListModel

@HiltViewModel
class BranchesViewModel @Inject constructor(
    val branchesRepository: BranchRepository,
    val storeRepository: StoreRepository
) : BaseViewModel() {

    /**
     * Success and failure both go to the shared base handlers, so branch and address results reach
     * the screen the same way.
     */
    fun loadBranches() = request(
        flow = branchesRepository.getBranches(),
        onSuccess = { setUpUI(it) },
        onError = { setUpError(it) },
    )


    /**
     * Uses the same handlers as loadBranches, so the newest response to arrive fills the screen.
     */
    fun loadMyAddress() = request(
        flow = branchesRepository.getMyAddress(),
        onSuccess = { setUpUI(it) },
        onError = { setUpError(it) },
    )

    /** The loaded branches (or addresses) go to the list; the loader is hidden first. */
    private fun setUpUI(response: ResponseListModel<Branch>?) {
        sendAction(ShowLoaderEvent(false))
        sendAction(BranchListUpdatedEvent(response?.data ?: arrayListOf()))
    }

    private fun setUpError(error: ApplicationError) = showError(error, true)


}

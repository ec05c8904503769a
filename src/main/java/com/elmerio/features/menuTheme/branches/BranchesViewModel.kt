/*
 * Loads branches and saved addresses for BranchesFragment and answers with UiAction events rather
 * than exposed state. Each load goes through the base request helper. On success the loader is
 * hidden, then the list is sent; a null response becomes an empty list. Failures go to showError.
 * The repositories are public so the fragment can run its own requests: store info and shipping
 * assignment.
 */
package com.elmerio.features.menuTheme.branches

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.BranchRepository
import app.remote.StoreRepository
import app.data.ShowLoaderEvent
import branchevents.BranchListUpdatedEvent
import branchevents.AddressesLoadedEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.Branch
import com.elmerio.models.ResponseListModel

@HiltViewModel
class BranchesViewModel @Inject constructor(
    val branchesRepository: BranchRepository,
    val storeRepository: StoreRepository
) : BaseViewModel() {

    /**
     * The result is sent as BranchListUpdatedEvent by setUpUI, which the fragment shows in the
     * branch adapter.
     */
    fun loadBranches() = request(
        flow = branchesRepository.getBranches(),
        onSuccess = { setUpUI(it) },
        onError = { setUpError(it) },
    )


    /**
     * The addresses go to the screen's addresses list (its second option).
     */
    fun loadMyAddress() = request(
        flow = branchesRepository.getMyAddress(),
        onSuccess = { sendAction(ShowLoaderEvent(false)); sendAction(AddressesLoadedEvent(it?.data ?: arrayListOf())) },
        onError = { setUpError(it) },
    )

    /** The loaded branches (or addresses) go to the list; the loader is hidden first. */
    private fun setUpUI(response: ResponseListModel<Branch>?) {
        sendAction(ShowLoaderEvent(false))
        sendAction(BranchListUpdatedEvent(response?.data ?: arrayListOf()))
    }

    private fun setUpError(error: ApplicationError) = showError(error, true)


}

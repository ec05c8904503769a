package com.elmerio.features.menuTheme.addNewAddress

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.BranchRepository
import actions.AddressAdded
import actions.AddressUpdated
import app.data.ShowLoaderEvent
import com.elmerio.models.Branch

/**
 * Receives the branch repository through Hilt; no other state is held here.
 */
@HiltViewModel
class AddNewAddressViewModel @Inject constructor(
    private val branchesRepository: BranchRepository
) : BaseViewModel() {

    /**
     * Saves the address named [name] at the point: a new one, or the [branch] being edited. The
     * screen gets AddressAdded or AddressUpdated with the stored address.
     */
    fun saveAddress(branch: Branch?, name: String, lat: Double, lng: Double) {
        val id = branch?.id
        sendAction(ShowLoaderEvent(true))
        request(
            if (id == null) branchesRepository.addAddress(name, lat, lng) else branchesRepository.updateAddress(id, name, lat, lng),
            { response ->
                sendAction(ShowLoaderEvent(false))
                sendAction(if (id == null) AddressAdded(response?.data) else AddressUpdated(response?.data))
            },
            onError = { showError(it, true) }
        )
    }
}

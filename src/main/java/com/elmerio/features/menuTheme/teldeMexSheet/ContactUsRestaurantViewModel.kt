package com.elmerio.features.menuTheme.teldeMexSheet

import app.teldemex.GetStoreAboutSuccess
import app.remote.StoreRepository
import com.elmerio.bases.BaseViewModel

/**
 * Loads the store's about sections and posts them to the fragment as GetStoreAboutSuccess.
 */
class ContactUsRestaurantViewModel(
    private val storeRepository: StoreRepository,
) : BaseViewModel() {
    companion object {
        @JvmStatic
        fun fetchStoreAbout(model: ContactUsRestaurantViewModel) {
            // Failures go to showError, so the fragment only ever receives the success action
            // from this call.
            model.launchRequest(
                model.storeRepository.getStoreAbout(false),
                { model.sendAction(GetStoreAboutSuccess(it?.data ?: arrayListOf())) },
                { model.showError(it, true) },
            )
        }
    }
}

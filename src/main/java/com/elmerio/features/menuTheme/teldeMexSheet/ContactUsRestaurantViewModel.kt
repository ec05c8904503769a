package com.elmerio.features.menuTheme.teldeMexSheet

import app.teldemex.GetStoreAboutSuccess
import app.teldemex.applicationErrorCoroutine
import app.remote.StoreRepository
import com.elmerio.bases.BaseViewModel

/**
 * Loads the store's about sections and posts them to the fragment as GetStoreAboutSuccess.
 */
class ContactUsRestaurantViewModel(
    private val storeRepository: StoreRepository,
) : BaseViewModel() {
    /** Loads the about sections again (the delayed retry's call). */
    fun fetchStoreAbout() = fetchStoreAbout(this)

    companion object {
        @JvmStatic
        fun fetchStoreAbout(model: ContactUsRestaurantViewModel) {
            // Failures go to showError, so the fragment only ever receives the success action
            // from this call.
            // A failure is also loaded again after a pause (applicationErrorCoroutine).
            model.launchRequest(
                model.storeRepository.getStoreAbout(false),
                { model.sendAction(GetStoreAboutSuccess(it?.data ?: arrayListOf())) },
                { model.showError(it, true); applicationErrorCoroutine(it, model) },
            )
        }
    }
}

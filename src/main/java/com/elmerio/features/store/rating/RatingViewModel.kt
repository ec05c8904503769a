/*
 * Loads the product ratings for the rating list and reports them as ShowLoaderEvent(false)
 * followed by ListLoaded, the two actions RatingFragment handles.
 */
package com.elmerio.features.store.rating

import app.data.ShowLoaderEvent
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.remote.StoreRepository
import javax.inject.Inject
import ratings.ListLoaded

@HiltViewModel
class RatingViewModel @Inject constructor(
    private val storeRepository: StoreRepository
) : BaseViewModel() {

    fun fetchRatings() {
        launchWithResultFlow(
            storeRepository.fetchProductRatings(),
            {
                sendAction(ShowLoaderEvent(false))
                // A null result or missing data is sent as an empty list, so the fragment shows
                // its empty state.
                sendAction(ListLoaded(it?.data ?: arrayListOf()))
            }
        )
    }
}

/*
 * View model that owns the slider, branch and address adapters, so their lists outlive the
 * fragment's views. It also starts branch loads from RestaurantRepository.
 */
package com.elmerio.controller.fragments.restaurant.restaurantBranches

import af.ViewModelResponseObserver
import androidx.lifecycle.LifecycleOwner
import bh.AddressesAdapter
import bh.BranchesAdapter
import com.elmerio.utils.BaseViewModel
import og.PhotosSliderAdapter
import oi.RestaurantRepository
import ze.ViewModelEvent

class RestaurantBranchesViewModel : BaseViewModel() {
    var responseCallback: ((ViewModelEvent<*>) -> Unit)? = null
    val photosAdapter = PhotosSliderAdapter()
    val branchesAdapter = BranchesAdapter()
    val addressesAdapter = AddressesAdapter()

    /**
     * Observation is tied to the given owner. When not supplied, the coordinates default to 0 and
     * the body to an empty map.
     */
    fun fetchData(lifecycleOwner: LifecycleOwner, cache: Int, latMax: Long = 0L, lngMax: Long = 0L, body: HashMap<String,Any?> = hashMapOf()) {
        RestaurantRepository().getRestaurantBranches(cache, latMax = latMax, lngMax = lngMax, body = body)
            .observe(lifecycleOwner, ViewModelResponseObserver(5, this))
    }
}

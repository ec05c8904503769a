/*
 * Loads menu data and assigns a shipping target to a cart. `loadMenu` observes the `LiveData`
 * returned by `MenuRepository` for as long as the given lifecycle owner is active, and passes
 * every event to `onResult`. `postAssignShipping` builds a request body from a `BranchRestaurant`
 * and suspends until `repository.safeApiCall` completes the request.
 */
package com.elmerio.controller.fragments.restaurant.menu

import androidx.lifecycle.LifecycleOwner
import api.RestaurantService
import com.elmerio.model.BranchRestaurant
import com.elmerio.model.CartModel
import com.elmerio.model.ResponseListModel
import com.elmerio.utils.BaseViewModel
import core.provideOkHttpClient
import core.provideRetrofit
import data.ApiRepository
import events.ViewModelEvent
import repository.MenuRepository

class MenuViewModel(private val repository: ApiRepository) : BaseViewModel() {

    var cartResponse: ResponseListModel<CartModel>? = null
    var onResult: ((ViewModelEvent<*>) -> Unit)? = null

    fun loadMenu(restaurantId: Int, categoryId: Long, lifecycleOwner: LifecycleOwner) {

        // `restaurantId` is passed as `productId` and `categoryId` as `cartId`, and the guest flag
        // is always true; a new repository is created on each call.
        MenuRepository()
            .fetchAllProductsFavorites(
                productId = restaurantId,
                cartId = categoryId,
                isGuestUser = true
            ).observe(lifecycleOwner) { onResult?.invoke(it) }

    }

    internal suspend fun postAssignShipping(
        branchRestaurant: BranchRestaurant?,
        cartId: Long
    ) {
        // With a null `branchRestaurant`, nothing is sent and the function returns at once.
        if(branchRestaurant != null) {
            // A new client and Retrofit service are built on every call.
            val service = provideRetrofit(provideOkHttpClient()).create(RestaurantService::class.java)
            val map = hashMapOf<String, Any>()
            map["hide_forms"] = true
            // A restaurant is sent as a branch target with only its id, while any other target is
            // sent as an address with coordinates; a missing id or coordinate falls back to 0.0.
            if (branchRestaurant.isRestaurant) {
                map["shipping_type"] = "branch"
                map["branch_id"] = branchRestaurant.id ?: 0.0
            } else {
                map["lat"] = branchRestaurant.lat?.toDouble() ?: 0.0
                map["lng"] = branchRestaurant.lng?.toDouble() ?: 0.0
                map["shipping_type"] = "address"
                map["address_id"] = branchRestaurant.id ?: 0.0
            }
            val postAssignShipping =
                service.assignShipping(
                    cartId = cartId,
                    body = map
                )
            // The call suspends until the request finishes, and the response is discarded.
            repository.safeApiCall(postAssignShipping).await()
        }
    }
}

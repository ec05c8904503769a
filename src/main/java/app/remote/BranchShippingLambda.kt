/*
 * Assigns shipping to the current cart for one branch, using as the cart id the first value that
 * the cart store's flow emits.
 */
package app.remote

import com.elmerio.models.Branch
import java.util.HashMap
import kotlinx.coroutines.flow.first

class BranchShippingLambda(private val repo: BranchRepository,private val branch: Branch) {
    suspend operator fun invoke() = repo.branchesApi.assignShipping(
        cartId = repo.cartStore.cartIdFlow().first(),
        HashMap<String, Any>()
            .apply {
                put("hide_forms", true)

                // Restaurants ship by branch id; other branches send coordinates and reuse the id
                // as address_id, with each null becoming 0.0.
                if (branch.isRestaurant) {
                    put("shipping_type", "branch")
                    put("branch_id", branch.id ?: 0.0)
                } else {
                    put("lat", branch.lat ?: 0.0)
                    put("lng", branch.lng ?: 0.0)
                    put("shipping_type", "address")
                    put("address_id", branch.id ?: 0.0)
                }
            })
}

/*
 * Predicate that is true for inactive branches; setBranches passes it to removeAll to drop them.
 */
package com.elmerio.controller.fragments.restaurant.restaurantBranches

import com.elmerio.model.BranchRestaurant

object InactiveBranchFilter : Function1<BranchRestaurant, Boolean> {
    override fun invoke(p1: BranchRestaurant): Boolean = p1.status == BranchRestaurant.BranchStatus.inactive
}

/*
 * Predicate that is true for photo items whose image is null or empty, for use with removeAll.
 */
package com.elmerio.controller.fragments.restaurant.restaurantBranches

import com.elmerio.model.components.Settings

object ImagelessPhotoFilter : Function1<Settings.PhotoItem,Boolean>{
    override fun invoke(p1: Settings.PhotoItem): Boolean {
        return p1.image.isNullOrEmpty()
    }

}

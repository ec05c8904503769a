package com.elmerio.features.store.map

import com.elmerio.models.MapLocation

/** A screen that opens the map sheet to edit a location; the sheet hands it the confirmed place. */
interface EditLocationFragment {
    fun initValues(location: MapLocation)
}

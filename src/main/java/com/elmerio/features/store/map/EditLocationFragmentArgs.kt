package com.elmerio.features.store.map

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.MapLocation

/** The map sheet's arguments: the location to show, whether it can only be viewed, and edit mode. */
data class EditLocationFragmentArgs(
    val mapLocation: MapLocation? = null,
    val isReadOnly: Boolean = false,
    val isEditModel: Boolean = false
) {
    fun toBundle(): Bundle = bundleOf("location_details" to mapLocation, "is_read_only" to isReadOnly, "is_edit_mode" to isEditModel)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EditLocationFragmentArgs(
            bundle.getParcelable("location_details"),
            bundle.getBoolean("is_read_only"),
            bundle.getBoolean("is_edit_mode")
        )
    }
}

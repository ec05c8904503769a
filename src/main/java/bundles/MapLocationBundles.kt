package bundles

import android.os.Bundle
import com.elmerio.features.store.map.EditLocationFragmentArgs
import com.elmerio.models.MapLocation

/** The map sheet's arguments showing this location. */
fun MapLocation.toBundle(): Bundle = EditLocationFragmentArgs(this).toBundle()

package app.veldeVo.coroutines

import app.datastore.DataStoreManager
import com.elmerio.features.veldeVoFragment.VeldeVoFragment

/**
 * Suspend function that resets the selected branch and then navigates away.
 *
 * This function:
 * - Stores an empty value for the branch key in the branch DataStore
 * - Navigates to the next destination
 *
 * @receiver The [VeldeVoFragment] instance that will handle the navigation.
 */
suspend fun VeldeVoFragment.initBranch() {
    // The branch key is overwritten with an empty string rather than removed.
    branchDataStore.preferences.save(DataStoreManager.branch, "")
    // The saved branch is reset before navigating, so the next destination reads the reset value.
    navigate(2131361979, popUpTo = 2131363124)
}

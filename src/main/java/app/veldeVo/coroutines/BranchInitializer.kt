package app.veldeVo.coroutines

import app.datastore.DataStoreManager
import com.elmerio.features.veldeVoFragment.VeldeVoFragment
import com.elmerio.features.mainActivity.MainActivity
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.Preferences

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
    navigateWithDefaults(2131361979, popUpTo = 2131363124)
}

/** The app's preferences (the activity's), which keep the chosen branch. */
private val VeldeVoFragment.branchDataStore get() = BranchPreferences((requireActivity() as MainActivity).dataStoreManager)

private class BranchPreferences(val preferences: DataStoreManager)

private suspend fun <T> DataStoreManager.save(key: Preferences.Key<T>, value: T) = saveValue(key, value)

/** Resets the branch and opens the branches again, in the given scope. */
class BranchInitializer(
    private val fragment: VeldeVoFragment,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.initBranch()
}

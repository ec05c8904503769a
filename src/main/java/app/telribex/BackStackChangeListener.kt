/*
 * Reacts to changes in a fragment's child back stack. If the shared skip flag is not set, it looks
 * for an entry named rootTag and reselects the stored bottom navigation item when that entry is
 * missing. Whatever the flag, it then makes sure the current NavController has a destination.
 */
package app.telribex

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import kotlin.jvm.internal.Ref

class BackStackChangeListener(
    private val skipUpdate: Ref.BooleanRef,
    private val fragment: RalbeZaFragment,
    private val rootTag: String?,
    private val bottomNav: BottomNavigationView,
    private val selectedId: Ref.IntRef,
    private val navController: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        if (!skipUpdate.element) {
            val fm = fragment.childFragmentManager
            // rootTag must be non-null whenever the skip flag is false; otherwise this throws a
            // NullPointerException.
            val tag = rootTag!!
            var isInStack = false
            repeat(fm.backStackEntryCount) { i ->
                val entry = fm.getBackStackEntryAt(i)
                if (entry.name == tag) {
                    isInStack = true
                    // return@repeat only ends this iteration, so later entries are still checked;
                    // the result is the same.
                    return@repeat
                }
            }
            // the root entry is gone from the back stack: select the stored item again
            if (!isInStack) {
                bottomNav.selectedItemId = selectedId.element
            }
        }
        navController.value?.let { ctrl ->
            if (ctrl.currentDestination == null) {
                // A controller that has no current destination is sent to its graph's id, which
                // starts the graph again.
                ctrl.navigate(ctrl.graph.id, null)
            }
        }
    }
}

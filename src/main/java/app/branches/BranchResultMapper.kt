/*
 * Callback that wraps a loaded result in one of four actions and posts it to the branches view
 * model, chosen by the type code given at construction.
 */
package app.branches

import com.elmerio.features.menuTheme.branches.BranchesViewModel
import com.elmerio.models.ResponseListModel

internal class BranchResultMapper(
    private val viewModel: BranchesViewModel,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Types 0 to 2 cast the value to ResponseListModel and use an empty list when its data is
        // null; any other type casts the value to an ArrayList, and a value of another class
        // throws ClassCastException.
        when (type) {
            0 -> viewModel.postAction(CachedProfileType((value as ResponseListModel).data ?: ArrayList()))

            1 -> {
                val data = (value as ResponseListModel).data ?: ArrayList()
                viewModel.postAction(CartSnapshot(data))
            }

            2 -> viewModel.postAction(AnalyticsEvent((value as ResponseListModel).data ?: ArrayList()))

            else -> viewModel.postAction(ForbiddenEvent(value as ArrayList<*>))
        }
    }
}

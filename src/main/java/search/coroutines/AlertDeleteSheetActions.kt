/*
 * Used as a View click callback. The sheet and an action code are held, so one class serves both
 * buttons.
 */
package search.coroutines

import android.view.View
import com.elmerio.features.store.search.AlertDeleteSearchHistorySheetFragment

/** Click handlers of the delete-history sheet: 0 dismisses, anything else confirms and dismisses. */
class AlertDeleteSheetActions(
    val fragment: AlertDeleteSearchHistorySheetFragment,
    val action: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                // viewModelFactory is nullable, so an unset callback makes this branch act like
                // action 0. SearchFragmentActions mode 4 sets it to a SearchFragmentThunk with
                // mode 4, which launches SearchHistoryLoader.
                fragment.viewModelFactory?.invoke()
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}

package actions

import app.data.UiAction
import com.elmerio.bases.BaseBottomSheetFragment

// Hands an action the sheet's view model posted to the sheet; kind tells which stream it came
// from (0 uiActions, 1 screenActions, 2 viewActions), all are handled by the sheet itself.
class SheetObserverCallback(private val fragment: BaseBottomSheetFragment<*, *>, private val kind: Int) :
    (UiAction) -> Unit {
    override fun invoke(action: UiAction) {
        fragment.onActionReceived(action)
    }
}

package actions

import app.data.UiAction
import com.elmerio.bases.BaseFragment

// Hands an action the screen's view model posted to the screen; kind tells which stream it came
// from (0 uiActions, 1 screenActions, 2 viewActions), all are handled by the screen itself.
class FragmentObserverCallback(private val fragment: BaseFragment<*, *>, private val kind: Int) :
    (UiAction) -> Unit {
    override fun invoke(action: UiAction) {
        fragment.onActionReceived(action)
    }
}

package results

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import app.data.UiAction
import com.elmerio.bases.BaseFragment

/**
 * Hands an action a child screen posts under the "action" key to [target]'s onActionReceived
 * (kind 1: the menu theme's host).
 */
class MapReadyAction(private val target: BaseFragment<*, *>, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        BundleCompat.getParcelable(result, "action", UiAction::class.java)?.let { target.onActionReceived(it) }
    }
}

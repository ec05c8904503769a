package app.ralbeza

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import app.data.UiAction
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.DeepLinking

/**
 * The tab host's fragment results, by [kind]: 0 a sign-in ("login_actions", the cart to restore is
 * now the customer's), 1 a new cart asked for ("generate_new_cart"), 2 a deep link to open
 * ("deep_linking"), 3 an action from a tab's screen ("action"), 4 the tabs to start over
 * ("reset_home_tabs").
 */
class RalbeZaResultListener(private val fragment: RalbeZaFragment, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> fragment.refreshHomeTabs()
            1 -> fragment.onActionReceived(CartStoreRefreshEvent)
            2 -> BundleCompat.getParcelable(result, "deep_linking", DeepLinking::class.java)
                ?.let { RalbeZaFragment.handleDeepLink(fragment, it) }
            3 -> BundleCompat.getParcelable(result, "action", UiAction::class.java)
                ?.let { fragment.onActionReceived(it) }
            else -> fragment.refreshHomeTabs(true)
        }
    }
}

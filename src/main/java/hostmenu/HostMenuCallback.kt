package hostmenu

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.payment.sheet.OrderRetrievedEvent
import com.elmerio.R
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.hostMenu.HostMenuViewModel
import com.elmerio.models.BuyAsGiftResponseModel

/** The menu screens' navigation, inside the host's container. */
val HostMenuFragment.menuNavController: NavController?
    get() = (childFragmentManager.findFragmentById(R.id.id_7f0a039a) as? NavHostFragment)?.navController

/**
 * The menu host's callbacks by [kind]: 0 the payment sheet's result (a paid order opens its
 * details), 1 the search button (opens the menu search), 2 the settings button (opens the
 * settings), 3 the back button (leaves the current menu screen), 4 a product handed back in the
 * saved state (opens its details).
 */
class HostMenuCallback(
    private val fragment: HostMenuFragment,
    private val kind: Int,
) : (Any?) -> Unit, Observer<Any?> {

    override fun invoke(value: Any?) {
        val nav = fragment.menuNavController ?: return
        when (kind) {
            0 -> (value as? OrderRetrievedEvent)?.order?.id?.let { orderId ->
                nav.navigate(
                    2131361953,
                    bundleOf("arg_title" to fragment.languageWords.pages.orders["details"], "order_id" to orderId)
                )
            }
            // the search opens over the host, in the host's own navigation, and hands the picked product back to it
            1 -> fragment.findNavController().navigate(R.id.menuSearchFragment)
            2 -> nav.navigate(R.id.menuSettingsFragment)
            3 -> nav.popBackStack()
            // the product is taken off the saved state, so a later return to the host does not open it again
            else -> value?.let {
                fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("get_product_details", null)
                nav.navigate(R.id.productDetailsFragment, bundleOf("product" to it))
            }
        }
    }

    override fun onChanged(value: Any?) = invoke(value)
}

/** The answer to a gift order the host sent: its payment page opens in the payment sheet. */
class CartResultCallback(
    private val model: HostMenuViewModel,
    private val kind: Int,
) : (BuyAsGiftResponseModel<*>?) -> Unit {
    override fun invoke(response: BuyAsGiftResponseModel<*>?) {
        model.sendAction(PaymentSheetEvent(response?.redirect ?: "", false))
    }
}

/*
 * Routes an edited cart item's id, note, quantity and options according to the type fixed at
 * construction. Type 0 sends them as an update through a CartFragment's view model. Any other type
 * stores the options by item id in an OrderOptionsSheetFragment. The fragment cast throws if it is
 * the wrong kind.
 */
package app.cart

import android.view.View
import androidx.fragment.app.Fragment
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.OrderOptionsSheetFragment

class CartOptionsLambda(
    val fragment: Fragment,
    val type: Int
) : (Long, String, Int, ArrayList<*>) -> Unit {

    override fun invoke(
        cartItemId: Long,
        note: String,
        quantity: Int,
        selectedOptions: ArrayList<*>
    ) {
        when (type) {
            0 -> {
                val cartFragment = fragment as CartFragment
                cartFragment.viewModel.applyCartUpdate(cartItemId, quantity, note, selectedOptions)
                // The divider is shown once the update is requested; this does nothing when
                // binding is null.
                cartFragment.binding?.divider?.visibility = View.VISIBLE
            }

            else -> {
                (fragment as OrderOptionsSheetFragment).selectedOptionsMap[cartItemId] = selectedOptions as MutableList<com.elmerio.models.SelectedOption>
            }
        }
    }
}

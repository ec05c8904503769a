package app.orders.ui

import app.ralbeza.NavigateToHomePageFragment
import app.loading.NavigationEvent
import com.elmerio.features.store.orders.OrdersFragment
import orders.OrderAdapter

/**
 * One of the fragment's small actions, chosen by [type]: the currency lookup,
 * creating an orders adapter, or an empty-state button action.
 */
class OrdersFragmentAction(private val fragment: OrdersFragment, private val type: Int) : () -> Any? {

    /**
     * Types 1 and 2 build identical adapters from the current words and currency; 3 opens login,
     * anything else returns home.
     */
    override fun invoke(): Any? {
        return when (type) {
            // Returns the currency flow's current value, so the caller sees a snapshot, not later
            // changes.
            0 -> fragment.currencyDataStore.sarFlowA.value
            1 -> {
                val currency = fragment.currency
                OrderAdapter(fragment.languageWords, currency)
            }
            2 -> {
                val currency = fragment.currency
                OrderAdapter(fragment.languageWords, currency)
            }
            3 -> {
                // Unit is returned so every branch yields a non-null result.
                fragment.dispatchActionToActivity(NavigationEvent)
                Unit
            }
            else -> {
                fragment.dispatchActionToParent(NavigateToHomePageFragment(true), false)
                Unit
            }
        }
    }
}

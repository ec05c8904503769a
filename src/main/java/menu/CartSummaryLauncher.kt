/*
 * Refreshes the pager's cart summary from a cart snapshot, logs a view_cart analytics event, and
 * moves the motion layout between its two page states as the cart fills or empties. Everything
 * runs in one lifecycleScope coroutine and ends by launching the summary update in another.
 */
package menu

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.elmerio.R
import com.elmerio.features.menuTheme.menu.MenuFragment

import events.ViewEvent
import extensions.animateToState
import app.util.applyIconFont
import extensions.pluralise
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal fun MenuFragment.CartSummaryLauncher(state: ViewEvent) {

    // The state must be a CartSnapshot; any other event type fails the casts below.
    lifecycleScope.launch {
        // The total view is written before the null check below, so a null cartTotal still sets
        // its text to null.
        binding?.pagerAdapter?.textView3?.let { totalView ->
            totalView.text = (state as CartSnapshot).cart.cartTotal?.formatPrice(
                currency = currencyDataStore.currencyFlow.first()
            )

            totalView.applyIconFont(totalView.context)

        }

        // Without a total, no analytics event is sent and the tabs are left unchanged.
        val total = (state as CartSnapshot).cart.cartTotal ?: return@launch

        val analytics = analyticsEvents
        val cartItems = sharedViewModel.cartItems
        val currency = currencyDataStore.currencyFlow.value
        // Built without a quantity fallback; not sent with the event below.
        val itemBundles = ArrayList<Bundle>()
        for (product in cartItems) {
            itemBundles.add(Bundle().apply {
                putString("item_name", product.name)
                product.quantity?.let { putInt("quantity", it) }
                product.price?.let { price ->
                    putDouble("value", price.toDouble())
                }
                product.regularPrice?.let { regularPrice ->
                    putDouble("price", regularPrice.toDouble())
                }

                putString("currency", currency)
            })
        }

        val items = cartItems.map { product ->
            Bundle().apply {
                putString("item_name", product.name)
                // Items with no quantity are reported as 1, and the value and price keys are
                // simply omitted when null.
                putInt("quantity", product.quantity ?: 1)
                product.price?.let { price ->
                    putDouble("value", price.toDouble())
                }
                product.regularPrice?.let { regularPrice ->
                    putDouble("price", regularPrice.toDouble())
                }

                putString("currency", currency)
            }
        }.toTypedArray()

        val bundle = Bundle()
        total.amount?.let { bundle.putDouble("value", it.toDouble()) }
        total.currency?.let { bundle.putString("currency", it) }
        bundle.putParcelableArray("items", items)
        analytics.firebaseAnalytics.logEvent("view_cart", bundle)

        // tabsLoaded limits the animation to one transition per change: state b runs only on the
        // first non-empty snapshot, and state a only when a previously non-empty cart becomes
        // empty.
        if (sharedViewModel.cartItems.isNotEmpty()) {
            if (!tabsLoaded) {
                tabsLoaded = true
                binding?.motionLayout?.animateToState(R.id.motion_page_transition_b)
            }
            binding?.pagerAdapter?.textView1?.text = language.blocks.header["products_count"].pluralise(
                sharedViewModel.cartItems.size
            )
        } else if (tabsLoaded) {
            tabsLoaded = false
            binding?.motionLayout?.animateToState(R.id.motion_page_transition_a)

        }
        lifecycleScope.launch { CartSummaryUpdateLauncher() }

    }

}

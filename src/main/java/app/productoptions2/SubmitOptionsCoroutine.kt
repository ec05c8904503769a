/*
 * Adds the sheet's selected options to the cart. In a buy-now flow it first reads the stored login
 * flag and, when it is false, sends a navigation event to the activity instead. Otherwise it
 * records an add-to-cart analytics event with the current currency and calls the view model's
 * addToCart with the product id, quantity, options and buy-now flag.
 */
package app.productoptions2

import app.loading.NavigationEvent
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import kotlinx.coroutines.flow.first

class SubmitOptionsCoroutine(
    val fragment: ProductOptionSheetFragment
) {

    suspend fun submitOptions() {
        // Buying now requires a signed-in user
        if (this.fragment.isBuyNow) {
            // first() suspends until the flow emits one value.
            if (!this.fragment.userDataStore.getLoginTokenFlow().first()) {
                this.fragment.dispatchActionToActivity(NavigationEvent)
                return
            }
        }

        // With no binding, neither the analytics event nor the cart call happens.
        this.fragment.binding?.optionsView?.let { optionsView ->
            this.fragment.analyticsEvents
                .trackAddToCart(this.fragment.context, this.fragment.product,
                    this.fragment.currencyDataStore.currency.state.value)
            val viewModel = this.fragment.viewModelDelegate.value
            val productId = this.fragment.product.id
            val quantity = optionsView.quantity
            val options = optionsView.selectedOptionsList
            viewModel.addToCart(productId, quantity, options, this.fragment.isBuyNow)
        }
    }
}

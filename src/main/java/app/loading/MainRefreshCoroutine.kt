/*
 * Asks the view model's cart data store to refresh itself.
 */
package app.loading

import com.elmerio.features.mainActivity.MainViewModel

suspend fun refreshCart(viewModel: MainViewModel) {
    viewModel.cartDataStore.refresh()
}

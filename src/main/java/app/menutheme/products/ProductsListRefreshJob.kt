package app.menutheme.products

import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import kotlinx.coroutines.delay

/**
 * Waits 500 ms, then refills the fragment's adapter with the products currently held by its shared
 * view model.
 */
suspend fun refreshProductsList(
    fragment: ProductsListRestaurantFragment
) {
    delay(500L)
    fragment.adapter.updateItems((fragment.sharedViewModel).products)
}

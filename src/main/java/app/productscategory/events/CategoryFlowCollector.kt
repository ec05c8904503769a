/*
 * Collects likedProductsDataStore.categoriesFlow() into an EmitDispatcher built with this view
 * model and 12, suspending while the flow runs.
 */
package app.productscategory.events

import app.elmerio.lambdas.EmitDispatcher
import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel

internal suspend fun ProductsCategoryViewModel.collectCategories() {
    likedProductsDataStore.categoriesFlow().collect(EmitDispatcher(this, 12))
}

/*
 * Collects currencyDataStore.currencyState.flow into an EmitDispatcher built with this fragment
 * and 11, suspending while it runs.
 */
package app.productscategory.events

import app.elmerio.lambdas.EmitDispatcher
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment

internal suspend fun ProductsCategoryFragment.collectCurrency() {
    currencyDataStore.currencyState.flow.collect(EmitDispatcher(this, 11))
}

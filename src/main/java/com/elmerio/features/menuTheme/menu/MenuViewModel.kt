/*
 * Fragment-scoped view model that exposes the store, cart and categories sources the menu calls
 * through request, and is itself a CoroutineScope.
 */
package com.elmerio.features.menuTheme.menu

import com.elmerio.bases.BaseViewModel
import app.datastore.StoreCategoryCache as CategoriesDataStore
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.remote.CartRepository
import app.remote.StoreRepository

class MenuViewModel @Inject constructor(
    val storeRepository: StoreRepository,
    val cartRepository: CartRepository,
    val categoriesDataStore: CategoriesDataStore,
) : BaseViewModel(), CoroutineScope {

    /**
     * Coroutines launched on this view model run on Dispatchers.IO.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
}

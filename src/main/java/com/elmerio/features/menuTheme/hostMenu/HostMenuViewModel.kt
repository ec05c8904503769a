/*
 * Holds the repositories behind the host menu screen. The fragment uses cartRepository and request
 * directly, and fetchStore runs the store request through the base class's request helper.
 */
package com.elmerio.features.menuTheme.hostMenu

import com.elmerio.bases.BaseViewModel
import app.datastore.CartRepository as CartDataStore
import app.datastore.UserPreferencesRepository
import hostmenu.HostMenuErrorHandler
import javax.inject.Inject
import app.remote.CartRepository
import app.remote.CategoriesRepository
import app.remote.StoreRepository

class HostMenuViewModel
@Inject
constructor(
    val cartDataStore: CartDataStore,
    userDataStore: UserPreferencesRepository,
    val cartRepository: CartRepository,
    val productsRepository: CategoriesRepository,
    val storeRepository: StoreRepository
) : BaseViewModel() {
    // The success callback does nothing; failures go to HostMenuErrorHandler bound to this view
    // model.
    fun fetchStore() {
        request(
            storeRepository.fetchStore(false),
            { },
            HostMenuErrorHandler(this)
        )
    }
}

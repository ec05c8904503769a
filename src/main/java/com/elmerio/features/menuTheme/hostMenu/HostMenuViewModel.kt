package com.elmerio.features.menuTheme.hostMenu

import app.views.listeners.GenericCallback
import com.elmerio.bases.BaseViewModel
import datastore.CartDataStore
import app.datastore.UserPreferencesRepository
import hostmenu.HostMenuErrorHandler
import javax.inject.Inject
import app.remote.CartRepository
import app.remote.CategoriesRepository
import app.remote.StoreRepository

/**
 * Holds the repositories the host menu needs; the user preferences repository is only taken as a
 * constructor argument and is not stored as a property.
 */
class HostMenuViewModel
@Inject
constructor(
    val cartDataStore: CartDataStore,
    userDataStore: UserPreferencesRepository,
    val cartRepository: CartRepository,
    val productsRepository: CategoriesRepository,
    val storeRepository: StoreRepository
) : BaseViewModel() {
    // Loads the store through the shared request helper; the fragment calls this only when
    // maintenance mode is off.
    fun fetchStore() {
        request(
            storeRepository.getStore(false),
            GenericCallback(10),
            HostMenuErrorHandler(this, null)
        )
    }
}

/*
 * Holds the splash's readiness flags and starts the first screen once all of them are met.
 * loadInitialData marks the user as ready and requests app data. Each party that changes a flag
 * calls navigateIfReady, and its gate lets routing happen only once, after the store's words have
 * been saved.
 */
package com.elmerio.features.splash

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.datastore.CartRepository
import app.datastore.CurrencyPrefsWriter
import app.datastore.LocalDataRepository
import app.datastore.SchemaPrefsRepository
import app.datastore.UserPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import app.remote.StoreRepository
import splash.SplashResponseHandler
import splash.routeStart
import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import app.util.StoreSettingsReader

@HiltViewModel
class SplashViewModel @Inject constructor(
    val settingsManager: StoreSettingsReader,
    val schemaDataStore: SchemaPrefsRepository,
    val introImagesDataStore: LocalDataRepository,
    val userDataStore: UserPreferencesRepository,
    val currencyDataStore: CurrencyPrefsWriter,
    val storeRepository: StoreRepository,
    val cartDataStore: CartRepository,
) : BaseViewModel() {

    var isNavigated = false
    var isUserLoaded = false
    var isSettingsLoaded = false
    var isSchemaLoaded = false
    /**
     * True by default, so only a Lottie splash holds the gate shut; the fragment clears it while
     * the animation plays.
     */
    var isFirstRunFlag = true

    fun loadInitialData() {
        viewModelScope.launch {
            isUserLoaded = true
            navigateIfReady()
        }
        // On error the gate is checked again, so a failed fetch still allows navigation if the
        // other flags are already set. filterNotNull keeps null emissions away from the handler.
        request(storeRepository.fetchAppData().filterNotNull(), SplashResponseHandler(this, 0), onError = { navigateIfReady() })
    }


    fun navigateIfReady() {
        // isNavigated is set before the coroutine starts, so when the animation end and the data
        // both call in, only the first call that passes the gate routes.
        if (isUserLoaded && isSettingsLoaded && isFirstRunFlag && !isNavigated && isSchemaLoaded) {
            isNavigated = true
            viewModelScope.launch {
                // The store's words (the activity loads them once the settings are in) are saved
                // before the first screen opens and binds them; 10 s at most.
                withTimeoutOrNull(10_000) { introImagesDataStore.dataStoreManager.observeValue(DataStoreManager.languageWordsModel, "").first { !it.isNullOrEmpty() } }
                // routeStart runs whether the words arrived or the wait timed out.
                routeStart()
            }
        }
    }
}

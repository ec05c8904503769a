package com.elmerio.features.ralbeZaFragment

import app.analytics.AnalyticsEventReporter
import app.analytics.OneSignalUserSync
import app.analytics.WebEngageUserSync
import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.DeepLinking
import dagger.hilt.android.lifecycle.HiltViewModel
import app.datastore.AppStateRepository
import app.datastore.TimestampFlagProvider
import app.datastore.UserPreferencesRepository
import handlers.ResultHandler
import app.ralbeza.CartRefreshAction
import app.ralbeza.GenerateCartFlowTask
import app.ralbeza.NoOpErrorLambda
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.remote.AuthRepository
import app.remote.CartRepository
import app.remote.CategoriesRepository
import app.remote.StoreRepository

/**
 * Runs the store-level work for the host screen: cart creation, the user and cart refresh, and
 * resolving deep links that carry an id.
 */
@HiltViewModel
class RalbeZaViewModel @Inject constructor(
    val storeRepository: StoreRepository,
    val authRepository: AuthRepository,
    val cartRepository: CartRepository,
    val cartDataStore: app.datastore.CartRepository,
    val userDataStore: UserPreferencesRepository,
    val languageDataStore: AppStateRepository,
    val orderDataStore: TimestampFlagProvider,
    val productsRepository: CategoriesRepository,
    val webEngageTracker: WebEngageUserSync,
    val oneSignalTracker: OneSignalUserSync,
    val moEngageTracker: AnalyticsEventReporter,
) : BaseViewModel() {

    fun loadStore() {
        // Both tasks run in viewModelScope, so they are cancelled when the view model is cleared
        // rather than when the fragment view is destroyed.
        viewModelScope.launch(block = GenerateCartFlowTask(this))
    }
    fun loadUser() {
        viewModelScope.launch(block = CartRefreshAction(this))
    }

    fun openDeepLink(deepLinking: DeepLinking) {
        // Fetches the store entity by its decoded id, then passes the result together with the
        // original link to handler 24 for navigation. Errors are ignored by the no-op handler.
        execute(
            storeRepository.fetchById(deepLinking.decodeId),
            ResultHandler(24, deepLinking, this),
            NoOpErrorLambda(2)
        )
    }
}

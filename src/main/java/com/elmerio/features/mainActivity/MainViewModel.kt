package com.elmerio.features.mainActivity

import com.elmerio.bases.BaseViewModel
import common.FragmentHolder
import coroutines.CoroutineScope
import coroutines.CoroutineScopes
import coroutines.DispatcherSet
import dagger.hilt.android.lifecycle.HiltViewModel
import app.datastore.AdRepository
import app.datastore.AppStateRepository
import app.datastore.CartRepository
import app.datastore.LanguageWordsRepository
import app.datastore.PaymentMethodsSaver
import app.datastore.UserPreferencesRepository
import javax.inject.Inject
import app.remote.AuthRepository
import app.remote.StoreRepository

/**
 * Hilt supplies every constructor argument; paymentMethodsDataStore is a plain parameter, not a
 * property, so it is usable only during construction. The class is also a CoroutineScope,
 * delegating to a scope built from DispatcherSet.dispatcher.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val appAdsDataStore: AdRepository,
    val languageWordsDataStore: LanguageWordsRepository ,
    val currentLangShared: AppStateRepository ,
    paymentMethodsDataStore: PaymentMethodsSaver,
    val getLatestForceUpdateVersionUseCase: FragmentHolder,
    val userDataStore: UserPreferencesRepository,
    val storeRepository: StoreRepository,
    val authRepository: AuthRepository,
    val cartDataStore: CartRepository
) : BaseViewModel(), CoroutineScope by CoroutineScopes.create(DispatcherSet.dispatcher) {

}

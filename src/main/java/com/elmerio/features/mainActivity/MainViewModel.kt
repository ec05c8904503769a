package com.elmerio.features.mainActivity

import com.elmerio.bases.BaseViewModel
import app.usecase.GetLatestForceUpdateVersionUseCase
import app.data.UiAction
import app.loading.sendToken
import app.loading.syncUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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
 * delegating to a scope on the main dispatcher.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val appAdsDataStore: AdRepository,
    val languageWordsDataStore: LanguageWordsRepository ,
    val currentLangShared: AppStateRepository ,
    paymentMethodsDataStore: PaymentMethodsSaver,
    val getLatestForceUpdateVersionUseCase: GetLatestForceUpdateVersionUseCase,
    val userDataStore: UserPreferencesRepository,
    val storeRepository: StoreRepository,
    val authRepository: AuthRepository,
    val cartDataStore: CartRepository
) : BaseViewModel(), CoroutineScope by CoroutineScope(Dispatchers.Main) {

    /** Refreshes the user's loyalty points. */
    fun sync() {
        launch { syncUser(this@MainViewModel) }
    }

    /** Sends the push subscription id to the store once, while logged in. */
    fun sendOneSignalToken(token: String) {
        launch { sendToken(this@MainViewModel, token) }
    }

    /** Hands an action to the activity. */
    fun postValue(action: UiAction) {
        postAction(action)
    }

    override fun onCleared() {
        cancel()
        super.onCleared()
    }
}

package com.elmerio.features.store.settings

import androidx.lifecycle.viewModelScope
import app.datastore.AppStateRepository
import app.datastore.LanguageWordsRepository
import app.datastore.UserPreferencesRepository
import app.remote.AuthRepository
import app.remote.StoreRepository
import app.settings.GetStoreAboutSuccess
import app.settings.LoyaltyPointsSaver
import app.settings.OnWalletDataSuccess
import app.wallet.GetWalletDataUseCase
import com.elmerio.bases.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The settings tab: the store's about pages, the user's loyalty points and wallet balance, and the
 * language and currency choices kept in the data stores.
 */
class SettingsViewModel(
    val storeRepository: StoreRepository,
    val authRepository: AuthRepository,
    val currentLanguageDataStore: AppStateRepository,
    val languageWordsDataStore: LanguageWordsRepository,
    val userDataStore: UserPreferencesRepository,
    val walletDataUseCase: GetWalletDataUseCase,
) : BaseViewModel() {

    fun loadStoreAbout() {
        // A null list becomes empty, so the screen still gets its success action.
        request(storeRepository.getStoreAbout(false), { sendAction(GetStoreAboutSuccess(it?.data ?: arrayListOf())) })
    }

    /** Refreshes the user's loyalty points and keeps them, tagged with the user and the time. */
    fun loadLoyaltyPoints() {
        request(storeRepository.getLoyaltyPoints(true), { response ->
            response?.data?.let { viewModelScope.launch { LoyaltyPointsSaver(it, this@SettingsViewModel).run() } }
        })
    }

    fun loadWallet() {
        request(walletDataUseCase(1), { response -> response?.data?.let { sendAction(OnWalletDataSuccess(it)) } })
    }
}

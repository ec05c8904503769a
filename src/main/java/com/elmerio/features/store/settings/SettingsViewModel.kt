package com.elmerio.features.store.settings

import app.data.UiAction
import app.datastore.AppStateRepository
import app.datastore.LanguageWordsRepository
import app.datastore.UserPreferencesRepository
import app.remote.AuthRepository
import app.remote.StoreRepository
import app.settings.SettingsResponseHandler
import app.wallet.GetWalletDataUseCase
import com.elmerio.bases.BaseViewModel

/**
 * The settings tab: the store's about pages, the user's loyalty points and wallet balance, and the
 * language and currency choices kept in the data stores. Answers go through
 * [SettingsResponseHandler] (0: about pages, 1: loyalty points, 2: user, else: wallet).
 */
class SettingsViewModel(
    val storeRepository: StoreRepository,
    val authRepository: AuthRepository,
    val currentLanguageDataStore: AppStateRepository,
    val languageWordsDataStore: LanguageWordsRepository,
    val userDataStore: UserPreferencesRepository,
    val walletDataUseCase: GetWalletDataUseCase,
) : BaseViewModel() {

    /** Hands a state to the screen. */
    fun updateState(state: UiAction) = sendAction(state)

    fun loadStoreAbout() {
        request(storeRepository.getStoreAbout(false), SettingsResponseHandler(this, 0))
    }

    /** Asks for the wallet's first page; the callers pass true, and the answer is always asked anew. */
    fun refreshWallet(forceRefresh: Boolean) {
        request(walletDataUseCase(1), SettingsResponseHandler(this, 3))
    }
}

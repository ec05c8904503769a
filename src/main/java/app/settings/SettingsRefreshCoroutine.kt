/*
 * Takes a snapshot of the fragment's stored data by reading the first value of each data store
 * flow, clears the user session, and then writes those snapshots back. It then sets the two
 * currency keys, the current language and the language flags, and finally runs
 * LoadSettingsCoroutine on the main dispatcher. All reads happen before clearSession, so the
 * values written back are the ones from before the clear. The constructor flags and keys only
 * affect the currency and first-time steps.
 */
package app.settings

import app.datastore.DataStoreManager
import com.elmerio.models.StoreCategory
import com.elmerio.features.store.settings.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * When liveModeCurrencyOverrides is true, the two key strings given here are passed to the
 * currency clears and the first-time snapshot is kept; when it is false, the snapshotted currency
 * values are used instead and the first-time flag is written as true.
 */
class SettingsRefreshCoroutine(
    private val settingsFragment: SettingsFragment,
    private val liveModeCurrencyOverrides: Boolean,
    private val liveCurrencySarKey: String,
    private val liveCurrencySarBKey: String
) {

    /**
     * Refreshes settings: collects current values, resets session, writes back saved values,
     * and applies currency + language flags, then continues on the main thread.
     */
    suspend fun refresh() {
        // Snapshot current values
        val cart = settingsFragment.cartDataStore.cartFlow().first()
        // Each first() suspends until the flow emits once and then takes that value; a missing key
        // yields the given default, which is false here.
        val isOpen = settingsFragment.introImagesDataStore.dataStoreManager.observeValue(DataStoreManager.isOpenIntroImages, false).first()
        val walkthrough = settingsFragment.languageWordsDataStore.observeDesignSystem().first()
        val lang = settingsFragment.languageDataStore.currentLangFlow.first()
        val isLangChanged =
            settingsFragment.languageDataStore.dataStoreManager.observeValue(DataStoreManager.isLangChanged, false).first()
        val isFirst =
            settingsFragment.languageDataStore.dataStoreManager.observeValue(DataStoreManager.isFirstTime, true).first()
        val categories = settingsFragment.categoriesDataStore.categoriesFlow().first()
        val payments = settingsFragment.paymentMethodsDataStore
            .observePaymentMethods()
            .first()
        val languageModel = settingsFragment.schemaDataStore.observeCachedKeyC().first()
        val user = settingsFragment.userDataStore.userFlow.first()
        val login = settingsFragment.userDataStore.loginFlow.first()
        val settings = settingsFragment.settingsDataStore.observeStateC().first()
        val wishList = settingsFragment.likedBlogsDataStore.readIds().first()
        val favorites = settingsFragment.likedCommentsDataStore.favoritesFlow.first()
        // The currency values are read through value without suspending, so they are whatever
        // those holders contain at this moment.
        val liveCurrencyTemp = settingsFragment.currencyDataStore.sarFlowB.value
        val liveCurrencyTempB = settingsFragment.currencyDataStore.sarFlowA.value

        // Clear session
        settingsFragment.userDataStore.clearSession()

        // Write back saved values
        if (cart != null) settingsFragment.cartDataStore.saveCart(cart)
        // Null cart, user or login snapshots are skipped, so nothing is saved for them; the other
        // values are saved unconditionally.
        if (user != null) settingsFragment.userDataStore.saveUser(user)
        if (login != null) settingsFragment.userDataStore.saveLogin(login)
        settingsFragment.introImagesDataStore.dataStoreManager.saveValue(DataStoreManager.isOpenIntroImages, isOpen)
        settingsFragment.languageWordsDataStore.saveLanguageWords(walkthrough)
        settingsFragment.categoriesDataStore.saveCategories(categories as ArrayList<StoreCategory>)
        settingsFragment.paymentMethodsDataStore
            .saveWithoutApplePay(payments)
        settingsFragment.schemaDataStore.saveSchema(languageModel)
        settingsFragment.settingsDataStore.saveSettings(settings)
        settingsFragment.likedBlogsDataStore.saveIds(wishList)
        settingsFragment.likedCommentsDataStore.saveFavorites(favorites)

        // Currency + language-related flags
        settingsFragment.currencyDataStore.clearCurrencyKey(
            if (liveModeCurrencyOverrides) liveCurrencySarKey else liveCurrencyTemp
        )
        // For example, with liveModeCurrencyOverrides false, clearCurrencyKeyB receives
        // liveCurrencyTempB, the value read earlier from sarFlowA.
        settingsFragment.currencyDataStore.clearCurrencyKeyB(
            if (liveModeCurrencyOverrides) liveCurrencySarBKey else liveCurrencyTempB
        )

        settingsFragment.languageDataStore.saveCurrentLang(lang)
        // If liveModeCurrencyOverrides is false, true is written even when the snapshot was false.
        settingsFragment.languageDataStore.saveFirstTimeFlag(if (liveModeCurrencyOverrides) isFirst else true)
        settingsFragment.languageDataStore.saveLangChangedFlag(isLangChanged)

        // Continue on the main thread
        withContext(
            Dispatchers.Main
        ) {
            // This runs only after every write above has returned, and it receives the withContext
            // scope, which runs on Dispatchers.Main.
            LoadSettingsCoroutine(
                settingsFragment
            ).invoke(this)
        }
    }
}

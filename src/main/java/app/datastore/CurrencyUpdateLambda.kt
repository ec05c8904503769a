package app.datastore

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the stored currency symbol and currency into their state holders.
 */
class CurrencyUpdateLambda(
    val outer: CurrencyPrefsWriter
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val key = outer.sarPreferenceKeyA
        // Both symbol and currency default to "SAR" when no value has been stored.
        key.k(yi.p0_2.n(outer.dataStoreManager.observeValue(DataStoreManager.currentSymbol, "SAR")))
        outer.sarPreferenceKeyB.k(yi.p0_2.n(outer.dataStoreManager.observeValue(DataStoreManager.currentCurrency, "SAR")))
    }
}

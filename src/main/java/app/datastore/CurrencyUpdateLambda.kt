package app.datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Loads the stored currency symbol and currency into their state holders.
 */
class CurrencyUpdateLambda(
    val outer: CurrencyPrefsWriter
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val key = outer._sarFlowA
        // Both symbol and currency default to "SAR" when no value has been stored.
        key.value = outer.dataStoreManager.observeValue(DataStoreManager.currentSymbol, "SAR").first()
        outer._sarFlowB.value = outer.dataStoreManager.observeValue(DataStoreManager.currentCurrency, "SAR").first()
    }
}

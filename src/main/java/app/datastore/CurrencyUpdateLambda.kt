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
        // Both symbol and currency default to "SAR" when no value has been stored.
        outer._sarFlowA.value = outer.dataStoreManager.observeValue(DataStoreManager.currentSymbol, "SAR").first()
        outer._sarFlowB.value = outer.dataStoreManager.observeValue(DataStoreManager.currentCurrency, "SAR").first()
    }
}

package app.datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CurrencyPrefsWriter(internal val dataStoreManager: DataStoreManager) {

    /**
     * "SAR" is emitted until the store flow delivers its first value.
     */
    internal val _sarFlowA = MutableStateFlow("SAR")
    val sarFlowA: StateFlow<String> = _sarFlowA.asStateFlow()

    /** The store's currency, as the prices are shown in it. */
    val currencyFlow get() = sarFlowA

    /** The shown currency as the product cell reads it: its [Currency.symbolFlow] is [sarFlowA]. */
    val currency = Currency()
    inner class Currency { val symbolFlow get() = sarFlowA }
    /** The user's currency and its symbol, as the settings screen reads them (`userCurrency.symbolFlow`). */
    val userCurrency get() = this
    val symbolFlow get() = sarFlowA

    internal val _sarFlowB = MutableStateFlow("SAR")
    val sarFlowB: StateFlow<String> = _sarFlowB.asStateFlow()

    init {
        // This collector runs in its own scope that is never cancelled, so it lives as long as the
        // process.
        CoroutineScope(Dispatchers.Default).launch {
            // The stored symbol and currency are loaded first, so both survive a restart.
            CurrencyUpdateLambda(this@CurrencyPrefsWriter).invoke(this)
            dataStoreManager.observeValue(DataStoreManager.currentSymbol, "SAR").collect { currencyA ->
                if (currencyA != _sarFlowA.value) {
                    _sarFlowA.value = currencyA
                }
            }
        }
    }

    /**
     * The key is saved, then published on sarFlowB at once, without waiting for the store to emit.
     */
    suspend fun clearCurrencyKey(key: String) {
        dataStoreManager.saveValue(DataStoreManager.currentCurrency, key)
        _sarFlowB.value = key
    }

    suspend fun clearCurrencyKeyB(key: String) {
        dataStoreManager.saveValue(DataStoreManager.currentSymbol, key)
        _sarFlowA.value = key
    }
}

/*
 * Reads the kept currency list as JSON text and emits it again, parsed, on each change in the
 * store.
 */
package app.datastore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elmerio.models.Currency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CurrencyPrefsRepository(
    private val dataStoreManager: DataStoreManager
) {

    private val gson = Gson()

    fun currencies(): Flow<List<Currency>> = dataStoreManager
        .observeValue(DataStoreManager.currencies, "")
        .map { stored ->
            stored?.let {
                // The anonymous TypeToken keeps the List's element type, so Gson builds Currency
                // objects rather than plain maps.
                gson.fromJson<List<Currency>>(it, object : TypeToken<List<Currency>>() {}.type)
            } ?: emptyList()
        }
}

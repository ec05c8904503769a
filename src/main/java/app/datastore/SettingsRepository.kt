package app.datastore

import android.content.Context
import com.google.gson.Gson
import com.elmerio.models.Currency
import com.elmerio.models.SettingsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsRepository(
    private val dataStoreManager: DataStoreManager,
    private val context: Context
) {
    private val gson = Gson()

    // The stored settings, or null while none have been saved.
    fun getSettings(): Flow<SettingsModel?> = dataStoreManager.observeValue(DataStoreManager.settingsModel, "")
        .map { if (it.isEmpty()) null else gson.fromJson(it, SettingsModel::class.java) }

    // The kept settings; empty ones while none are kept.
    fun observeStateC(): Flow<SettingsModel> = getSettings().map { it ?: SettingsModel() }

    /** The store's currencies, as the splash kept them from the schema (none when nothing is kept). */
    fun getCurrencies(): Flow<ArrayList<Currency>> = dataStoreManager.observeValue(DataStoreManager.currencies, "")
        .map { if (it.isEmpty()) arrayListOf() else gson.fromJson(it, CurrencyListTypeToken().type) }

    /**
     * Settings are written before store, so a failure between the two writes leaves only the
     * settings updated.
     */
    suspend fun saveSettings(settings: SettingsModel) {
        dataStoreManager.saveValue(DataStoreManager.settingsModel, gson.toJson(settings))
        // Store is saved separately only when present; a null store leaves the previous stored
        // value untouched.
        settings.store?.let {
            dataStoreManager.saveValue(DataStoreManager.store, gson.toJson(it))
        }
    }
}

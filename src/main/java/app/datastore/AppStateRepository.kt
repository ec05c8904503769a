/*
 * Keeps the current language in DataStore as a Gson-encoded SchemaModel.Supported string, with two
 * Boolean flags beside it. Reading decodes the stored string; when that string is empty, the
 * language comes from the cached app data instead.
 */
package app.datastore

import com.google.gson.Gson
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AppStateRepository(
    val dataStoreManager: DataStoreManager,
    private val schemaDataStore: SchemaPrefsRepository
) {
    private val gson = Gson()

    /**
     * The getter builds a new flow on each access and remaps every DataStore emission. The empty
     * branch suspends on the first cached app data, and throws ClassCastException if that value is
     * not AppData.
     */
    val currentLangFlow: Flow<SchemaModel.Supported>
        get() = dataStoreManager.observeValue(DataStoreManager.currentLang, "").map { json ->
            if (json.length > 0) {
                gson.fromJson(json, SchemaModel.Supported::class.java)
            } else {
                // Only reached when no language is stored; Arabic is the fallback when the app
                // data names no default language.
                val appData = schemaDataStore.cachedAppData().first() as AppData
                appData.defaultLanguage ?: SchemaModel.Supported(null, true, "ar")
            }
        }

    suspend fun saveCurrentLang(lang: SchemaModel.Supported) {
        dataStoreManager.saveValue(DataStoreManager.currentLang, gson.toJson(lang))
    }

    suspend fun saveFirstTimeFlag(value: Boolean) {
        dataStoreManager.saveValue(DataStoreManager.isFirstTime, value)
    }

    suspend fun saveLangChangedFlag(value: Boolean) {
        dataStoreManager.saveValue(DataStoreManager.isLangChanged, value)
    }

}

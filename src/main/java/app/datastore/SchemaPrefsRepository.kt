/*
 * Keeps the store's schema and its parts as Gson JSON strings in the data store, and reads them
 * back as flows. saveSchema writes the whole schema, then its app data, currencies and languages
 * under their own keys, so each part can be observed without parsing the full schema. The read
 * flows parse the stored string again on every emission and give null when nothing is kept.
 */
package app.datastore

import android.content.Context
import app.util.AppStyleConfig
import com.google.gson.Gson
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SchemaPrefsRepository(
    internal val dataStoreManager: DataStoreManager,
    internal val context: Context
) {

    internal val gson = Gson()

    /**
     * Each emission builds a new AppData, so the tab sort and the global style update run again on
     * every change, not just once.
     */
    fun cachedAppData(): Flow<AppData?> =
        dataStoreManager.observeValue(DataStoreManager.appData, "")
            .map { stored ->
                stored?.let { gson.fromJson(it, AppData::class.java) }
                    // The store's tabs are put in order and its style (colours, font, product cells) applied.
                    ?.also { it.tabBar?.sortScreen(); AppStyleConfig.applyAppData(it) }
            }

    /** The store's languages, none when nothing is kept yet (the settings screen's menu). */
    fun getLanguagesFlow(): Flow<SchemaModel.Languages> = cachedSiteLanguages().map { it ?: SchemaModel.Languages(supported = null) }

    fun cachedSiteLanguages(): Flow<SchemaModel.Languages?> =
        dataStoreManager.observeValue(DataStoreManager.languages, "")
            .map { stored ->
                stored?.let { gson.fromJson(it, SchemaModel.Languages::class.java) }
            }

    // The kept schema; an empty one while none is kept.
    fun observeCachedKeyC(): Flow<SchemaModel> = cachedSchemaModel().map { it ?: SchemaModel() }

    fun cachedSchemaModel(): Flow<SchemaModel?> =
        dataStoreManager.observeValue(DataStoreManager.schemaModel, "")
            .map { stored ->
                stored?.let { gson.fromJson(it, SchemaModel::class.java) }
            }

    suspend fun saveSchema(schema: SchemaModel) {
        dataStoreManager.saveValue(DataStoreManager.schemaModel, gson.toJson(schema))
        schema.appData?.let { dataStoreManager.saveValue(DataStoreManager.appData, gson.toJson(it)) }
        // A null part skips its write and leaves the earlier stored value in place. Currencies
        // with status "disabled" are dropped first.
        schema.currencies?.let { currencies ->
            dataStoreManager.saveValue(
                DataStoreManager.currencies,
                gson.toJson(currencies.filter { it.status != "disabled" })
            )
        }
        schema.languages?.let { dataStoreManager.saveValue(DataStoreManager.languages, gson.toJson(it)) }
    }
}

package app.datastore

import com.google.gson.Gson
import com.elmerio.models.appArchitecture.SchemaModel

class AppStateRepository(
    private val dataStoreManager: DataStoreManager,
    private val schemaDataStore: SchemaPrefsRepository
) {
    private val gson = Gson()

    /**
     * Each access builds a new flow over the stored language JSON; an empty default means nothing
     * saved.
     */
    val currentLangFlow: LanguageFlow
        get() = LanguageFlow(dataStoreManager.observeValue(DataStoreManager.currentLang, ""), this, 3)

    suspend fun saveCurrentLang(lang: SchemaModel.Supported) {
        // Saved as JSON, so readers must decode it back to SchemaModel.Supported.
        dataStoreManager.saveValue(DataStoreManager.currentLang, gson.toJson(lang))
    }

    /**
     * Stored as a plain Boolean under a key whose name is versioned.
     */
    suspend fun saveFirstTimeFlag(value: Boolean) {
        dataStoreManager.saveValue(DataStoreManager.isFirstTime, value)
    }

    suspend fun saveLangChangedFlag(value: Boolean) {
        dataStoreManager.saveValue(DataStoreManager.isLangChanged, value)
    }

}

package app.datastore

import android.content.Context
import com.google.gson.Gson
import com.elmerio.models.LanguageWords

class LanguageWordsRepository(
    private val dataStoreManager: DataStoreManager,
    private val context: Context
) {
    /**
     * Gson serializes the words model reflectively, so renamed fields change the stored keys.
     */
    private val gson = Gson()

    /**
     * Overwrites the whole words model with one JSON string per save.
     */
    suspend fun saveLanguageWords(words: LanguageWords) {
        dataStoreManager.saveValue(DataStoreManager.languageWordsModel, gson.toJson(words))
    }
}

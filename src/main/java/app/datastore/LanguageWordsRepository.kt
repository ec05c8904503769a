package app.datastore

import android.content.Context
import com.google.gson.Gson
import app.util.MockDataLoader
import com.elmerio.models.LanguageWords
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LanguageWordsRepository(
    private val dataStoreManager: DataStoreManager,
    private val context: Context
) {
    /**
     * Gson serializes the words model reflectively, so renamed fields change the stored keys.
     */
    private val gson = Gson()

    /**
     * An empty stored value falls back to the bundled translation file, so a collector always
     * gets a word set.
     */
    fun observeDesignSystem() = cachedLanguageWords()

    fun cachedLanguageWords(): Flow<LanguageWords> =
        dataStoreManager.observeValue(DataStoreManager.languageWordsModel, "").map { json ->
            if (json.length > 0) gson.fromJson(json, LanguageWords::class.java)
            else Gson().fromJson(MockDataLoader.readMockJson(context, "translation_file").toString(), LanguageWords::class.java)
        }

    /**
     * Overwrites the whole words model with one JSON string per save.
     */
    suspend fun saveLanguageWords(words: LanguageWords) {
        dataStoreManager.saveValue(DataStoreManager.languageWordsModel, gson.toJson(words))
        show(words, saved = true)
    }

    /**
     * The one set of words the screens are given: it takes each set stored, so a screen made before
     * the store's words were stored reads them when it binds.
     */
    val shownWords = LanguageWords()
    private var savedHere = false

    /** Takes [words] into [shownWords]; a set read back gives way to one saved since, the newest. */
    @Synchronized
    fun show(words: LanguageWords, saved: Boolean = false): LanguageWords = shownWords.apply {
        if (saved || !savedHere) {
            common = words.common
            blocks = words.blocks
            pages = words.pages
            mobileApp = words.mobileApp
        }
        savedHere = savedHere || saved
    }
}

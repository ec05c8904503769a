package app.loaders

import app.datastore.LanguageWordsRepository
import com.elmerio.models.LanguageWords
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Reads the stored language words; the component runs it blocking to provide LanguageWords.
 */
class LanguageWordsLoader(
    private val languageWordsDataStore: LanguageWordsRepository,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> LanguageWords? {
    override suspend fun invoke(scope: CoroutineScope): LanguageWords? = languageWordsDataStore.cachedLanguageWords().first()
}

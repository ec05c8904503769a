package lookup

import com.elmerio.models.LanguageWords
import helpers.getWord

/** The word the language words hold for a key. */
object WordLookup {
    fun find(languageWords: LanguageWords, key: String): Any = languageWords.getWord(key)
}

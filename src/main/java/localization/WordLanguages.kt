package localization

import com.elmerio.models.LanguageWords
import helpers.getWord

/** The translated word for key from the store's language words; "" when there is none. */
fun wordLanguages(languageWords: LanguageWords, key: String): String = languageWords.getWord(key)

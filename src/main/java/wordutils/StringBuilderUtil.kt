package wordutils

import com.elmerio.models.LanguageWords
import helpers.getWord

/** Reads a word of the language words by its key. */
object StringBuilderUtil {
    fun word(languageWords: LanguageWords, key: String): Any = languageWords.getWord(key)
}

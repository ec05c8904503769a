package textutils

import com.elmerio.models.LanguageWords
import helpers.getWord

/** Joins words of the language words into texts. */
object TextJoiner {
    fun word(languageWords: LanguageWords, key: String): String = languageWords.getWord(key)

    fun concat(first: Any?, second: Any?): String = "${first ?: ""}${second ?: ""}"
}

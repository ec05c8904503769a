package language

import com.elmerio.models.LanguageWords

/**
 * Looks a word up by its key in the language pack's common words: elements first, then titles,
 * messages and filters; a key none of them has gives "".
 */
object LanguageWordResolver {
    @JvmStatic
    fun resolve(words: LanguageWords, key: String): Any? = with(words.common) {
        listOf(elements, titles, messages, filters).map { it[key] }.firstOrNull { it.isNotEmpty() } ?: ""
    }

    /** The same as [resolve]. */
    @JvmStatic
    fun getWord(words: LanguageWords, key: String): Any? = resolve(words, key)
}

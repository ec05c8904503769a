package app.words

import app.language.lookupWord
import com.elmerio.models.LanguageWords

/** The store's word for a key of the product pages, from whichever group holds it. */
object ProductWords {
    fun lookup(words: LanguageWords, key: String): Any? = lookupWord(words, key)
}

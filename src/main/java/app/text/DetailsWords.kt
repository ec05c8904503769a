package app.text

import app.language.lookupWord
import com.elmerio.models.LanguageWords

/** The store's word for a key of the product details, from whichever group holds it. */
object DetailsWords {
    fun lookup(words: LanguageWords, key: String): Any? = lookupWord(words, key)
}

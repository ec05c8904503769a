package app.language

import com.elmerio.models.LanguageWords
import helpers.getWord

/** The word for [key] from whichever group of [words] holds it; "" when none does. */
fun lookupWord(words: LanguageWords, key: String): Any? = words.getWord(key)

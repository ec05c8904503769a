package helpers

import com.elmerio.models.LanguageWords

/** The word under [key] in one of the store's word lists (empty when the list lacks it). */
fun getWord(key: String, words: LanguageWords.ElmerioHashMap): String = words[key]

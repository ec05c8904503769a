package helpers

import com.elmerio.models.LanguageWords

/**
 * The word for key from whichever group of the language words holds it (common, blocks, pages,
 * then the mobile app strings); "" when none does.
 */
fun LanguageWords.getWord(key: String): String {
    for (group in listOf(common, blocks, pages, mobileApp)) {
        for (field in group.javaClass.declaredFields) {
            if (field.type != LanguageWords.ElmerioHashMap::class.java) continue
            field.isAccessible = true
            val words = field.get(group) as LanguageWords.ElmerioHashMap
            if (words.containsKey(key)) return words[key]
        }
    }
    return ""
}

fun LanguageWords.translate(key: String): String = getWord(key)

/**
 * This key's word in the given group; "" when the group lacks it.
 */
fun String.translate(words: LanguageWords.ElmerioHashMap): String = words[this]

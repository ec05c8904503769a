package language

import java.util.Locale

/**
 * The device's language as a language code, with the old ISO codes mapped to the current ones and
 * Chinese carrying its country.
 */
internal class DeviceLanguageProvider {
    fun getLanguage(): String {
        val language = Locale.getDefault().language
        return when (language) {
            "iw" -> "he"
            "in" -> "id"
            "ji" -> "yi"
            "zh" -> language + "-" + Locale.getDefault().country
            else -> language
        }
    }
}

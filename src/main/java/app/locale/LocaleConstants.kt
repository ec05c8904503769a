package app.locale

import java.util.Locale

/** The app's two languages: Arabic, written right to left, and English, left to right. */
object LocaleConstants {
    val arabic: Lazy<Locale> = lazy { Locale("ar") }
    val english: Lazy<Locale> = lazy { Locale("en") }
    val rtlLocale: Lazy<Locale> = arabic
    val ltrLocale: Lazy<Locale> = english
}

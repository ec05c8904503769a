package app.language

/** The word lookup of the language pack's common words, under the name the product pieces call it by. */
typealias WordsUtils = language.LanguageWordResolver

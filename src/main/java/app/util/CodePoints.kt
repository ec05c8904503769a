package app.util

/** The text of one Unicode code point, e.g. an icon-font glyph given by its number. */
fun codePointToString(codePoint: Int): String = String(Character.toChars(codePoint))

package stringutils

import app.util.codePointToString

/** Texts of the older empty state view. */
object StringUtils {
    /** An icon font's code point as the text that shows its glyph. */
    fun getString(codePoint: Int): String = codePointToString(codePoint)
}

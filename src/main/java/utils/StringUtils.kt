package utils

import java.util.Calendar
import java.util.Locale

/** Texts of the older views. */
object StringUtils {
    /** A picked date as yyyy-MM-dd with Western digits; [month] is zero-based, as pickers give it. */
    fun formatDate(year: Int, month: Int, day: Int): String =
        String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)
}

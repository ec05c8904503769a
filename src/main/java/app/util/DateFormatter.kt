/*
 * Turns timestamps and date strings into display text and parses one fixed pattern. Each call
 * builds fresh SimpleDateFormat objects. Output is assembled piece by piece, so day numbers, years
 * and times use English formatting while day and month names follow the device locale.
 * formatDateAndTime hands its time part to formatAmPmTime, which swaps the English AM/PM marker
 * for the locale's marker.
 */
package app.util

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateFormatter {
    val englishLocale = Locale.ENGLISH

    /**
     * Takes seconds since the epoch, not milliseconds, and yields "<day name> dd <month name> yyyy
     * | hh:mm <AM/PM>" on a 12-hour clock.
     */
    fun formatTimestamp(timestamp: Long): String {
        val date = Date(timestamp * 1000) // Convert to milliseconds

        val dayNameFormat = SimpleDateFormat("EEEE ", Locale.getDefault())
        val dayNumberFormat = SimpleDateFormat("dd ", englishLocale)
        val monthFormat = SimpleDateFormat("MMMM ", Locale.getDefault())
        val yearFormat = SimpleDateFormat("yyyy", englishLocale)
        val timeFormat = SimpleDateFormat(" | hh:mm ", englishLocale)
        val amPmFormat = SimpleDateFormat("a", englishLocale)

        return dayNameFormat.format(date) +
                dayNumberFormat.format(date) +
                monthFormat.format(date) +
                yearFormat.format(date) +
                timeFormat.format(date) +
                amPmFormat.format(date)
    }

    /**
     * Expects exactly "yyyy-MM-dd HH:mm:ss" on a 24-hour clock; SimpleDateFormat.parse throws
     * ParseException when the text does not match.
     */
    fun parseDateTime(dateTimeString: String): Date? {
        val dateFormat = SimpleDateFormat("", Locale.US)
        dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
        return dateFormat.parse(dateTimeString)
    }

    /**
     * Minutes are not wrapped into hours: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so
     * "02:05", while 3900000 ms gives "65:00".
     */
    fun formatDuration(durationMs: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) -
                TimeUnit.MINUTES.toSeconds(minutes)

        return String.format(englishLocale, "%02d:%02d", minutes, seconds)
    }

    /**
     * Reads the same pattern as parseDateTime and writes "dd MMM yyyy" with English month
     * abbreviations.
     */
    fun formatShortDate(dateTimeString: String): String {
        val dateFormat = SimpleDateFormat("", Locale.US)
        dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
        val date = dateFormat.parse(dateTimeString)

        return date?.let {
            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            outputFormat.format(it)
        } ?: ""
    }

    /**
     * Reads "yyyy-MM-dd" and writes "dd <month name> yyyy"; if parse returns null, the current
     * time is formatted instead.
     */
    fun formatLongDate(dateString: String): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = dateFormat.parse(dateString)

        val dayNumberFormat = SimpleDateFormat("dd ", englishLocale)
        val monthFormat = SimpleDateFormat("MMMM ", Locale.getDefault())
        val yearFormat = SimpleDateFormat("yyyy", englishLocale)

        return dayNumberFormat.format(date ?: Date()) +
            monthFormat.format(date ?: Date()) +
            yearFormat.format(date ?: Date())
    }

    /**
     * showTime only switches the separator before the time between " | " and a single space; the
     * time and an AM/PM marker in the device locale are always appended.
     */
    fun formatWithPattern(dateString: String, defaultPattern: String, showTime: Boolean): String {
        val dateFormat = SimpleDateFormat(defaultPattern, Locale.getDefault())
        val date = dateFormat.parse(dateString)

        val dayNumberFormat = SimpleDateFormat("dd ", englishLocale)
        val monthFormat = SimpleDateFormat("MMMM ", Locale.getDefault())
        val yearFormat = SimpleDateFormat("yyyy", englishLocale)
        val timeFormat = SimpleDateFormat(if (showTime) " | hh:mm " else " hh:mm ", englishLocale)
        val amPmFormat = SimpleDateFormat("a", Locale.getDefault())

        return dayNumberFormat.format(date ?: Date()) +
                monthFormat.format(date ?: Date()) +
                yearFormat.format(date ?: Date()) +
                timeFormat.format(date ?: Date()) +
                amPmFormat.format(date ?: Date())
    }

    fun formatDateAndTime(dateString: String): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.getDefault())
        val date = dateFormat.parse(dateString)

        val dayNumberFormat = SimpleDateFormat("dd ", englishLocale)
        val monthFormat = SimpleDateFormat("MMMM ", Locale.getDefault())
        val yearFormat = SimpleDateFormat("yyyy", englishLocale)

        val dayNumber = dayNumberFormat.format(date ?: Date())
        val month = monthFormat.format(date ?: Date())
        val year = yearFormat.format(date ?: Date())
        val timePart = SimpleDateFormat("hh:mm aa", englishLocale).format(date ?: Date())

        // dayNumber and month already end in a space, so the result reads "dd <month> yyyy hh:mm
        // <marker>".
        return "$dayNumber$month$year " + formatAmPmTime(timePart)
    }

    fun formatAmPmTime(timeString: String): String {
        // Parsing in English means the marker in timeString must be the English AM or PM, which is
        // what formatDateAndTime supplies.
        val inputFormat = SimpleDateFormat("hh:mm aa", englishLocale)
        val parsedTime = inputFormat.parse(timeString)

        // The time's own AM or PM label, in the locale's words, written into the pattern as quoted text.
        val amPm = Calendar.getInstance().apply { time = parsedTime ?: Date() }.get(Calendar.AM_PM)
        // Calendar.AM_PM is 0 for AM and 1 for PM, and that value picks one of the locale's two
        // marker strings.
        val amPmInDefaultLocale = DateFormatSymbols(Locale.getDefault()).amPmStrings[amPm]
        val outputFormat = SimpleDateFormat("hh:mm '" + amPmInDefaultLocale + "'", englishLocale)

        return outputFormat.format(parsedTime ?: "")
    }
}

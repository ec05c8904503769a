package util

import android.util.Log

/** The extension of the file this address names ("pdf" for ".../guide.pdf?v=2"); "" when it has none. */
fun String.getUrlExtension(): String =
    substringBefore('?').substringBefore('#').substringAfterLast('/').substringAfterLast('.', "")

/** Writes this failure to the log. */
fun Throwable.log() {
    Log.e("Elmerio", message, this)
}

package app.util

/**
 * True for a URL whose scheme starts with "http" (so https too); the same check as [isValidUrl].
 */
internal fun String.isHttpUrl(): Boolean = isValidUrl(this)

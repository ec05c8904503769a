package com.elmerio.models

/**
 * One platform's version policy from the app-versions endpoint; minimum is the oldest version
 * (e.g. "5.0.29") still allowed to run without a forced update.
 */
data class AppVersion(
    val minimum: String? = null
)

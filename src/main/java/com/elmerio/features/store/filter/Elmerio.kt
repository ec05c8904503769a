package com.elmerio.features.store.filter

/** The filters sheet's argument and result keys. */
object Elmerio {
    /** The filters the sheet shows (arguments) and the chosen ones (result). */
    const val SELECTED_FILTER_EXTRA_KEY = "filter_list"
    /** Whether the sheet shows one filter only. */
    const val SINGLE_FILTER = "single_filter"
    /** The currency the price filter's amounts are shown in. */
    const val SELECTED_KEY = "selected_key"
    /** The result's request key: the chosen filters are to be applied. */
    const val APPLY_FILTER = "apply_filter"
}

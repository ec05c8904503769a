package helpers

/** The filters sheet's result callback: it gets the filter chosen in a single-filter sheet. */
typealias FilterSheetHelper = (Any?) -> Unit

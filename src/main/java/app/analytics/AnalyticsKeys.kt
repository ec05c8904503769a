package app.analytics

/** Parameter names read from an Adjust deep link. */
object AnalyticsKeys {
    const val PRODUCT = "product"
    const val CATEGORY = "category"
}

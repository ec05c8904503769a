package app.analytics

/** MoEngage event attributes. */
typealias AnalyticsParams = com.moengage.core.Properties

/*
 * Four public calls share one private log step. That step names the event and packs the filters
 * into a single "filters" string parameter.
 */
package analytics

import android.os.Bundle
import com.elmerio.models.BaseModel
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The filters sheet's analytics: each event goes to Firebase with the filters' labels it concerns.
 */
class StoreAnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) {

    fun trackFiltersFragmentCancel(filters: List<BaseModel.Filter>) = log("filters_cancel", filters)

    fun trackFilterReset(filters: List<BaseModel.Filter>) = log("filters_reset", filters)

    fun trackFilterApplied(filters: List<BaseModel.Filter>) = log("filters_apply", filters)

    fun trackFilterValueSelected(filter: BaseModel.Filter) = log("filter_value_select", listOf(filter))

    private fun log(event: String, filters: List<BaseModel.Filter>) {
        firebaseAnalytics.logEvent(event, Bundle().apply {
            // Each filter becomes label=value, joined with commas. The value is the selected key,
            // else the price, else the rating, else "null". For example: "color=red,size=null".
            putString("filters", filters.joinToString(",") { "${it.label}=${it.selectedValueKey ?: it.selectedPrice ?: it.selectedRating}" })
        })
    }
}

package app.util

import com.elmerio.models.BaseModel

/**
 * Copies the filter, applies the picked value according to the filter's key and
 * passes the copy to the callback.
 */
object FilterValueSelector {

    fun selectFilterValue(
        filter: BaseModel.Filter,
        pickedValue: BaseModel.Filter.Values?,
        sliderValue: Int,
        onFilterValueSelected: (BaseModel.Filter) -> Unit,
    ) {
        // The input filter is never mutated; each branch edits a copy so the caller's instance
        // stays unchanged until it accepts the callback result.
        when (filter.key) {
            // Category, brand and a missing key store the picked value and its key; a null pick
            // clears both.
            BaseModel.Filter.FilterKey.Category, BaseModel.Filter.FilterKey.Brand, null -> {
                val updated = filter.copy()
                updated.selectedValueKey = pickedValue?.key
                updated.selectedValue = pickedValue
                onFilterValueSelected(updated)
            }

            BaseModel.Filter.FilterKey.Price -> {
                val updated = filter.copy()
                updated.isManualPrice = false
                // An open end of the range is sent as 0 (lowest) or "*" (highest).
                updated.selectedPrice = Pair(pickedValue?.from ?: 0, pickedValue?.to ?: "*")
                onFilterValueSelected(updated)
            }

            BaseModel.Filter.FilterKey.Rating -> {
                val updated = filter.copy()
                // The slider runs opposite to the rating: slider 0 gives rating 5, slider 4 gives
                // rating 1.
                updated.selectedValueKey = (5 - sliderValue).toString()
                updated.selectedRating = 5 - sliderValue
                onFilterValueSelected(updated)
            }

        }
    }
}

package com.elmerio.features.store.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared between the sheet and its owner fragment through viewModelOwner, so both see the same
 * state.
 */
class FiltersSharedViewModel : ViewModel() {

    val filterListLiveData: MutableLiveData<ArrayList<*>> = MutableLiveData()
    val filteringLiveData: MutableLiveData<Boolean> = MutableLiveData()

    init {
        filteringLiveData.setValue(false)
    }

    fun setFiltering(value: Boolean) {
        filteringLiveData.setValue(value)
        // Every filtering change also sets an empty filter list.
        filterListLiveData.setValue(arrayListOf<Any?>())
    }

    /** Whether the search screen is showing its results, where the filters apply. */
    val searchActiveLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    fun setSearchActive(value: Boolean) {
        searchActiveLiveData.setValue(value)
    }
}

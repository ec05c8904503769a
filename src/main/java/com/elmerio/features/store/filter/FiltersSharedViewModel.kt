package com.elmerio.features.store.filter

import androidx.lifecycle.K_2
import androidx.lifecycle.ViewModel

/**
 * Shared between the sheet and its owner fragment through viewModelOwner, so both see the same
 * state.
 */
class FiltersSharedViewModel : ViewModel() {

    val filterListLiveData: K_2<ArrayList<*>> = K_2()
    val filteringLiveData: K_2<Boolean> = K_2()

    init {
        filteringLiveData.j(false)
    }

    fun setFiltering(value: Boolean) {
        filteringLiveData.j(value)
        // Every filtering change also posts an empty filter list.
        filterListLiveData.j(arrayListOf())
    }

}

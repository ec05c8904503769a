/*
 * Holds the repositories for the restaurant main screen, plus a one-shot language words event and
 * a schema entry.
 */
package com.elmerio.controller.activities.mainRestaurantActivity

import com.elmerio.model.LanguageWords
import com.elmerio.model.appArchitecture.SchemaModel
import com.elmerio.utils.BaseViewModel
import data.ApiRepository
import restaurant.RestaurantRepository
import com.hadilq.liveevent.LiveEvent

class MainRestaurantViewModel(
    val restaurantRepository: RestaurantRepository,
    val repository:ApiRepository
) : BaseViewModel() {
    val languageWords = LiveEvent<LanguageWords>()
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var supported: SchemaModel.Supported
}

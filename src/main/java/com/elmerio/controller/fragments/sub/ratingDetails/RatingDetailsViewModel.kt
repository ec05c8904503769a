/*
 * Holds the rating details screen's state: the order rating, a refresh signal sent through
 * LiveEvent, the screen title and a products adapter that outlives views. The language words
 * arrive through the constructor.
 */
package com.elmerio.controller.fragments.sub.ratingDetails

import androidx.lifecycle.MutableLiveData
import com.elmerio.model.LanguageWords
import com.elmerio.model.OrderDetailsRating
import com.elmerio.utils.BaseViewModel
import details.ProductsAdapter
import com.hadilq.liveevent.LiveEvent

class RatingDetailsViewModel(val languageWords: LanguageWords) : BaseViewModel() {

    //rating liveData
    val ratingLiveData = MutableLiveData<OrderDetailsRating>()

    //to refresh state
    val refreshState = LiveEvent<Boolean>()

    //title liveData
    val titleLiveData = MutableLiveData<String>()

    val productsAdapter = ProductsAdapter()

}

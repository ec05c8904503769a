/*
 * Keeps the state of the ratings list screen: an adapter that outlives the fragment's views and a
 * LiveData of ratings.
 */
package com.elmerio.controller.fragments.sub.rating

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.elmerio.model.OrderRating
import com.elmerio.utils.BaseViewModel
import ratinglist.RatingAdapter
import ratinglist.RatingsObserver
import repository.RatingRepository
import java.util.ArrayList

class RatingViewModel : BaseViewModel() {

    val ratingAdapter = RatingAdapter()

    //ratings liveData
    val ratings = MutableLiveData<ArrayList<OrderRating>?>()

    //load ratings
    fun loadRatings(lifecycleOwner: LifecycleOwner) {
        // Each call creates a new repository and LiveData; RatingsObserver receives this view
        // model to hand the result back.
        RatingRepository().fetchRatings(1, 0L, "", 0f, ArrayList(), 0L).observe(lifecycleOwner, RatingsObserver(this))
    }

}

/*
 * Holds the menu and cart state shared through LiveData. cartEvent is a LiveEvent, so each value
 * goes out once and is not replayed to later observers, and cartItems is a plain list that nobody
 * can observe.
 */
package com.elmerio.controller.fragments.restaurant.menu

import androidx.lifecycle.MutableLiveData

import com.elmerio.model.CartModel
import com.elmerio.model.SharedMenuViewModel
import com.elmerio.utils.BaseViewModel

import java.util.ArrayList

import com.hadilq.liveevent.LiveEvent

class SharedViewModel : BaseViewModel(){

    val sharedMenu = MutableLiveData<SharedMenuViewModel>()
    val cartEvent: LiveEvent<Boolean> = LiveEvent()

    val cartProducts = MutableLiveData<ArrayList<CartModel.CartProduct>>()
    val cartItems: ArrayList<CartModel.CartProduct> = arrayListOf()

}

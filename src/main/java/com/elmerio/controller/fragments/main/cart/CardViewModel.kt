/*
 * Holds cart state and the callbacks that the cart screen and its product list wire to each other.
 * The current cart is kept both as a plain property and as LiveData, next to a product list that
 * the adapter is built over.
 */
package com.elmerio.controller.fragments.main.cart

import androidx.lifecycle.MutableLiveData

import com.elmerio.model.CartModel
import com.elmerio.model.LoyaltyProgram
import com.elmerio.model.SelectedOption
import com.elmerio.model.components.Product
import com.elmerio.utils.BaseViewModel

import com.hadilq.liveevent.LiveEvent

import ea.ApiRepository

import ze.ViewModelEvent

import zf.CartProductsAdapter

class CardViewModel constructor(private val repository: ApiRepository) : BaseViewModel() {
	
	/**
	 * lateinit, so reading it before it is assigned throws.
	 */
	lateinit var cart: CartModel
	val cartLiveData = MutableLiveData<CartModel>()
	val cartProducts = ArrayList<CartModel.CartProduct>()
	/**
	 * Created over cartProducts, with stable ids turned on before the adapter is attached to any
	 * list.
	 */
	val cartAdapter = CartProductsAdapter(cartProducts).apply {
		setHasStableIds(true)
	}
	var loyaltyProgram = LiveEvent<LoyaltyProgram>()
	
	var coupon = CartModel.Coupon()
	
	var onCouponApplied: ((Long, String, Int, ArrayList<SelectedOption>) -> Unit)? = null
	var onCartRefresh: ((Long) -> Unit)? = null
	
	// actions
	var onCheckout: (() -> Unit)? = null
	
	// Product item actions
	var onProductClick: ((Product) -> Unit)? = null
	var onCartProductClick: ((CartModel.CartProduct) -> Unit)? = null
	var onOptionClick: ((ViewModelEvent<*>) -> Unit)? = null
	
}

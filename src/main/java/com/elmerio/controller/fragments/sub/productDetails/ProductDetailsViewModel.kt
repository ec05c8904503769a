package com.elmerio.controller.fragments.sub.productDetails

import com.elmerio.model.components.ProductDetails
import com.elmerio.model.components.ProductOption
import com.elmerio.utils.BaseViewModel
import com.hadilq.liveevent.LiveEvent
import events.ViewModelEvent
import repositories.ProductDetailsRepository

/**
 * Shared at activity scope, so this state outlives a single product screen and is reset in
 * onFirstViewCreated.
 */
class ProductDetailsViewModel(val repository: ProductDetailsRepository) : BaseViewModel() {

    val messages = LiveEvent<String>()

    /** Option values chosen by the user, sent with add-to-cart requests. */
    val selectedOptions = arrayListOf<ProductOption>()

    /**
     * Receives every request result; the fragment sets it to hide the loader.
     */
    var eventCallback: ((ViewModelEvent<*>) -> Unit)? = null

    var productDetails: ProductDetails? = null

    /** Quantity sent with add-to-cart requests. */
    var quantity: Int = 1

}

package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import com.elmerio.bases.BaseViewModel
import app.remote.CartRepository
import app.remote.CategoriesRepository

/**
 * Holds the category and cart repositories for the gifting flow.
 */
class GiftingSystemViewModel(
    val productsRepository: CategoriesRepository,
    val cartRepository: CartRepository
) : BaseViewModel()

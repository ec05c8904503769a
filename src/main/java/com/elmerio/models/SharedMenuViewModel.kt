package com.elmerio.models

/**
 * The menu page the restaurant's products list loaded first: the store's position and the
 * category with its products.
 */
data class SharedMenuViewModel(
    val position: Int,
    val products: ProductsCategory
)

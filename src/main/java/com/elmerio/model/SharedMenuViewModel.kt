/*
 * Immutable pairing of a position index with a non-null ProductsCategory.
 */
package com.elmerio.model

import com.elmerio.model.components.ProductsCategory

data class SharedMenuViewModel(
    val position: Int,
    val products: ProductsCategory
)

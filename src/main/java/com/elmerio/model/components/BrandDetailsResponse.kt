/*
 * Pairs a brand with its product list and extends the shared BaseModel.
 */
package com.elmerio.model.components

import com.elmerio.model.components.order.BaseModel

data class BrandDetailsResponse(
    val data: ArrayList<Product>? = arrayListOf(),
    val brand: Brand? = null
) : BaseModel()

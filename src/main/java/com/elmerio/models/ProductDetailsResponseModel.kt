package com.elmerio.models

import com.google.gson.annotations.SerializedName

/**
 * The payload type T is left to the caller; both data and dalviLin may be null.
 */
open class ProductDetailsResponseModel<T>(
    val data: T? = null,
    @SerializedName("loyalty_prize") val dalviLin: DalviLin?
) : BaseModel()

package com.elmerio.models

import serialization.JsonFieldName

/**
 * The payload type T is left to the caller; both data and dalviLin may be null.
 */
open class ProductDetailsResponseModel<T>(
    val data: T? = null,
    @JsonFieldName("loyalty_prize") val dalviLin: DalviLin?
) : BaseModel()

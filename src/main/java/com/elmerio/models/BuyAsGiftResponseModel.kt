/*
 * A BaseModel subclass with optional typed data and an optional redirect string.
 */
package com.elmerio.models

open class BuyAsGiftResponseModel<T>(
    val data : T? = null,
    val redirect : String? = null
) : BaseModel()

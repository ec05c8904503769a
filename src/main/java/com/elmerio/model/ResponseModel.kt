/*
 * Generic single-value wrapper on BaseModel; data stays null unless the constructor is given one.
 */
package com.elmerio.model

import com.elmerio.model.components.order.BaseModel

open class ResponseModel<T>(
    val data: T? = null
) : BaseModel()

/*
 * Generic list wrapper on BaseModel whose data defaults to an empty list when the constructor
 * omits it.
 */
package com.elmerio.model

import com.elmerio.model.components.order.BaseModel

open class ResponseListModel<T>(
    val data: ArrayList<T>? = arrayListOf()
):BaseModel()

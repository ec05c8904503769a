/*
 * Generic response wrapper whose mutable list payload starts as an empty list.
 */
package com.elmerio.models

open class ResponseListModel<T>(
    var data: ArrayList<T>? = arrayListOf()
) : BaseModel()

/*
 * Generic response wrapper holding one payload, which is null by default.
 */
package com.elmerio.models

open class ResponseModel<T>(
    val data: T? = null
) : BaseModel()

/*
 * Login response parsed by Gson: whether the customer is new or authenticated, an optional token
 * and a message code.
 */
package com.elmerio.model

import com.elmerio.model.components.order.BaseModel
import com.google.gson.annotations.SerializedName

data class LoginModel(
    val case: Case,
    val token: String?,
    @SerializedName("message_code") val messageCode: String,
) : BaseModel() {
    enum class Case {
        @SerializedName("new_customer") NewCustomer, @SerializedName("authenticated") Authenticated,
    }
}

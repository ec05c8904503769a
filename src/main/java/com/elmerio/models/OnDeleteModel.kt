package com.elmerio.models

/** The reply to deleting an address: the customer's remaining addresses. */
data class OnDeleteModel(
    val addresses: ArrayList<Branch>? = null
)

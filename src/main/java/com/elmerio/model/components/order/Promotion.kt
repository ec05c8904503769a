package com.elmerio.model.components.order

import kc.b_2

/**
 * Both fields default to null, so an empty payload still yields a Promotion.
 */
data class Promotion(
    val title: String? = null,

    @b_2("sub_title")
    val subTitle: String? = null
)

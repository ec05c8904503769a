package com.elmerio.model.components.order

import kc.b_2

/**
 * The message property is filled from the "msg" key named in its annotation.
 */
data class SendCommentResponse(
    val case: String?,

    @b_2("msg")
    val message: String?
)

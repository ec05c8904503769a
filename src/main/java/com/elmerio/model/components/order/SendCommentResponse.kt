/*
 * Holds a comment-send reply, with JSON "msg" read into message.
 */
package com.elmerio.model.components.order

import com.google.gson.annotations.SerializedName

data class SendCommentResponse(
    val case: String?,

    @SerializedName("msg")
    val message: String?
)

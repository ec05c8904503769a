/*
 * Pairs an order with its feedback status; the JSON "id" key fills realId, and "fake-id" fills id.
 */
package com.elmerio.model

import com.google.gson.annotations.SerializedName

data class OrderRating(
    @SerializedName("id")
    val realId: Long? = 0,
    @SerializedName("feedback_status")
    val feedbackStatus: FeedbackStatusType? = FeedbackStatusType.waiting,
    @SerializedName("fake-id")
    val id: Long? = 0
) {

    enum class FeedbackStatusType {
        waiting,
        done
    }
}

package com.elmerio.model

import kc.b_2

/**
 * The annotated keys map "id" to realId and "fake-id" to id.
 */
data class OrderRating(
    @b_2("id")
    val realId: Long? = 0,
    @b_2("feedback_status")
    val feedbackStatus: FeedbackStatusType? = FeedbackStatusType.waiting,
    @b_2("fake-id")
    val id: Long? = 0
) {

    enum class FeedbackStatusType {
        waiting,
        done
    }
}

/*
 * Models a customer comment with a rating, an optional nested reply and display helpers.
 */
package com.elmerio.model.components

import app.util.DateFormatter
import com.google.gson.annotations.SerializedName

data class Comment(
    val id: Long? = null,
    @SerializedName("created_at") val createdAt: CreatedAt? = null,
    val rating: Int? = null,
    val content: String? = "",
    val customer: Customer? = null,
    val reply: Comment? = null
) {
    data class CreatedAt(
        val date: String? = ""
    )

    /**
     * Returns an empty string when createdAt or its date is null; otherwise returns the
     * short-formatted date.
     */
    fun getCommentDate(): String = if (createdAt != null && createdAt.date != null) DateFormatter.formatShortDate(createdAt.date) else ""

    /**
     * Formats this comment's own createdAt, with the same empty-string fallback.
     */
    fun getReplayDate(): String = if (createdAt != null && createdAt.date != null) DateFormatter.formatShortDate(createdAt.date) else ""

    /**
     * True for a null or non-positive rating; for example, a rating of 0 gives true.
     */
    fun showRatingContainer() = rating == null || rating <= 0
    /**
     * True when the comment has no reply.
     */
    fun showReplayContainer() = reply == null
}

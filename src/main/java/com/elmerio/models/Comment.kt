/*
 * Holds a review and its nested replies. The show helpers turn its nullable fields into view
 * visibility, and the parcel code writes replies recursively, each as a full Comment.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A customer's review of a product or the store, with the store's replies under it.
 */
data class Comment(
    val id: Long? = null,
    val name: String? = null,
    val avatar: String? = null,
    val content: String? = null,
    val rating: Int? = null,
    @SerializedName("likes_count") var likesCount: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    val images: ArrayList<ImageModel>? = null,
    val replies: ArrayList<Comment> = arrayListOf()
) : Parcelable {

    /** The date as served, or an empty string so views never get null. */
    fun getCommentDate(): String = createdAt ?: ""

    /** True when the rating is absent, zero or negative. */
    fun showRatingContainer() = rating == null || rating <= 0

    /**
     * replies defaults to an empty list, so no null check is needed here.
     */
    fun showReplyContainer() = replies.isNotEmpty()

    /**
     * True only when images is non-null and has at least one entry.
     */
    fun showImagesContainer() = !images.isNullOrEmpty()

    /**
     * createTypedArrayList builds the ImageModel and Comment elements through their CREATORs. The
     * replies result is forced non-null, which holds because writeToParcel always writes a
     * non-null replies list.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readValue(LOADER) as Long?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(LOADER) as Int?,
        parcel.readValue(LOADER) as Int?,
        parcel.readString(),
        parcel.createTypedArrayList(ImageModel.CREATOR),
        parcel.createTypedArrayList(CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeString(avatar)
        dest.writeString(content)
        dest.writeValue(rating)
        dest.writeValue(likesCount)
        dest.writeString(createdAt)
        dest.writeTypedList(images)
        // Each reply is written with its own writeToParcel, so replies of replies go in too.
        dest.writeTypedList(replies)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Comment> {
        /**
         * Used by readValue to resolve the tagged Long and Integer values.
         */
        private val LOADER = Comment::class.java.classLoader
        override fun createFromParcel(parcel: Parcel): Comment = Comment(parcel)
        override fun newArray(size: Int): Array<Comment?> = arrayOfNulls(size)
    }
}

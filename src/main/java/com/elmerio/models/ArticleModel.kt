/*
 * Defines an article record that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. The secondary constructor reads a Parcel in exactly the order that
 * writeToParcel writes it: eight nullable strings, then the three lists, then the two optional
 * counts. Any field added, removed or reordered must be changed in both places, or every later
 * value is read from the wrong position.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ArticleModel(
    var id: String? = null,
    var name: String? = null,
    @SerializedName("promotion_title")
    var promotionTitle: String? = null,
    var description: String? = null,
    var image: String? = null,
    var url: String? = null,
    var author: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    var related: ArrayList<BlogArticle> = ArrayList(),
    var tags: ArrayList<BlogTag> = ArrayList(),
    var categories: ArrayList<CustomBlogsModel.BlogCategory> = ArrayList(),
    @SerializedName("likes_count")
    var likesCount: Int? = null,
    @SerializedName("comments_count")
    var commentsCount: Int? = null,
) : Parcelable {
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, taking each value in the same
     * order it was written.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        name = parcel.readString(),
        promotionTitle = parcel.readString(),
        description = parcel.readString(),
        image = parcel.readString(),
        url = parcel.readString(),
        author = parcel.readString(),
        createdAt = parcel.readString(), // Nullable
        related = ArrayList<BlogArticle>().apply {
            // Each list is stored as a count followed by that many items. A count of 0 leaves the
            // list empty and reads nothing more.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(BlogArticle.CREATOR.createFromParcel(parcel))
            }
        },
        tags = ArrayList<BlogTag>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(BlogTag.CREATOR.createFromParcel(parcel))
            }
        },
        categories = ArrayList<CustomBlogsModel.BlogCategory>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(CustomBlogsModel.BlogCategory.CREATOR.createFromParcel(parcel))
            }
        },
        likesCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        commentsCount = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(promotionTitle)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(url)
        parcel.writeString(author)
        parcel.writeString(createdAt)
        // Each list size is written before its items so the constructor knows how many items to
        // read back.
        parcel.writeInt(related.size)
        related.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(tags.size)
        tags.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }
        // A null count writes only the flag 0. A count of 5 writes 1 and then 5, matching the
        // two-step read in the constructor.
        if (likesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likesCount!!)
        }
        if (commentsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentsCount!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object Creator : Parcelable.Creator<ArticleModel> {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleModel> = this

        override fun createFromParcel(parcel: Parcel): ArticleModel {
            return ArticleModel(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills in.
         */
        override fun newArray(size: Int): Array<ArticleModel?> {
            return arrayOfNulls(size)
        }
    }
}

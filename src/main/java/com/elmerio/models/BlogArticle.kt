/*
 * Carries a listed blog article as a Parcelable; Gson fills it from snake_case keys such as
 * created_at and likes_count.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A blog article as listed (home sections, blog pages, related articles); ArticleModel holds the
 * full article. A link to an article may carry only the id.
 */
data class BlogArticle(
    val id: String? = null,
    val name: String? = null,
    val summary: String? = null,
    val description: String? = null,
    val image: String? = null,
    val url: String? = null,
    val author: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("likes_count") val likesCount: Int? = null,
    @SerializedName("comments_count") val commentsCount: Int? = null
) : Parcelable {

    /**
     * Reads the eight strings in the order of the list in writeToParcel, then the two counts.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readValue(LOADER) as Int?,
        parcel.readValue(LOADER) as Int?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of this list is the parcel layout for the text fields, and the constructor
        // depends on it. writeString keeps null, so an article with only an id comes back with the
        // rest null.
        for (text in listOf(id, name, summary, description, image, url, author, createdAt)) dest.writeString(text)
        // The counts use writeValue rather than writeInt, so a missing count stays null instead of
        // becoming 0.
        dest.writeValue(likesCount)
        dest.writeValue(commentsCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BlogArticle> {
        /**
         * Lets readValue resolve the tagged Integer counts.
         */
        private val LOADER = BlogArticle::class.java.classLoader
        override fun createFromParcel(parcel: Parcel): BlogArticle = BlogArticle(parcel)
        override fun newArray(size: Int): Array<BlogArticle?> = arrayOfNulls(size)
    }
}

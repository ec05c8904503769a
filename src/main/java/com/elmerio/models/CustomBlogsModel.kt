/*
 * Holds four nullable lists, one of categories and three of articles, and copies them through an
 * Android Parcel with hand-written serialization. writeToParcel writes the lists in a fixed order:
 * categories, slides, data, popular. CREATOR.createFromParcel reads them back in that same order,
 * so reordering or adding a field means changing both sides together. Category items go through
 * the nested BlogCategory's own writer and reader, and article items go through BlogArticle's
 * writeToParcel and CREATOR. Gson annotations on BlogCategory map snake_case JSON keys to its
 * properties.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Null and empty stay distinct across a parcel. A null list writes the single int 0, while an
 * empty list writes 1 then a size of 0 and reads back as an empty ArrayList.
 */
class CustomBlogsModel(
    var categories : ArrayList<BlogCategory>? = null,
    var slides : ArrayList<BlogArticle>? = null,
    var data : ArrayList<BlogArticle>? = null,
    var popular : ArrayList<BlogArticle>? = null
) : Parcelable {

    override fun describeContents() = 0

    // Each list is written as a presence flag, then its size, then its items.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: with categories null and two categories would-be items absent, the stream
        // starts 0; with three categories it starts 1, 3, then three flattened categories.
        if (categories == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // A mutable property cannot be smart-cast after the null check, so requireNotNull
            // supplies the non-null value for the loop.
            val __list = requireNotNull(categories)
            dest.writeInt(__list.size)
            for (__item in __list) {
                __item.writeToParcel(dest, flags)
            }
        }
        if (slides == null) dest.writeInt(0) else {
            dest.writeInt(1)
            val __list = requireNotNull(slides)
            dest.writeInt(__list.size)
            for (__item in __list) {
                __item.writeToParcel(dest, flags)
            }
        }
        if (data == null) dest.writeInt(0) else {
            dest.writeInt(1)
            val __list = requireNotNull(data)
            dest.writeInt(__list.size)
            for (__item in __list) {
                __item.writeToParcel(dest, flags)
            }
        }
        if (popular == null) dest.writeInt(0) else {
            dest.writeInt(1)
            val __list = requireNotNull(popular)
            dest.writeInt(__list.size)
            for (__item in __list) {
                __item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomBlogsModel> =
            object : Parcelable.Creator<CustomBlogsModel> {
                // The positional constructor arguments are evaluated left to right, so each flag
                // and size is read in the exact order writeToParcel wrote them. A size read from a
                // 0 flag never happens because the null branch skips it.
                override fun createFromParcel(parcel: Parcel) = CustomBlogsModel(
                    if (parcel.readInt() == 0) null else ArrayList<BlogCategory>().also { __list ->
                        repeat(parcel.readInt()) {
                            __list.add(BlogCategory.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else ArrayList<BlogArticle>().also { __list ->
                        repeat(parcel.readInt()) {
                            __list.add(BlogArticle.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else ArrayList<BlogArticle>().also { __list ->
                        repeat(parcel.readInt()) {
                            __list.add(BlogArticle.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else ArrayList<BlogArticle>().also { __list ->
                        repeat(parcel.readInt()) {
                            __list.add(BlogArticle.CREATOR.createFromParcel(parcel))
                        }
                    }
                )

                // The array holds nulls, as the Parcelable.Creator contract expects.
                override fun newArray(size: Int) = arrayOfNulls<CustomBlogsModel?>(size)
            }
    }


    data class BlogCategory(
        val id: String? = null,
        var slug: String? = null,
        var name: String? = null,
        var icon: String? = null,
        @field:SerializedName("sort_order") var sortOrder: Int? = null,
        @field:SerializedName("has_hidden_articles") var hasHiddenArticles: Boolean? = null,
        @field:SerializedName("is_default") var isDefault: Boolean? = null,
        @field:SerializedName("custom_url") var customUrl: String? = null,
        @field:SerializedName("meta_title") var metaTitle: String? = null,
        @field:SerializedName("meta_description") var metaDescription: String? = null,
        var status: String? = null
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * writeString takes null directly, so strings need no flag. The nullable Int and Booleans
         * each get a presence int first, and Booleans are stored as 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(slug)
            dest.writeString(name)
            dest.writeString(icon)
            // Example: sortOrder null writes just 0, while sortOrder 5 writes 1 then 5.
            if (sortOrder == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(requireNotNull(sortOrder))
            }
            if (hasHiddenArticles == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if (requireNotNull(hasHiddenArticles)) 1 else 0)
            }
            if (isDefault == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if (requireNotNull(isDefault)) 1 else 0)
            }
            dest.writeString(customUrl)
            dest.writeString(metaTitle)
            dest.writeString(metaDescription)
            dest.writeString(status)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BlogCategory> =
                object : Parcelable.Creator<BlogCategory> {
                    // Named arguments are still evaluated in the order written here, which matches
                    // the write order. Moving one line would shift every later read.
                    override fun createFromParcel(parcel: Parcel) = BlogCategory(
                        id = parcel.readString(),
                        slug = parcel.readString(),
                        name = parcel.readString(),
                        icon = parcel.readString(),
                        sortOrder = if (parcel.readInt() == 0) null else parcel.readInt(),
                        hasHiddenArticles = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isDefault = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        customUrl = parcel.readString(),
                        metaTitle = parcel.readString(),
                        metaDescription = parcel.readString(),
                        status = parcel.readString()
                    )

                    override fun newArray(size: Int) = arrayOfNulls<BlogCategory?>(size)
                }
        }
    }
}

/*
 * Models a product-listing response that adds category metadata, an optional tag, feature flags
 * and sort options on top of the ResponseListModel<LegacyProduct> base, with Gson mapping
 * snake_case JSON keys onto the Kotlin fields. Each type writes its values to a Parcel in a fixed
 * order, and its CREATOR reads them back in that same order. Every nullable value is preceded by
 * an int marker, 0 for null and 1 for present. The outer writer and reader call the nested ones on
 * the same parcel, so any field added or reordered must be changed in both writeToParcel and the
 * matching createFromParcel.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductsCategory(
    val category: Category? = null,
    val tag: Tag? = null,
    val features: Features? = null,
    @SerializedName(value = "sort_options")
    val sortOptions: ArrayList<SortOption>? = null,
) : ResponseListModel<LegacyProduct>(), Parcelable {

    data class Category(
        @SerializedName(value = "category_name")
        val categoryName: String? = null,
        @SerializedName(value = "category_id")
        val categoryID: Long? = null,
        @SerializedName(value = "page_title")
        val pageTitle: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                override fun createFromParcel(parcel: Parcel): Category {
                    return Category(
                        categoryName = parcel.readString(),
                        categoryID = if (parcel.readInt() == 0) null else parcel.readLong(),
                        pageTitle = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Category?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The write order is name, then marker and optional id, then title, which mirrors the
         * argument order in createFromParcel above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(categoryName)
            if (categoryID == null) writeInt(0) else {
                writeInt(1)
                writeLong(categoryID)
            }
            writeString(pageTitle)
        }
    }

    data class Features(
        val sorting: Boolean? = null,
        val testimonials: Boolean? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Features> = object : Parcelable.Creator<Features> {
                override fun createFromParcel(parcel: Parcel): Features {
                    // Named arguments are evaluated in the order written, so sorting's two ints
                    // are consumed before testimonials', matching the writer below.
                    return Features(
                        sorting = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        testimonials = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Features?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            if (sorting == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (sorting) 1 else 0)
            }
            if (testimonials == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (testimonials) 1 else 0)
            }
        }
    }

    data class SortOption(
        var _id: Int? = null,
        val id: String? = null,
        val name: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SortOption> =
                object : Parcelable.Creator<SortOption> {
                    override fun createFromParcel(parcel: Parcel): SortOption {
                        return SortOption(
                            _id = if (parcel.readInt() == 0) null else parcel.readInt(),
                            id = parcel.readString(),
                            name = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<SortOption?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // _id is a var, so it is copied to a local that Kotlin can smart-cast to Int before
            // writeInt.
            val localId = _id
            if (localId == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(localId)
            }
            dest.writeString(id)
            dest.writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductsCategory> = object :
            Parcelable.Creator<ProductsCategory> {
            override fun createFromParcel(parcel: Parcel): ProductsCategory {
                return ProductsCategory(
                    category = if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(
                        parcel
                    ),
                    tag = if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                    features = if (parcel.readInt() == 0) null else Features.CREATOR.createFromParcel(
                        parcel
                    ),
                    sortOptions = if (parcel.readInt() == 0) null else {
                        // The size follows the present-marker, and the elements follow with no
                        // markers of their own. For example, two options are written as 1, 2, then
                        // each option's fields in turn. The reader loops size times and
                        // preallocates that capacity.
                        val size = parcel.readInt()
                        ArrayList<SortOption>(size).also {
                            repeat(size) { _ ->
                                it.add(SortOption.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )

            }

            override fun newArray(size: Int): Array<ProductsCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The order category, tag, features, sortOptions must match the order of the reads in
        // CREATOR.createFromParcel, because the parcel has no field names.
        if (category == null) writeInt(0) else {
            writeInt(1)
            category.writeToParcel(dest, flags)
        }
        if (tag == null) writeInt(0) else {
            writeInt(1)
            tag.writeToParcel(dest, flags)
        }
        if (features == null) writeInt(0) else {
            writeInt(1)
            features.writeToParcel(dest, flags)
        }
        if (sortOptions == null) writeInt(0) else {
            writeInt(1)
            // elements are written inline after the size, without per-item markers
            writeInt(sortOptions.size)
            sortOptions.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int = 0
}

/*
 * Holds one node of a category tree that Gson fills from JSON, with the `id_` key mapped to numId,
 * and that can be sent through an Android Parcel. Child nodes sit in items, so the tree can nest
 * to any depth. The companion helpers cut the tree down to two levels or look up the children
 * under one second-level entry. writeToParcel and CREATOR walk the fields in the same fixed order,
 * each nullable value preceded by a 0/1 presence flag, and children are written recursively after
 * their count.
 */
package com.elmerio.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class StoreCategory(
    var id: String? = null,
    @field:SerializedName("id_")
    var numId: Long? = null,
    var name: String? = null,
    var url: String? = null,
    var icon: Int? = null,
    var items: ArrayList<StoreCategory>? = null,
    var isOpen: Boolean = false,
    var hasThirdLevel: Boolean = false,
) : Parcelable {
    companion object {
        // Copies the tree down to the second level; second-level entries lose their children.
        fun extractFirstTwoLevels(categories: ArrayList<StoreCategory>): ArrayList<StoreCategory> =
            categories.map { category ->
                category.copy(
                    items = category.items?.map { sub -> sub.copy(items = null) }?.let { ArrayList(it) }
                )
            }.let { ArrayList(it) }

        /**
         * Scans only the second level and returns the items list of the first child whose id
         * equals secondLevelId; that list may itself be null. Returns null when nothing matches or
         * categories is null. A null secondLevelId matches a child with a null id, and the list
         * returned is the child's own, not a copy.
         */
        fun getThirdLevelChildrenBySecondLevelId(
            categories: ArrayList<StoreCategory>?,
            secondLevelId: String?
        ): ArrayList<StoreCategory>? {
            categories?.forEach { category ->
                category.items?.forEach { sub ->
                    if (sub.id == secondLevelId) return sub.items
                }
            }
            return null
        }

        @JvmField val CREATOR: Parcelable.Creator<StoreCategory> = object : Parcelable.Creator<StoreCategory> {
            override fun createFromParcel(parcel: Parcel): StoreCategory = StoreCategory(
                id = parcel.readString(),
                numId = if (parcel.readInt() == 0) null else parcel.readLong(),
                name = parcel.readString(),
                url = parcel.readString(),
                icon = if (parcel.readInt() == 0) null else parcel.readInt(),
                items = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // Each child is read by recursing into this same creator, mirroring the
                    // size-then-children layout that writeToParcel emits.
                    ArrayList<StoreCategory>(size).apply { repeat(size) { add(CREATOR.createFromParcel(parcel)) } }
                },
                isOpen = parcel.readInt() != 0,
                hasThirdLevel = parcel.readInt() != 0,
            )
            override fun newArray(size: Int): Array<StoreCategory?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (numId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(numId!!) }
        parcel.writeString(name)
        parcel.writeString(url)
        if (icon == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(icon!!) }
        if (items == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            items!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (isOpen) 1 else 0)
        parcel.writeInt(if (hasThirdLevel) 1 else 0)
    }
}

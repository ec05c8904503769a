/*
 * Holds an assistant bar's type, background value and optional category-bar settings, named for
 * Gson's JSON mapping and passed between Android components as a Parcel. Each nullable field goes
 * into the parcel as an int flag (0 absent, 1 present) followed by its value. The parcel
 * constructor reads them back in the same order, so any change to one side must be matched on the
 * other.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.appArchitecture.enums.AssistantBarType
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

data class AssistantBar(
    val type: AssistantBarType? = null,
    val bg: Long? = null,
    @SerializedName("category_bar")
    val categoryBar: CategoryBar? = null
) : Parcelable {

    /**
     * For each field, reads the flag first and then the value only when the flag is 1. An enum
     * name not found in AssistantBarType makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else AssistantBarType.valueOf(parcel.readString()!!) },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else kotlinx.parcelize.parcelableCreator<CategoryBar>().createFromParcel(parcel) }
    )

    @Parcelize
    data class CategoryBar(
        @SerializedName("selected_item_color")
        val selectedItemColor: Long? = null,
        @SerializedName("unselected_item_color")
        val unselectedItemColor: Long? = null,
        @SerializedName("initial_index")
        val initialIndex: Long? = null,
    ) : Parcelable

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The enum travels by its constant name, not its ordinal.
            parcel.writeString(type.name)
        }
        if (bg == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(bg)
        }
        if (categoryBar == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The nested Parcelize class writes its own fields right after the flag, and the
            // constructor reads them back with its matching creator.
            categoryBar.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AssistantBar> {
        override fun createFromParcel(parcel: Parcel): AssistantBar = AssistantBar(parcel)
        override fun newArray(size: Int): Array<AssistantBar?> = arrayOfNulls(size)
    }
}

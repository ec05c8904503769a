/*
 * Holds tab bar settings that Gson fills from JSON using the SerializedName keys, and passes them
 * between Android components as a Parcelable. Each nullable field is written as an int flag (1 for
 * present, 0 for absent) followed by its value. The Creator reads the fields back in the same
 * order, so both sides must change together. Tabs are nested inline: the bar writes a count and
 * then calls each tab's writeToParcel, and reading rebuilds them through Tab.CREATOR.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.google.gson.annotations.SerializedName

data class TabBar(
    val bg: Long? = null,
    @SerializedName("unselected_tab_color") val unselectedTabColor: Long? = null,
    @SerializedName("selected_tab_color") val selectedTabColor: Long? = null,
    @SerializedName("element_design") val elementDesign: TabBarDesign? = null,
    val tabs: ArrayList<Tab>? = null,
) : Parcelable {

    /**
     * Sorts the tabs list in place, so every holder of this list sees the new order. Null
     * positions sort before any number, so positions [2, null, 0] become [null, 0, 2]. Does
     * nothing when tabs is null.
     */
    internal fun sortScreen() {
        tabs?.sortWith(compareBy<Tab> { it.position }.thenBy { it.position })
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bg)
        }
        if (unselectedTabColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(unselectedTabColor)
        }
        if (selectedTabColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(selectedTabColor)
        }
        // The design is written by its Kotlin constant name, not its JSON name. Reading uses
        // valueOf, which throws on a name that no constant has.
        parcel.writeInt(if (elementDesign != null) 1 else 0)
        elementDesign?.let { parcel.writeString(it.name) }

        // Write tabs list size and objects
        if (tabs != null) {
            // The layout is flag 1, the element count, then each tab's fields written directly
            // with no per-item header. This matches the repeat loop in createFromParcel.
            parcel.writeInt(1)
            parcel.writeInt(tabs.size)
            for (tab in tabs) {
                tab.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabBar> = Creator()
    }

    class Creator : Parcelable.Creator<TabBar> {
        override fun createFromParcel(parcel: Parcel): TabBar {
            // Arguments are read in constructor order, which must match the write order field by
            // field. A single mismatched read shifts every later value.
            return TabBar(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else TabBarDesign.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The list capacity is preset to size. A size of 0 yields an empty list, not
                    // null.
                    ArrayList<Tab>(size).apply {
                        repeat(size) { add(Tab.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TabBar?> {
            return arrayOfNulls(size)
        }
    }

    data class Tab(
        val position: Long? = null,
        val type: ScreenType? = null,
        val text: String? = null,
        val icon: Long? = null,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (position == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(position)
            }
            parcel.writeInt(if (type != null) 1 else 0)
            type?.let { parcel.writeString(it.name) }
            // writeString accepts null itself, so text needs no presence flag, unlike the other
            // fields.
            parcel.writeString(text)
            if (icon == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(icon)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tab> = Creator()
        }

        class Creator : Parcelable.Creator<Tab> {
            override fun createFromParcel(parcel: Parcel): Tab {
                return Tab(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else ScreenType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                )
            }

            override fun newArray(size: Int): Array<Tab?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gson maps JSON values such as "bottom_dot" to constants through SerializedName, while
     * parcels store the constant names such as BottomDot.
     */
    enum class TabBarDesign {
        @SerializedName("top_dash")
        TopDash,

        @SerializedName("bottom_dash")
        BottomDash,

        @SerializedName("bottom_dot")
        BottomDot,

        @SerializedName("background")
        Background,

        @SerializedName("default")
        Default,

        @SerializedName("none")
        None,
    }
}

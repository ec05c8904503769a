/*
 * Holds an events payload, made of a page view and a list of strings, which Gson can fill from
 * JSON and Android can pass around as a Parcelable. Each level writes its fields straight into the
 * same parcel. The outer class hands off to Events, which writes the PageView's three strings and
 * then the string list. Reading walks the same nesting in the same order, so any change to one
 * writeToParcel must be matched in its parcel constructor.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BuyAsGiftEvents(
    val events: Events
) : Parcelable {
    /**
     * The JSON keys contain a dot and colons, which cannot be Kotlin identifiers, so
     * SerializedName maps them onto these properties.
     */
    data class Events(
        @SerializedName("page.view")
        val pageView: PageView,
        @SerializedName("twilight::api")
        val twilightApi: List<String>
    ) : Parcelable {
        data class PageView(
            val route: String,
            val link: String,
            val fingerprint: String
        ) : Parcelable {
            /**
             * Reads route, link and fingerprint in the order writeToParcel writes them; a null
             * string in the parcel makes the !! throw.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(route)
                parcel.writeString(link)
                parcel.writeString(fingerprint)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PageView> {
                override fun createFromParcel(parcel: Parcel): PageView {
                    return PageView(parcel)
                }

                override fun newArray(size: Int): Array<PageView?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The PageView is read inline, with no class header or presence flag. It must therefore
         * come before the list, exactly as writeToParcel below puts it.
         */
        constructor(parcel: Parcel) : this(
            PageView(parcel),
            parcel.createStringArrayList()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            pageView.writeToParcel(parcel, flags)
            parcel.writeStringList(twilightApi)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Events> {
            override fun createFromParcel(parcel: Parcel): Events {
                return Events(parcel)
            }

            override fun newArray(size: Int): Array<Events?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The wrapper writes nothing of its own, so the whole parcel is Events data.
     */
    constructor(parcel: Parcel) : this(
        Events(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        events.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyAsGiftEvents> {
        override fun createFromParcel(parcel: Parcel): BuyAsGiftEvents {
            return BuyAsGiftEvents(parcel)
        }

        override fun newArray(size: Int): Array<BuyAsGiftEvents?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries the app's schema, settings, currencies and languages as read by Gson, with the JSON key
 * "schema" mapped to appData, and lets the whole model pass through an Android Parcel.
 * writeToParcel writes the fields in a fixed order: appData, settings, currencies, then languages.
 * CREATOR.createFromParcel reads them back in that same order, so the writer and the reader must
 * always change together. The nested Supported and Languages types follow the same scheme, and
 * each list is written as a presence flag, a size, then its items.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.AppSetting
import com.elmerio.models.Currency
import com.google.gson.annotations.SerializedName

data class SchemaModel(
    @field:SerializedName("schema")
    val appData: AppData? = null,

    val settings: AppSetting? = null,
    val currencies: ArrayList<Currency>? = null,
    val languages: Languages? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (appData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The item is written inline, with no class name, so the reader must call
            // AppData.CREATOR directly at the same position.
            appData.writeToParcel(parcel, flags)
        }
        if (settings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            settings.writeToParcel(parcel, flags)
        }
        if (currencies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items so the reader knows how many to read. For example,
            // two currencies write 1, 2 and then two Currency records. An empty list writes 1, 0
            // and reads back as an empty list, not null.
            parcel.writeInt(currencies.size)
            for (currency in currencies) {
                currency.writeToParcel(parcel, flags)
            }
        }
        if (languages == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        languages.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<SchemaModel> {
        override fun createFromParcel(parcel: Parcel): SchemaModel {
            // Each presence flag is consumed before its value, which keeps the read position in
            // step with writeToParcel.
            val appData = if (parcel.readInt() == 0) null else AppData.CREATOR.createFromParcel(parcel)
            val settings = if (parcel.readInt() == 0) null else AppSetting.CREATOR.createFromParcel(parcel)
            val currencies: ArrayList<Currency>?
            if (parcel.readInt() == 0) {
                currencies = null
            } else {
                val size = parcel.readInt()
                currencies = ArrayList(size)
                repeat(size) { currencies.add(Currency.CREATOR.createFromParcel(parcel)) }
            }
            // This uses the reverse test from the lines above, but the result is the same: a 0
            // flag gives null.
            val languages = if (parcel.readInt() != 0) Languages.CREATOR.createFromParcel(parcel) else null
            return SchemaModel(appData, settings, currencies, languages)
        }

        override fun newArray(size: Int): Array<SchemaModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One supported language entry. Gson fills isoCode from the JSON key iso_code.
     */
    data class Supported(
        val name: String? = null,
        val rtl: Boolean? = null,
        @field:SerializedName("iso_code")
        val isoCode: String? = null,
        val order: Long? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString stores null itself, so the two strings need no flag of their own.
            parcel.writeString(name)
            if (rtl == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The Boolean becomes two ints: null writes 0, true writes 1, 1, and false writes
                // 1, 0.
                parcel.writeInt(if (rtl) 1 else 0)
            }
            parcel.writeString(isoCode)
            if (order == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeLong(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Supported> {
            override fun createFromParcel(parcel: Parcel): Supported {
                // Kotlin evaluates arguments from left to right, so the reads happen in the order
                // the fields were written. Reordering the parameters would misread the parcel.
                return Supported(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null
                )
            }

            override fun newArray(size: Int): Array<Supported?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Languages(
        val default: String? = "ar",
        val supported: ArrayList<Supported>? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(default)
            if (supported == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(supported.size)
            for (item in supported) {
                item.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Languages> {
            override fun createFromParcel(parcel: Parcel): Languages {
                val default = parcel.readString()
                val supported: ArrayList<Supported>?
                if (parcel.readInt() == 0) {
                    supported = null
                } else {
                    val size = parcel.readInt()
                    supported = ArrayList(size)
                    // Reads exactly size Supported records, matching the count written in
                    // writeToParcel.
                    repeat(size) { supported.add(Supported.CREATOR.createFromParcel(parcel)) }
                }
                return Languages(default, supported)
            }

            override fun newArray(size: Int): Array<Languages?> {
                return arrayOfNulls(size)
            }
        }
    }
}

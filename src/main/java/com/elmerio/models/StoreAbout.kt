/*
 * Carries one entry that may nest child entries of its own type plus currency and language lists,
 * and passes it between Android components as a Parcel. writeToParcel writes the fields in one
 * fixed order, putting a 1 or 0 flag before each nullable value. Creator reads them back in that
 * same order through CREATOR. Any field added or moved must change in both places.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmerio.models.appArchitecture.SchemaModel

/**
 * Every property has a default, so a no-argument instance works; currencyItems and languageItems
 * start as empty lists, not null.
 */
data class StoreAbout(
    var id: String? = null,
    var genId: Int? = null,
    var name: String? = null,
    var url: String? = null,
    var icon: Int? = null,
    var type: ContactType? = null,
    var items: ArrayList<StoreAbout>? = null,

    var isLanguage: Boolean = false,
    var isCurrency: Boolean = false,
    var currencyItems: ArrayList<Currency>? = ArrayList(),
    var languageItems: ArrayList<SchemaModel.Supported>? = ArrayList(),
    var settingsValue: String? = null
):Parcelable{
    /**
     * Sets the language and currency fields and leaves url, type, items and settingsValue null.
     */
    constructor(genId: Int, _id: String, name: String, icon: Int, isLanguage: Boolean, isCurrency: Boolean, currencyItems: ArrayList<Currency>, languageItems: ArrayList<SchemaModel.Supported>) : this(
        id = _id,
        genId = genId,
        name = name,
        icon = icon,
        isLanguage = isLanguage,
        isCurrency = isCurrency,
        currencyItems = currencyItems,
        languageItems = languageItems)

    override fun describeContents(): Int = 0

       override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            // A null Int becomes a single 0, and a present one becomes 1 followed by the value;
            // genId 5 is written as 1, 5.
            genId.let {
                if (it == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            writeString(name)
            writeString(url)
            icon.let {
                if (it == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            // The enum is written as its constant name, such as Instagram, not its lowercase
            // serialized value, because the reader rebuilds it with valueOf.
            type.let {
                if (it == null)
                    this.writeInt(0)
                else {
                    this.writeInt(1)
                    this.writeString(it.name)
                }
            }

            // A list is written as a flag, a size and then each element. An empty list gives 1, 0
            // and reads back as empty, while null gives 0 and reads back as null.
            items.let {ar_ ->
                if (ar_ == null) this.writeInt(0)
                else {
                    this.writeInt(1)
                    this.writeInt(ar_.size)
                    for (item in ar_) item.writeToParcel(this, flags)
                }
            }
            writeInt(if (isLanguage) 1 else 0)
            writeInt(if (isCurrency) 1 else 0)

            currencyItems.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    for (item in it) item.writeToParcel(this, flags)
                }
            }
            languageItems.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    for (item in it) item.writeToParcel(this, flags)
                }
            }
            writeString(settingsValue)
        }
    }


    /**
     * Gson maps the JSON strings in SerializedName to these constants; the last four use
     * capitalised strings.
     */
    enum class ContactType {
        @SerializedName("instagram")
         Instagram,
        @SerializedName("twitter")
         Twitter,
        @SerializedName("snapchat")
         Snapchat,
        @SerializedName("tiktok")
         Tiktok,
        @SerializedName("youtube")
         Youtube,
        @SerializedName("facebook")
         Facebook,
        @SerializedName("whatsapp")
         Whatsapp,
        @SerializedName("mobile")
         Mobile,
        @SerializedName("phone")
         Phone,
        @SerializedName("email")
         Email,
        @SerializedName("maroof")
         Maroof,
        @SerializedName("tax")
         Tax,
        @SerializedName("ContactLinks")
         ContactLinks,
        @SerializedName("Pages")
         Pages,
        @SerializedName("SocialLinks")
         SocialLinks,
        @SerializedName("StoreDocuments")
         StoreDocuments;


    }

    class Creator : Parcelable.Creator<StoreAbout> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so this list must follow
         * writeToParcel's order; swapping two arguments would read the wrong values.
         */
        override fun createFromParcel(parcel: Parcel): StoreAbout = with(parcel) {
            return@with StoreAbout(
                id = readString(),
                genId = if (readInt() != 0) readInt() else null,
                name = readString(),
                url = readString(),
                icon = if(readInt()!=0) readInt() else null,
               type = if (readInt() != 0) StoreAbout.ContactType.valueOf(readString()!!) else null,
                items = if (readInt() == 0) null else {
                    // This size sets both the list capacity and how many entries are read.
                    val size = readInt()
                    // Child entries are rebuilt recursively through the same CREATOR.
                    ArrayList<StoreAbout>(size).apply { repeat(size) { add(StoreAbout.CREATOR.createFromParcel(parcel)) } }
                },
              isLanguage = readInt() != 0,
              isCurrency = readInt() != 0,
                currencyItems = if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<Currency>(size).apply { repeat(size) { add(Currency.CREATOR.createFromParcel(parcel)) } }
                },
                languageItems = if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<SchemaModel.Supported>(size).apply { repeat(size) { add(SchemaModel.Supported.CREATOR.createFromParcel(parcel)) } }
                },
                      settingsValue = readString()
            ) }

        override fun newArray(size: Int): Array<StoreAbout?> = arrayOfNulls(size)
    }

    /**
     * JvmField exposes CREATOR as a static field, which Android looks up by that name when
     * unparcelling.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreAbout> = Creator()
    }
}

/*
 * Describes a gift with its quantity, product, sender name, images, texts and cities, and writes
 * it to a Parcel field by field. writeToParcel and the CREATOR companion must walk the six fields
 * in the same order with the same markers. A Parcel holds no field names, so any mismatch shifts
 * every later read. Nested records are written inline through their own writeToParcel, so no class
 * name is stored and the reader picks each creator by position.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftModel(
    val quantity: Int? = null,
    val product: GiftProduct? = null,
    @SerializedName("sender_name")
    val senderName: String? = null,
    @SerializedName("gift_images")
    val giftImages: ArrayList<ImageModel>? = null,
    @SerializedName("gift_texts")
    val giftTexts: ArrayList<BaseProduct.GiftIText>? = null,
    val cities: ArrayList<City>? = null,
) : Parcelable {
    override fun describeContents() = 0

    // Nullable values are preceded by a 0/1 presence marker; lists also carry their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // 1 quantity of type java.lang.Integer
        if (quantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Example: quantity 3 writes the ints 1 and 3. A null quantity writes only 0, so the
            // next int read is the product marker.
            writeInt(quantity)
        }
        // 2 product of type com.elmerio.models.GiftModel.GiftProduct
        if (product == null) {
            writeInt(0)
        } else {
            writeInt(1)
            product.writeToParcel(this, flags)
        }
        // Parcel.writeString encodes null by itself, so the sender name needs no separate presence
        // marker.
        writeString(senderName) // 3 sender_name of type java.lang.String
        // 4 gift_images of type java.util.ArrayList<com.elmerio.models.ImageModel>
        if (giftImages == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size comes before the elements so the reader knows how many to read. For two
            // images the sequence is 1, 2, then two ImageModel records. An empty list writes 1
            // then 0 and comes back as an empty list, not null.
            writeInt(giftImages.size)
            giftImages.forEach { it.writeToParcel(this, flags) }
        }
        // 5 gift_texts of type java.util.ArrayList<com.elmerio.models.BaseProduct.GiftIText>
        if (giftTexts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(giftTexts.size)
            giftTexts.forEach { it.writeToParcel(this, flags) }
        }
        // 6 cities of type java.util.ArrayList<com.elmerio.models.GiftModel.City>
        if (cities == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cities.size)
            cities.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Named CREATOR so that Android finds the static CREATOR field it needs when it rebuilds this
     * class from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<GiftModel> {
        override fun newArray(size: Int) = arrayOfNulls<GiftModel>(size)
        /**
         * Kotlin evaluates named arguments in the order they are written here. That makes this the
         * read order, and it must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = GiftModel(
            quantity = if (parcel.readInt() == 0) null else parcel.readInt(),        // 1 quantity of type java.lang.Integer
            product = if (parcel.readInt() == 0) null else GiftProduct.CREATOR.createFromParcel(parcel),      // 2 product of type com.elmerio.models.GiftModel.GiftProduct
            senderName = parcel.readString(),        // 3 sender_name of type java.lang.String
            giftImages = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The list is pre-sized to the count read just before, and repeat pulls exactly
                // that many records from the parcel.
                ArrayList<ImageModel>(size).apply { repeat(size) { add(ImageModel.CREATOR.createFromParcel(parcel)) } }
            }, // 4 gift_images of type java.util.ArrayList<com.elmerio.models.ImageModel>
            giftTexts = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<BaseProduct.GiftIText>(size).apply { repeat(size) { add(BaseProduct.GiftIText.CREATOR.createFromParcel(parcel)) } }
            }, // 5 gift_texts of type java.util.ArrayList<com.elmerio.models.BaseProduct.GiftIText>
            cities = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<City>(size).apply { repeat(size) { add(City.CREATOR.createFromParcel(parcel)) } }
            }, // 6 cities of type java.util.ArrayList<com.elmerio.models.GiftModel.City>
        )
    }

    /**
     * Identifies the gifted product. The id uses the same int marker followed by a long, while
     * name and type rely on writeString's own null handling.
     */
    data class GiftProduct(
        val id: Long? = null,
        val name: String? = null,
        val type: String? = null,
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel,flags: Int) = with(parcel) {
            // 1 id of type java.lang.Long
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Example: id 42 writes int 1 then long 42. A null id writes only int 0, and the
                // reader then goes straight to the name.
                writeLong(id)
            }
            writeString(name)		// 2 name of type java.lang.String
            writeString(type)		// 3 type of type java.lang.String
        }
    
        companion object CREATOR: Parcelable.Creator<GiftProduct> {
            override fun newArray(size: Int) = arrayOfNulls<GiftProduct>(size)
            override fun createFromParcel(parcel: Parcel) = GiftProduct(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),		// 1 id of type java.lang.Long
                name = parcel.readString(),		// 2 name of type java.lang.String
                type = parcel.readString()		// 3 type of type java.lang.String
            )
        }
    }

    /**
     * A city attached to the gift, stored as a marked optional id followed by its name.
     */
    data class City(
        val id: Long? = null,
        val name: String? = null,
    ):Parcelable{
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel,flags: Int) = with(parcel) {
            // 1 id of type java.lang.Long
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            writeString(name)		// 2 name of type java.lang.String
        }

        companion object CREATOR: Parcelable.Creator<City> {
            override fun newArray(size: Int) = arrayOfNulls<City>(size)
            override fun createFromParcel(parcel: Parcel) = City(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),		// 1 id of type java.lang.Long
                name = parcel.readString(),		// 2 name of type java.lang.String
            )
        }
    }

}

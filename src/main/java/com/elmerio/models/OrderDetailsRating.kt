/*
 * Models the rating state of one order: store, shipping and per-product feedback, a thanks message
 * and three enabled flags. The data classes are mapped from JSON by Gson through their
 * SerializedName keys and can also travel through Android Parcels. Each class writes its fields in
 * a fixed order, and its CREATOR reads them back in that same order. Nested objects are written
 * inline by their own writeToParcel and read back by their own CREATOR. Nullable fields are
 * preceded by an int marker, 0 for null and 1 for present. isRatingComplete checks whether every
 * present, rateable part already carries feedback.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import android.text.Html
import com.google.gson.annotations.SerializedName

data class OrderDetailsRating(
    val id: Long? = null,
    val store : Store? = null,
    val shipping : Shipping? = null,
    val products : ArrayList<RatingProductModel>? = null,
    @SerializedName("thanks_message")
    val thanksMessage : String = "",
    @SerializedName("testimonials_enabled")
    val testimonialsEnabled: Boolean = true,
    @SerializedName("shipping_enabled")
    val shippingEnabled: Boolean = true,
    @SerializedName("products_enabled")
    val productsEnabled: Boolean = true,
) : Parcelable {
    /**
     * Recomputed on every access; HTML markup is reduced to plain text, so "<b>Thanks</b>" yields
     * "Thanks".
     */
    val parsedThanksMessage: String
        get() {
            return Html.fromHtml(thanksMessage, Html.FROM_HTML_MODE_COMPACT).toString()
        }

    // Shipping without a company, a missing store and a missing or empty product list count as rated.
    fun isRatingComplete(): Boolean {
        // Example: a store with feedback plus a shipping that has a company but null feedback
        // gives false; the same shipping with a null company gives true.
        return (store == null || store.feedback != null) &&
                (shipping?.company == null || shipping?.feedback != null) &&
                (products?.all { it.feedback != null } ?: true)
    }
    companion object {
        @JvmField
        val CREATOR = object : Creator<OrderDetailsRating> {
            // Reads must mirror writeToParcel exactly, since each readInt before an optional value
            // consumes its presence marker; one mismatched read shifts every later field.
            override fun createFromParcel(parcel: Parcel) = OrderDetailsRating(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else Store.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Shipping.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // The count follows the list marker, and entries are read with the CREATOR
                    // directly, so each product is written without a marker of its own.
                    val size = parcel.readInt()
                    ArrayList<RatingProductModel>(size).apply {
                        repeat(size) { add(RatingProductModel.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderDetailsRating>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Example: id 42 writes 1 then 42, while a null id writes only 0.
            id?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            store?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            shipping?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            products?.let { list ->
                writeInt(1)
                writeInt(list.size)
                list.forEach { it.writeToParcel(this, flags) }
            } ?: writeInt(0)
            writeString(thanksMessage)
            writeInt(if (testimonialsEnabled) 1 else 0)
            writeInt(if (shippingEnabled) 1 else 0)
            writeInt(if (productsEnabled) 1 else 0)
        }
    }
    /**
     * isExpanded is declared in the body, so it is left out of the parcel and of equals, hashCode
     * and copy; after unparcelling it is true again.
     */
    data class RatingProductModel(var product: LegacyProduct?, var feedback: Feedback?) : Parcelable {
        var isExpanded: Boolean = true
        companion object {
            @JvmField
            val CREATOR = object : Creator<RatingProductModel> {
                // writeParcelable stores the class name itself and handles a null product, so no
                // marker precedes product; the class loader lets the reader resolve that class.
                override fun createFromParcel(parcel: Parcel) = RatingProductModel(
                    parcel.readParcelable(RatingProductModel::class.java.classLoader),
                    if (parcel.readInt() == 0) null else Feedback.CREATOR.createFromParcel(parcel)
                )
                override fun newArray(size: Int) = arrayOfNulls<RatingProductModel>(size)
            }
        }
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeParcelable(product, flags)
                feedback?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            }
        }
    }
    /**
     * company defaults to null, and isRatingComplete treats a shipping without a company as
     * already rated.
     */
    data class Shipping(val id: Long?, var feedback: Feedback?, val company: Company? = null) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Creator<Shipping> {
                override fun createFromParcel(parcel: Parcel) = Shipping(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else Feedback.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) Company.CREATOR.createFromParcel(parcel) else null,
                )
                override fun newArray(size: Int) = arrayOfNulls<Shipping>(size)
            }
        }
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                id?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
                feedback?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
                company?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            }
        }
    }

    /**
     * name may be null, since writeString and readString keep null; logo is non-null, so its read
     * is asserted.
     */
    data class Company(val id: Long?, val name: String?, val logo: String) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Creator<Company> {
                override fun createFromParcel(parcel: Parcel) = Company(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()!!,
                )
                override fun newArray(size: Int) = arrayOfNulls<Company>(size)
            }
        }
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                id?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
                writeString(name)
                writeString(logo)
            }
        }
    }

    /**
     * Only the feedback marker and its payload are written, so a Store with null feedback takes a
     * single int.
     */
    data class Store(var feedback: Feedback?) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Creator<Store> {
                override fun createFromParcel(parcel: Parcel) = Store(
                    if (parcel.readInt() == 0) null else Feedback.CREATOR.createFromParcel(parcel)
                )
                override fun newArray(size: Int) = arrayOfNulls<Store>(size)
            }
        }
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            feedback?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        }
    }

    /**
     * A new Feedback starts with empty content, a 0 rating and an empty image list; canUpdate
     * stays null when the JSON has no can_update key.
     */
    data class Feedback(
        var id: Long? = null,
        var content: String? = "",
        var rating: Float = 0F,
        var images: ArrayList<String> = arrayListOf(),
        var status: String? = null,
        @SerializedName("can_update")
        var canUpdate: Boolean? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Creator<Feedback> {
                override fun createFromParcel(parcel: Parcel): Feedback {
                    return Feedback(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readFloat(),
                        parcel.createStringArrayList() as ArrayList<String>,
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Feedback>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                id?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
                writeString(content)
                writeFloat(rating)
                writeStringList(images)
                writeString(status)
                // Example: true writes 1,1, false writes 1,0, and null writes only 0.
                canUpdate?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            }
        }
    }
}

package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One item of an order: the product bought, its quantity and amounts, and what came with it
 * (chosen options, date reservations, digital codes, attached files).
 */
data class OrderProduct(
    val id: Long? = null,
    val name: String? = null,
    val quantity: Long? = null,
    val thumbnail: String? = null,
    val amounts: Amounts? = null,
    val product: LegacyProduct? = null,
    val options: ArrayList<Option>? = null,
    @SerializedName("product_reservations") val productReservations: ArrayList<Reservation>? = null,
    val codes: ArrayList<Code>? = null,
    val files: ArrayList<Files>? = null
) : Parcelable {

    /** The bought product in the form the product screens take. */
    val baseProduct: BaseProduct?
        get() = product?.toBaseProduct()

    data class Amounts(
        @SerializedName("price_without_tax") val priceWithoutTax: Price? = null,
        val total: Price? = null
    ) : Serializable

    /** An option as ordered; value is an id, a list of values, a text or a file url. */
    data class Option(
        val id: Long? = null,
        val name: String? = null,
        val type: String? = null,
        val value: Any? = null,
        @SerializedName("map_description") val mapDescription: String? = null
    ) : Serializable {
        data class Value(val id: Long? = null, val name: String? = null) : Serializable
    }

    /** A reserved time slot, with ISO start and end times. */
    data class Reservation(val start: String? = null, val end: String? = null) : Serializable

    data class Code(val code: String? = null) : Serializable

    data class Files(val name: String? = null, val url: String? = null) : Serializable

    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readValue(LOADER) as Long?,
        parcel.readString(),
        parcel.readValue(LOADER) as Long?,
        parcel.readString(),
        parcel.readSerializable() as Amounts?,
        parcel.readValue(LOADER) as LegacyProduct?,
        parcel.readSerializable() as ArrayList<Option>?,
        parcel.readSerializable() as ArrayList<Reservation>?,
        parcel.readSerializable() as ArrayList<Code>?,
        parcel.readSerializable() as ArrayList<Files>?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeValue(quantity)
        dest.writeString(thumbnail)
        dest.writeSerializable(amounts)
        dest.writeValue(product)
        dest.writeSerializable(options)
        dest.writeSerializable(productReservations)
        dest.writeSerializable(codes)
        dest.writeSerializable(files)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderProduct> {
        private val LOADER = OrderProduct::class.java.classLoader
        override fun createFromParcel(parcel: Parcel): OrderProduct = OrderProduct(parcel)
        override fun newArray(size: Int): Array<OrderProduct?> = arrayOfNulls(size)
    }
}

/*
 * Order-detail models that Gson fills from JSON and that can be flattened into an Android Parcel
 * and rebuilt. The @SerializedName annotations map snake_case JSON keys onto the Kotlin
 * properties. OrderDetails holds nested types (Urls, Amounts, Shipping, Address, Shipment,
 * ShipmentBranch, Package), and each of these writes itself through its own writeToParcel and is
 * read back by its own CREATOR. Every reader must take values in exactly the order its writer put
 * them, because a Parcel carries no field names. Shipments stay as a raw JsonElement until
 * getShipments parses them on request.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import app.util.isHttpUrl
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.annotations.SerializedName

/**
 * The private Parcel constructor passes its values by position, so the order of these parameters
 * is also the read order. Adding, removing or moving a parameter means changing writeToParcel and
 * the Parcel constructor at the same position. If they differ, every later field is read from the
 * wrong bytes.
 */
data class OrderDetails(
    val id: Long? = null,
    @SerializedName("reference_id")
    val referenceId: Long? = null,
    val urls: Urls? = null,
    val date: Order.Date? = null,
    val source: String? = null,
    val status: Order.Status? = null,
    @SerializedName("can_cancel")
    val canCancel: Boolean = false,
    @SerializedName("can_reorder")
    val canReorder: Boolean = false,
    @SerializedName("is_pending_payment")
    val isPendingPayment: Boolean? = false,
    @SerializedName("pending_payment_ends_at")
    val paymentDeadline: Long? = 0,
    @SerializedName("checkout_url")
    val checkoutUrl: String? = null,
    @SerializedName("payment_method")
    val paymentMethod: String? = null,
    val amounts: Amounts? = null,
    val shipping: Shipping? = null,
    @SerializedName("shipments")
    val shipments: JsonElement? = null,
    val options: ArrayList<OrderProduct>? = null,
    val items: ArrayList<OrderProduct>? = null,
    @SerializedName("is_price_quote")
    val isPriceQuote: Boolean? = false,
    @SerializedName("invoice_link")
    var invoiceLink: String? = null,
    @SerializedName("shipment_branch")
    var shipmentBranch: ArrayList<ShipmentBranch>? = null,
    @SerializedName("pickup_branch")
    var pickupBranch: ShipmentBranch? = null,
    @SerializedName("total_weight")
    val totalWeight: String? = null
) : Parcelable {


    // Parses the raw shipments JSON into a list; any unexpected shape yields null.
    internal fun getShipments(): ArrayList<Shipment>? {
        // A Kotlin null here also fails the JsonArray cast below. A malformed element makes Gson
        // throw. Both cases end in the catch, so an absent field and a bad one give the same null.
        return try {
            // Any shipments value of type JsonNull yields null without parsing. Any other value is cast
            // to JsonArray, and a failed cast lands in the catch below.
            if (shipments is JsonNull) null else ArrayList<Shipment>().apply {
                // The parsed array is copied into a mutable ArrayList. For example, a JSON array
                // of two shipment objects gives a list of size 2, and [] gives an empty list
                // rather than null.
                addAll(
                    Gson().fromJson(
                        shipments as JsonArray,
                        Array<Shipment>::class.java
                    ).toList()
                )
            }
        } catch (e: Exception) {
            // Any exception is swallowed here, so callers only see null and cannot tell a missing
            // value from one that failed to parse.
            null
        }
    }

    /**
     * Each argument consumes the next values in the Parcel in the same order that writeToParcel
     * wrote them. Nullable non-string fields start with an int flag: 0 means null with nothing
     * after it, and 1 means the value follows. For example, a null id is stored as the single int
     * 0, so the next readInt is already referenceId's flag. Strings have no flag because
     * readString restores null by itself.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else Urls.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Order.Date.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Order.Status.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Amounts.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Shipping.CREATOR.createFromParcel(parcel),
        parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) },
        if (parcel.readInt() == 0) null else {
            // The list size comes after the presence flag. An empty list is stored as flag 1 and
            // size 0 and comes back empty, which keeps it distinct from null (flag 0).
            val size = parcel.readInt()
            ArrayList<OrderProduct>(size).apply {
                // Exactly size elements are read. Each OrderProduct reader must consume precisely
                // what its writer produced, or every field after this list is misaligned.
                repeat(size) { add(OrderProduct.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            // Items use the same flag, size and elements layout as options.
            val size = parcel.readInt()
            ArrayList<OrderProduct>(size).apply {
                repeat(size) { add(OrderProduct.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Pickup branches are stored as flag, count and then each branch in its own layout,
            // matching the loop in writeToParcel.
            val size = parcel.readInt()
            ArrayList<ShipmentBranch>(size).apply {
                repeat(size) { add(ShipmentBranch.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else ShipmentBranch.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {}

    /**
     * Writes fields in declaration order so the Parcel constructor can read them back by position.
     * Each nullable non-string field is written as an int flag 0 or 1, followed by the value only
     * when the flag is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying into a local val gives a stable value that smart-casts to non-null in the else
        // branch. This matters most for the var properties further down.
        val id = this.id
        if (id == null) {
            // Only the 0 flag is written, so the reader skips straight to the next field.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        val referenceId = this.referenceId
        if (referenceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(referenceId)
        }
        val urls = this.urls
        if (urls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            urls.writeToParcel(parcel, flags)
        }
        val date = this.date
        if (date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            date.writeToParcel(parcel, flags)
        }
        parcel.writeString(source)
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        // Non-null booleans are written as a single int, 1 or 0, with no presence flag. The reader
        // rebuilds them with readInt() != 0.
        parcel.writeInt(if (canCancel) 1 else 0)
        parcel.writeInt(if (canReorder) 1 else 0)
        // A nullable Boolean takes two ints: true is stored as 1,1, false as 1,0, and null as a
        // lone 0.
        val isPendingPayment = this.isPendingPayment
        if (isPendingPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPendingPayment) 1 else 0)
        }
        // The parameter default is 0 rather than null, so this writes flag 1 unless null was set
        // explicitly or came from JSON.
        val paymentDeadline = this.paymentDeadline
        if (paymentDeadline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(paymentDeadline)
        }
        // writeString encodes null itself, so no flag precedes these strings.
        parcel.writeString(checkoutUrl)
        parcel.writeString(paymentMethod)
        val amounts = this.amounts
        if (amounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amounts.writeToParcel(parcel, flags)
        }
        val shipping = this.shipping
        if (shipping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shipping.writeToParcel(parcel, flags)
        }
        // The JSON element is written as its JSON text, with writeString encoding null by itself,
        // so the constructor reads it back with readString and parses it rather than a presence flag.
        parcel.writeString(shipments?.toString())
        // Lists are written as flag 1, then the count, then each element through its own
        // writeToParcel.
        val options = this.options
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(parcel, flags)
            }
        }
        val items = this.items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        val isPriceQuote = this.isPriceQuote
        if (isPriceQuote == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPriceQuote) 1 else 0)
        }
        parcel.writeString(invoiceLink)
        // shipmentBranch is a var, so the local copy keeps the null check and the size and loop
        // below working on the same list.
        val shipmentBranch = this.shipmentBranch
        if (shipmentBranch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shipmentBranch.size)
            for (branch in shipmentBranch) {
                branch.writeToParcel(parcel, flags)
            }
        }
        val pickupBranch = this.pickupBranch
        if (pickupBranch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pickupBranch.writeToParcel(parcel, flags)
        }
        // This is the last value written and matches the final readString in the Parcel
        // constructor.
        parcel.writeString(totalWeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Five optional link strings. The Parcel layout is the five strings in declaration order with
     * no flags.
     */
    data class Urls(
        val customer: String? = null,
        val admin: String? = null,
        @SerializedName("rating_link")
        val ratingLink: String? = null,
        @SerializedName("digital_content")
        val digitalContent: String? = null,
        @SerializedName("summary")
        val summary: String? = null
    ) : Parcelable {
        fun digitalContentUrl() = ""

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(customer)
            parcel.writeString(admin)
            parcel.writeString(ratingLink)
            parcel.writeString(digitalContent)
            parcel.writeString(summary)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Urls> {
                // The reads follow the write order customer, admin, ratingLink, digitalContent,
                // summary, and each value goes to the parameter at the same position.
                override fun createFromParcel(parcel: Parcel): Urls {
                    return Urls(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // newArray returns a null-filled array of the requested size for typed-array
                // reads.
                override fun newArray(size: Int): Array<Urls?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Money breakdown of an order. Prices, tax and total are nested Parcelables with presence
     * flags, and totalWeight is a plain string.
     */
    data class Amounts(
        @SerializedName("sub_total")
        val subTotal: Price? = null,
        @SerializedName("options_total")
        val optionsTotal: Price? = null,
        @SerializedName("shipping_cost")
        val shippingCost: Price? = null,
        @SerializedName("cash_on_delivery")
        val cashOnDelivery: Price? = null,
        @SerializedName("total_weight")
        val totalWeight: String? = null,
        val tax: Tax? = null,
        val discounts: List<Discount>? = null,
        val total: Price? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order is subTotal, optionsTotal, shippingCost, cashOnDelivery, totalWeight, tax,
         * discounts, total. createFromParcel below reads in the same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val subTotal = this.subTotal
            if (subTotal == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                subTotal.writeToParcel(parcel, flags)
            }
            val optionsTotal = this.optionsTotal
            if (optionsTotal == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                optionsTotal.writeToParcel(parcel, flags)
            }
            val shippingCost = this.shippingCost
            if (shippingCost == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                shippingCost.writeToParcel(parcel, flags)
            }
            val cashOnDelivery = this.cashOnDelivery
            if (cashOnDelivery == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                cashOnDelivery.writeToParcel(parcel, flags)
            }
            parcel.writeString(totalWeight)
            val tax = this.tax
            if (tax == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                tax.writeToParcel(parcel, flags)
            }
            // Discounts are stored as flag, count and then each Discount. Reading rebuilds them
            // into an ArrayList, although the field is declared as List.
            val discounts = this.discounts
            if (discounts == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(discounts.size)
                for (discount in discounts) {
                    discount.writeToParcel(parcel, flags)
                }
            }
            // total is the last field, so the early return after the null flag only ends the
            // method.
            val total = this.total
            if (total == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            total.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Amounts> {
            override fun createFromParcel(parcel: Parcel): Amounts {
                return Amounts(
                    if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Tax.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        // The count is read right after the presence flag and before the elements,
                        // matching the order in writeToParcel.
                        val size = parcel.readInt()
                        ArrayList<Discount>(size).apply {
                            repeat(size) { add(Discount.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Amounts?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * One optional discount value, stored as a flag followed by a double.
         */
        data class Discount(
            val discount: Double? = null
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * null is stored as 0 alone, and a value such as 2.5 is stored as 1 followed by the
             * double 2.5.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                val discount = this.discount
                if (discount == null) {
                    parcel.writeInt(0)
                    return
                }
                parcel.writeInt(1)
                parcel.writeDouble(discount)
            }

            companion object CREATOR : Parcelable.Creator<Discount> {
                override fun createFromParcel(parcel: Parcel): Discount {
                    return Discount(
                        if (parcel.readInt() == 0) null else parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<Discount?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * A tax percent string plus an optional Price amount.
         */
        data class Tax(
            val percent: String? = null,
            val amount: Price? = null
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The percent string comes first with no flag, followed by the amount's flag and its
             * Price data.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(percent)
                val amount = this.amount
                if (amount == null) {
                    parcel.writeInt(0)
                    return
                }
                parcel.writeInt(1)
                amount.writeToParcel(parcel, flags)
            }

            companion object CREATOR : Parcelable.Creator<Tax> {
                override fun createFromParcel(parcel: Parcel): Tax {
                    return Tax(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Tax?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }

    /**
     * Shipping carrier data. The Address() and Shipment() defaults apply only when the Kotlin
     * constructor is called without those arguments. A Parcel round trip passes explicit values,
     * so a null written here comes back as null.
     */
    data class Shipping(
        var id: String? = null,
        var company: String? = null,
        @SerializedName("pickup_address")
        var pickupAddress: Address? = Address(),
        var shipment: Shipment? = Shipment()
    ) : Parcelable {
        /**
         * Write order is id, company, pickupAddress (flagged), shipment (flagged).
         * createFromParcel reads them back in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(company)
            val pickupAddress = this.pickupAddress
            if (pickupAddress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                pickupAddress.writeToParcel(parcel, flags)
            }
            val shipment = this.shipment
            if (shipment == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            shipment.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Shipping> {
            /**
             * The nested Address and Shipment are read through their own CREATORs, so their
             * layouts must stay aligned with their writeToParcel methods.
             */
            override fun createFromParcel(parcel: Parcel): Shipping {
                return Shipping(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Shipment.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Shipping?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A postal address with an optional numeric branch id. The id is the only field here that
     * needs a presence flag.
     */
    data class Address(
        var country: String? = null,
        var city: String? = null,
        var company: String? = null,
        @SerializedName("branch_id")
        var branchID: Long? = null,
        @SerializedName("address_line")
        var addressLine: String? = null
    ) : Parcelable {
        /**
         * Three strings, then a flag and a long for branchID, then addressLine. The reader below
         * mirrors this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(country)
            parcel.writeString(city)
            parcel.writeString(company)
            val branchID = this.branchID
            if (branchID == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(branchID)
            }
            parcel.writeString(addressLine)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                return Address(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Trailing fields translatedStatus and elmerioTrackingUrl are plain strings written last. Adding
     * a field means appending to both writeToParcel and createFromParcel at the same position.
     */
    data class Shipment(
        @SerializedName("tracking_link")
        var trackingLink: String? = null,
        @SerializedName("ship_to")
        var shipTo: Address? = null,
        var id: String? = null,
        var type: ShipmentType? = ShipmentType.Delivery,
        @SerializedName("courier_id")
        var courierId: Int? = null,
        @SerializedName("courier_name")
        var courierName: String? = null,
        @SerializedName("courier_logo")
        var courierLogo: String? = null,

        @SerializedName("shipping_number")
        var shippingNumber: String? = null,
        @SerializedName("tracking_number")
        var trackingNumber: String? = null,

        @SerializedName("pickup_id")
        var pickupId: String? = null,
        var trackable: Boolean? = null,
        @SerializedName("payment_method")
        var paymentMethod: String? = null,
        var source: String? = null,
        var status: Order.Slug? = null,
        var total: Price? = null,
        @SerializedName("cash_on_delivery")
        var cashOnDelivery: Price? = null,
        @SerializedName("is_international")
        var isInternational: Boolean? = null,
        var packages: ArrayList<Package>? = null,
        @SerializedName("ship_from")
        var shipFrom: Address? = null,
        @SerializedName("translated_status")
        var translatedStatus: String? = null,
        @SerializedName("tracking_url")
        var elmerioTrackingUrl: String? = null,

        ) : Parcelable {
        enum class ShipmentType(var value: String) {
            @SerializedName("pickup")
            Pickup("pickup"),

            @SerializedName("delivery")
            Delivery("delivery");

        }

        /**
         * Null names and logos are treated as "" through the elvis operator, so the result is true
         * only when both are present and non-empty. For example, courierName "X" with courierLogo
         * null gives false.
         */
        fun hasValidShipmentInfo(): Boolean =
            !((courierName
                ?: "").isEmpty() || (courierLogo ?: "").isEmpty())


        /**
         * The && short-circuits, so the !! runs only after isNullOrEmpty has seen a non-empty
         * value. The result then depends on isHttpUrl for that string.
         */
        fun isElmerioTrackingAvailable() =
            !elmerioTrackingUrl.isNullOrEmpty() && elmerioTrackingUrl!!.isHttpUrl()
        /**
         * Same rule as isElmerioTrackingAvailable, applied to trackingLink.
         */
        fun isTrackingAvailable() =
            !trackingLink.isNullOrEmpty() && trackingLink!!.isHttpUrl()

        /**
         * trackingNumber is preferred, and shippingNumber is used only when trackingNumber is
         * null, not when it is "". For example, with a valid trackingLink: trackingNumber null and
         * shippingNumber "123" gives true, while trackingNumber "" and shippingNumber "123" gives
         * false.
         */
        fun showShipmentSection() =
            !(trackingNumber ?: shippingNumber ?: "").isEmpty() && isTrackingAvailable()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here defines the Shipment Parcel layout. createFromParcel reads the 21
         * constructor values in this same sequence, ending with the two trailing strings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(trackingLink)
            val shipTo = this.shipTo
            if (shipTo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                shipTo.writeToParcel(dest, flags)
            }
            dest.writeString(id)
            val type = this.type
            if (type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The enum is stored by its constant name. The reader rebuilds it with
                // ShipmentType.valueOf, which throws for a name that no longer exists.
                dest.writeString(type.name)
            }
            val courierId = this.courierId
            if (courierId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(courierId)
            }
            dest.writeString(courierName)
            dest.writeString(courierLogo)
            dest.writeString(shippingNumber)
            dest.writeString(trackingNumber)
            dest.writeString(pickupId)
            val trackable = this.trackable
            if (trackable == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (trackable) 1 else 0)
            }
            dest.writeString(paymentMethod)
            dest.writeString(source)
            val status = this.status
            if (status == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Order.Slug is also stored by name and restored with Order.Slug.valueOf in
                // createFromParcel.
                dest.writeString(status.name)
            }
            val total = this.total
            if (total == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                total.writeToParcel(dest, flags)
            }
            val cashOnDelivery = this.cashOnDelivery
            if (cashOnDelivery == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                cashOnDelivery.writeToParcel(dest, flags)
            }
            val isInternational = this.isInternational
            if (isInternational == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isInternational) 1 else 0)
            }
            // Packages are stored as flag, count and then each Package in its own layout.
            val packages = this.packages
            if (packages == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(packages.size)
                for (item in packages) {
                    item.writeToParcel(dest, flags)
                }
            }
            val shipFrom = this.shipFrom
            if (shipFrom == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                shipFrom.writeToParcel(dest, flags)
            }
            // These two plain strings are the last values written and match the final two
            // readString calls.
            dest.writeString(translatedStatus)
            dest.writeString(elmerioTrackingUrl)
        }


        companion object CREATOR : Parcelable.Creator<Shipment> {
            /**
             * Enum values are read with readString()!! after a flag of 1, because writeToParcel
             * always writes a name after that flag. Each argument lines up by position with a
             * constructor parameter.
             */
            override fun createFromParcel(parcel: Parcel): Shipment {
                return Shipment(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ShipmentType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Order.Slug.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else {
                        // Reads exactly size Package entries. Each must consume only its own
                        // fields for the shipFrom flag that follows to be read correctly.
                        val size = parcel.readInt()
                        ArrayList<Package>(size).apply {
                            repeat(size) { add(Package.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),

                    )
            }

            override fun newArray(size: Int): Array<Shipment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A branch record for shipment or pickup. Like OrderDetails, it is read through a private
     * Parcel constructor that its CREATOR calls.
     */
    data class ShipmentBranch(
        var id: Long? = null,
        var name: String? = null,
        var status: String? = null,
        @SerializedName("is_default")
        var isDefault: Boolean? = null,
    ) : Parcelable {
        /**
         * The reads follow the write order: id flag and long, name, status, then isDefault as flag
         * and int.
         */
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        /**
         * isDefault is last, so the return after its null flag only ends the method early.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val id = this.id
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            parcel.writeString(name)
            parcel.writeString(status)
            val isDefault = this.isDefault
            if (isDefault == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShipmentBranch> {
            override fun createFromParcel(parcel: Parcel): ShipmentBranch {
                return ShipmentBranch(parcel)
            }

            override fun newArray(size: Int): Array<ShipmentBranch?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One packed item in a shipment. Optional numbers and price carry presence flags, and the
     * strings do not.
     */
    data class Package(
        @SerializedName("item_id")
        var itemId: Long? = null,
        @SerializedName("external_id")
        var externalId: String? = null,
        var name: String? = null,
        var sku: String? = null,
        var price: Price? = null,
        var quantity: Int? = null
    ) : Parcelable {
        /**
         * Write order is itemId, externalId, name, sku, price, quantity, and the reader below
         * follows it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val itemId = this.itemId
            if (itemId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(itemId)
            }
            parcel.writeString(externalId)
            parcel.writeString(name)
            parcel.writeString(sku)
            val price = this.price
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                price.writeToParcel(parcel, flags)
            }
            val quantity = this.quantity
            if (quantity == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Package> {
            /**
             * The quantity check is written the other way round (flag != 0 then read) but decodes
             * the same flag-then-int layout as the other fields.
             */
            override fun createFromParcel(parcel: Parcel): Package {
                return Package(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<Package?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rebuilding an OrderDetails goes through the private Parcel constructor, which in turn calls
     * the nested CREATORs for its child objects.
     */
    companion object CREATOR : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            return OrderDetails(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Wallet holds a balance and an optional page of transactions. It is filled from JSON, with Gson
 * mapping snake_case keys through SerializedName, and it can be passed between Android components
 * as a Parcelable. Each nested class writes its fields in a fixed order, and its private Parcel
 * constructor reads them back in that same order. Nullable values are preceded by an int flag: 0
 * means null, and 1 means the value follows. Writing a Wallet writes its WalletTransaction inline,
 * which in turn writes its data and links lists, so the whole tree goes into one parcel and is
 * read back in the same sequence.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The transactions property may be null, and the parcel records that case with a single 0 flag.
 */
data class Wallet   constructor

    (val balance: Double = 0.0, var transactions: WalletTransaction? = null) :
    Parcelable {
    // Kotlin evaluates arguments left to right, so the balance is read before the presence flag.
    // This must match writeToParcel, or every later read would shift onto the wrong bytes.
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else WalletTransaction.CREATOR.createFromParcel(parcel)
    )

    // Returning 0 declares that no file descriptors are carried in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(this.balance)
        // The nested page is written inline rather than through writeParcelable, so its bytes
        // directly follow the flag that the constructor checks.
        if (this.transactions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.transactions!!.writeToParcel(parcel, flags)
        }
    }

    // One page of transactions along with its pagination fields. The data and links properties
    // default to empty lists.
    data class WalletTransaction constructor
        (
        @SerializedName("current_page") var currentPage: Int? = null,
        var data: ArrayList<WalletTransactionData> = ArrayList(),
        @SerializedName("first_page_url") var firstPageUrl: String? = null,
        var from: Int? = null,
        @SerializedName("last_page") var lastPage: Int? = null,
        @SerializedName("last_page_url") var lastPageUrl: String? = null,
        var links: ArrayList<Links> = ArrayList(),
        @SerializedName("next_page_url") var nextPageUrl: String? = null,
        var path: String? = null,
        @SerializedName("per_page") var perPage: Int? = null,
        @SerializedName("prev_page_url") var prevPageUrl: String? = null,
        var to: Int? = null,
        var total: Int? = null
    ) : Parcelable {
        // The reads occur in the order currentPage, data, firstPageUrl, from, lastPage,
        // lastPageUrl, links, nextPageUrl, path, perPage, prevPageUrl, to, total. Reordering
        // either this constructor or writeToParcel without the other corrupts every later field.
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            ArrayList<WalletTransactionData>().apply {
                // The count written first sets how many records to read. For example, a count of 3
                // reads three WalletTransactionData records back to back.
                repeat(times = parcel.readInt()) {
                    add(
                        WalletTransactionData.CREATOR.createFromParcel(parcel)
                    )
                }
            },
            parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
            ArrayList<Links>().apply {
                repeat(times = parcel.readInt()) {
                    add(
                        Links.CREATOR.createFromParcel(parcel)
                    )
                }
            },
            parcel.readString(), parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A currentPage of 5 writes the ints 1 and then 5, while null writes only 0. This is
            // why the reader consumes one int or two depending on the flag.
            if (this.currentPage == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(this.currentPage!!)
            }
            // The size goes out before the items so the reader knows how many to read. An empty
            // list writes just 0.
            this.data.size.let {
                parcel.writeInt(it)
                this.data.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(this.firstPageUrl)
            if (this.from == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(this.from!!)
            }
            if (this.lastPage == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(this.lastPage!!)
            }
            parcel.writeString(this.lastPageUrl)
            // Links are written after lastPageUrl, which matches where the constructor's second
            // repeat loop reads them.
            this.links.size.let {
                parcel.writeInt(it)
                this.links.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(this.nextPageUrl)
            parcel.writeString(this.path)
            if (this.perPage == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(this.perPage!!)
            }
            parcel.writeString(this.prevPageUrl)
            if (this.to == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(this.to!!)
            }
            if (this.total == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(this.total!!)
            }
        }

        // JvmField exposes CREATOR as a static field on WalletTransaction, which is the lookup
        // Android performs when unparceling.
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WalletTransaction> {
                override fun createFromParcel(parcel: Parcel): WalletTransaction {
                    return WalletTransaction(parcel)
                }

                override fun newArray(size: Int): Array<WalletTransaction?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // A single transaction entry. Its createdAt and expiredAt are Long values that are
    // flag-prefixed like the nullable ints.
    data class WalletTransactionData constructor
        (
        var id: Int? = null,
        @SerializedName("order_id") var orderId: String? = null,
        @SerializedName("transaction_type") var transactionType: TransactionType? = null,
        @SerializedName("action_type") var actionType: Type? = null,
        var type: String? = null, var title: String? = null, var description: String? = null,
        var amount: String? = null,
        @SerializedName("created_at") var createdAt: Long? = null,
        @SerializedName("expired_at") var expiredAt: Long? = null
    ) : Parcelable {
        // Enums are restored with valueOf on the stored name. A name that no longer matches a
        // constant, for example after renaming one, makes valueOf throw IllegalArgumentException.
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(), if (parcel.readInt() == 0) null else TransactionType.valueOf(
                parcel.readString()!!
            ), if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(this.id!!)
            }
            parcel.writeString(this.orderId)
            // This writes the Kotlin constant name, such as CREDIT, and not the JSON value
            // "credit", which keeps it symmetric with valueOf in the constructor.
            if (this.transactionType == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeString(this.transactionType!!.name)
            }
            if (this.actionType == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeString(this.actionType!!.name)
            }
            parcel.writeString(this.type)
            parcel.writeString(this.title)
            parcel.writeString(this.description)
            parcel.writeString(this.amount)

            if (this.createdAt == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(this.createdAt!!)
            }
            if (this.expiredAt == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(this.expiredAt!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WalletTransactionData> {
                override fun createFromParcel(parcel: Parcel): WalletTransactionData {
                    return WalletTransactionData(parcel)
                }

                override fun newArray(size: Int): Array<WalletTransactionData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // A single pagination link entry with a nullable active flag.
    data class Links constructor
        (var url: String? = null, var label: String? = null, var active: Boolean? = null) :
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        // The active property takes two ints: a presence flag, then 1 or 0. For example, false is
        // written as 1,0 and read back as false, because 0 != 0 is false.
        private constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        // Field order here must stay url, label, active to match the constructor above.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.url)
            parcel.writeString(this.label)
            if (this.active == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (this.active!!) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Links> {
                override fun createFromParcel(parcel: Parcel): Links {
                    return Links(parcel)
                }

                override fun newArray(size: Int): Array<Links?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // OTHER has no SerializedName, so Gson maps it only from the literal string "OTHER". Other
    // unrecognised strings do not map to OTHER.
    enum class Type {
        @SerializedName("cashback")
        CASHBACK,

        @SerializedName("deposit")
        DEPOSIT,

        @SerializedName("withdraw")
        WITHDRAW,

        OTHER
    }

    // The parcel stores these constants by name, so renaming a constant changes what gets written
    // and what valueOf accepts.
    enum class TransactionType {
        @SerializedName("credit")
        CREDIT,

        @SerializedName("debit")
        DEBIT,

        OTHER
    }

    // Naming the companion CREATOR makes Kotlin emit a static Wallet.CREATOR field, which Android
    // needs to rebuild a Wallet from a parcel.
    companion object CREATOR : Parcelable.Creator<Wallet> {
        override fun createFromParcel(parcel: Parcel): Wallet {
            return Wallet(parcel)
        }

        override fun newArray(size: Int): Array<Wallet?> {
            return arrayOfNulls(size)
        }
    }
}

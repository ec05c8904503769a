/*
 * Holds one notification as Gson reads it from snake_case JSON, and lets Android pass it in a
 * Parcel together with its nested type, status and campaign. Each class's writeToParcel writes its
 * fields in a fixed order, and its CREATOR reads them back in that same order, so the two lists
 * must change together. Nullable numbers and enums are written as an int flag (0 for null, 1 for
 * present) followed by the value. Strings go through writeString and readString with no flag, and
 * the nested objects are written inline into the same parcel.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelable model for one notification item; SerializedName maps snake_case JSON keys onto these
 * properties.
 */
data class Notification(

    var id: Long? = null,
    @field:SerializedName(value = "hex_icon")
    var hexIcon: Int? = null,
    var icon: String? = null,
    var color: String? = null,
    var note: String? = null,
    var read: Int? = null,
    var agoTime: String? = null,
    var link: String? = null,
    var type: NotificationType,
    var status: NotificationStatus? = null,
    var campaign: NotificationCampaign? = null

) : Parcelable {
    /**
     * Reads each flag before its value. If id was null, only a single 0 was written for it, so the
     * next readInt reads the flag for hexIcon, not a leftover long.
     */
    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            // Arguments are evaluated in the order they are listed, which matches the order of the
            // writes. type is read with no flag because it is never null, while status and
            // campaign each read a flag first.
            return Notification(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                hexIcon = if (parcel.readInt() == 0) null else parcel.readInt(),
                icon = parcel.readString(),
                color = parcel.readString(),
                note = parcel.readString(),
                read = if (parcel.readInt() == 0) null else parcel.readInt(),
                agoTime = parcel.readString(),
                link = parcel.readString(),
                type = NotificationType.createFromParcel(parcel),
                status = if (parcel.readInt() == 0) null else NotificationStatus.createFromParcel(parcel),
                campaign = if (parcel.readInt() == 0) null else NotificationCampaign.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the order that createFromParcel reads them. Adding, removing or
     * reordering a write here without the same change there makes every later field read the wrong
     * bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Inside apply, this is the field value, but writeInt and writeLong still resolve to
            // dest through the outer apply. A present id writes 1 and then the long, and a null id
            // writes only 0.
            id.apply { if (this == null) writeInt(0) else { writeInt(1); writeLong(this) } }
            hexIcon.apply { if (this == null) writeInt(0) else { writeInt(1); writeInt(this) } }
            writeString(icon)
            writeString(color)
            writeString(note)
            read.apply { if (this == null) writeInt(0) else { writeInt(1); writeInt(this) } }
            writeString(agoTime)
            writeString(link)
            // The type has no presence flag because the property is non-null. NotificationType
            // writes its own fields straight into dest.
            type.writeToParcel(this, flags)
            // The status fields follow its flag 1 directly in the same parcel, which is where
            // createFromParcel expects NotificationStatus.createFromParcel to find them.
            status.apply { if (this == null) { writeInt(0) } else{ writeInt(1); this.writeToParcel(dest, flags) } }
            campaign.apply { if (this == null) { writeInt(0) } else{ writeInt(1); this.writeToParcel(dest, flags) } }
        }
    }

    data class NotificationType(
        var id: Long? = null,
        var name: Type? = null,
        @field:SerializedName(value = "reference_id")
        var referenceId: Int? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<NotificationType> {
            override fun createFromParcel(parcel: Parcel): NotificationType {
                return NotificationType(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    name = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                    referenceId = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<NotificationType?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Every field here is nullable, so each one is written as a flag followed by its value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                id.apply { if (this == null) writeInt(0) else { writeInt(1); writeLong(this) } }
                // Writes the Kotlin constant name, such as "Order", and not the JSON value
                // "order". Reading uses Type.valueOf, which throws on any string that isn't a
                // constant name.
                name.apply { if (this == null) writeInt(0) else { writeInt(1); writeString(this.name) } }
                referenceId.apply { if (this == null) writeInt(0) else { writeInt(1); writeInt(this) } }
            }
        }
    }

    /**
     * The four Strings need no flag because writeString and readString carry null themselves. Only
     * id and sortOrder use the 0 or 1 prefix.
     */
    data class NotificationStatus(
        var id: Long? = null,
        var name: String? = null,
        var color: String? = null,
        var icon: String? = null,
        @field:SerializedName(value = "hex_icon")
        var hexIcon: String? = null,
        @field:SerializedName(value = "sort_order")
        var sortOrder: Int? = null,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<NotificationStatus> {
            override fun createFromParcel(parcel: Parcel): NotificationStatus {
                return NotificationStatus(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    name = parcel.readString(),
                    color = parcel.readString(),
                    icon = parcel.readString(),
                    hexIcon = parcel.readString(),
                    sortOrder = if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<NotificationStatus?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                id.apply { if (this == null) writeInt(0) else { writeInt(1); writeLong(this) } }
                writeString(name)
                writeString(color)
                writeString(icon)
                writeString(hexIcon)
                sortOrder.apply { if (this == null) writeInt(0) else { writeInt(1); writeInt(this) } }
            }
        }
    }

    /**
     * The SerializedName values are what Gson matches in JSON, so "rating" becomes Rating. Parcels
     * use the constant names instead.
     */
    enum class Type{
        @SerializedName("order")
        Order,
        @SerializedName("comment")
        Comment,
        @SerializedName("rating")
        Rating,
        @SerializedName("campaign")
        Campaign
    }

    data class NotificationCampaign(
        var title: String? = null,
        @field:SerializedName(value = "sub_title")
        var subTitle: String? = null,
        var content: String? = null,
        @field:SerializedName(value = "target_type")
        var targetType: TargetType? = null,
        @field:SerializedName(value = "target_id")
        var targetId: Int? = null,
        @field:SerializedName(value = "target_product")
        var targetProduct: LegacyProduct? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<NotificationCampaign> {
            override fun createFromParcel(parcel: Parcel): NotificationCampaign {
                return NotificationCampaign(
                    title = parcel.readString(),
                    subTitle = parcel.readString(),
                    content = parcel.readString(),
                    targetType = if (parcel.readInt() == 0) null else TargetType.valueOf(parcel.readString()!!),
                    targetId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    targetProduct = parcel.readParcelable(NotificationCampaign::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<NotificationCampaign?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(title)
                writeString(subTitle)
                writeString(content)
                // The null check is on the property, so this?.name only runs when targetType is
                // present and writes its constant name for TargetType.valueOf to read back.
                targetType.apply { if (targetType == null) writeInt(0) else { writeInt(1); writeString(this?.name) } }
                targetId.apply { if (targetId == null) writeInt(0) else { writeInt(1); writeInt(this!!) } }
                // writeParcelable writes the object's class name and contents, or a null marker.
                // readParcelable then uses this class's class loader to rebuild the LegacyProduct,
                // or returns null.
                writeParcelable(targetProduct, flags)
            }
        }
    }

    /**
     * Gson maps "target_buy_product" and "target_buy_store" onto these constants. In a parcel they
     * travel by constant name.
     */
    enum class TargetType{
        @SerializedName("target_buy_product")
        TargetBuyProduct,
        @SerializedName("target_buy_store")
        TargetBuyStore
    }
}

package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One section of a product's custom fields (e.g. "Specifications"), shown as a name/value table.
 * Parcelled field by field through writeValue, so nested values carry their class names.
 */
data class CustomField(
    val name: String? = null,
    val fields: ArrayList<Field> = arrayListOf()
) : Parcelable {

    /** Set when the customer asks to buy with this field's details confirmed (not sent with the field). */
    var activateConfirmedRequest = false

    data class Field(
        val name: String = "",
        val value: String = "",
        val type: Type = Type.Text
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(value)
            dest.writeString(type.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Field> {
            override fun createFromParcel(parcel: Parcel): Field =
                Field(parcel.readString()!!, parcel.readString()!!, Type.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<Field?> = arrayOfNulls(size)
        }
    }

    enum class Type {
        @SerializedName("text") Text,
        @SerializedName("number") Number,
        @SerializedName("date") Date,
        @SerializedName("url") Url,
        @SerializedName("file") File
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeTypedList(fields)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomField> {
        override fun createFromParcel(parcel: Parcel): CustomField =
            CustomField(parcel.readString(), ArrayList(parcel.createTypedArrayList(Field.CREATOR)!!))

        override fun newArray(size: Int): Array<CustomField?> = arrayOfNulls(size)
    }
}

/** The custom-field sections of one entity (a product), as served by the custom fields endpoint. */
data class CustomFieldModel(
    @SerializedName("entity_id")
    val entityId: Long? = null,
    val sections: ArrayList<CustomField>? = null
)

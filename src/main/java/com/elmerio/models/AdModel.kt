/*
 * Describes an advertisement that Gson reads from JSON, with SerializedName mapping the snake_case
 * keys, and that is passed between screens as a hand-written Parcelable. The three nested types
 * travel inside the parcel as Serializable, not as Parcelables of their own. The private Parcel
 * constructor and writeToParcel must keep the same order: title, description, type, style,
 * expireDate, pages, currentPage, closeIn. Changing one without the other misreads every field
 * that follows.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A store advertisement (top bar or popup). pages lists where it may show, closeIn where it was
 * dismissed; type says what a tap opens (a product, a category, an external link...).
 */
data class AdModel(
    val title: String? = null,
    val description: String? = null,
    val type: Type? = null,
    val style: Style? = null,
    @SerializedName("expire_date")
    val expireDate: ExpireDate? = null,
    val pages: List<String>? = null,
    var currentPage: String = "",
    val closeIn: ArrayList<String> = arrayListOf()
) : Parcelable {

    data class ExpireDate(
        val date: String? = null,
        @SerializedName("timezone_type")
        val timezoneType: Long? = null,
        val timezone: String? = null
    ) : Serializable

    data class Style(
        val icon: Int? = null,
        @SerializedName("font_color")
        val fontColor: String? = null,
        @SerializedName("background_color")
        val backgroundColor: String? = null
    ) : Serializable

    data class Type(
        val id: Long? = null,
        val name: String? = null,
        val url: String? = null
    ) : Serializable

    /**
     * A null currentPage or closeIn read from the parcel falls back to the same empty defaults as
     * the primary constructor; pages may stay null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Type?,
        parcel.readSerializable() as Style?,
        parcel.readSerializable() as ExpireDate?,
        parcel.createStringArrayList(),
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: arrayListOf()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeSerializable(type)
        dest.writeSerializable(style)
        dest.writeSerializable(expireDate)
        dest.writeStringList(pages)
        dest.writeString(currentPage)
        dest.writeStringList(closeIn)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the platform finds it as the static field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<AdModel> {
        override fun createFromParcel(parcel: Parcel): AdModel = AdModel(parcel)
        override fun newArray(size: Int): Array<AdModel?> = arrayOfNulls(size)
    }
}

/*
 * Describes an intro image by its size type and its image string, as read by Gson and as sent in a
 * Parcel. The type is written as a 0/1 flag plus the enum name, and the image as a nullable
 * string. The parcel constructor reads them back in that same order.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IntroModel(
    val type: ImageType? = null,
    val image: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else ImageType.valueOf(parcel.readString()!!) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IntroModel> {
        override fun createFromParcel(parcel: Parcel): IntroModel = IntroModel(parcel)
        override fun newArray(size: Int): Array<IntroModel?> = arrayOfNulls(size)
    }

    /**
     * Gson matches the snake_case JSON values, such as "medium_image", to these constants. The
     * parcel stores the constant names, such as MediumImage, instead.
     */
    enum class ImageType {
        @SerializedName("small_image")
        SmallImage,

        @SerializedName("medium_image")
        MediumImage,

        @SerializedName("large_image")
        LargeImage
    }
}

/*
 * Holds a cart's optional active flag and optional next step, filled by Gson from the snake-case
 * key names and passed around as a Parcelable. Both top-level fields may be null. writeToParcel
 * therefore puts an int presence flag before each one, and the parcel constructor reads that flag
 * to decide whether a value follows. The flag-then-value order for active and then nextStep must
 * stay the same on both sides.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartStatus(
    val active: Boolean?,
    @SerializedName("next_step")
    val nextStep: NextStep?
) : Parcelable {
    data class NextStep(
        val url: String?,
        @SerializedName("to")
        val toPage: String?
    ) : Parcelable {
        /**
         * No presence flags are needed here, because writeString and readString carry a null
         * string through the parcel as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(toPage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NextStep> {
            override fun createFromParcel(parcel: Parcel): NextStep {
                return NextStep(parcel)
            }

            override fun newArray(size: Int): Array<NextStep?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { NextStep(parcel) }
    ) {
    }

    /**
     * For example, active = false and nextStep = null write the ints 1, 0, 0. On reading, the
     * first 1 leads to readInt 0, giving false, and the next 0 gives a null nextStep.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        active.also {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        nextStep.also {
            if(it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // The NextStep strings follow their flag directly, matching the constructor's
                // NextStep(parcel) call after the flag.
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartStatus> {
        override fun createFromParcel(parcel: Parcel): CartStatus {
            return CartStatus(parcel)
        }

        override fun newArray(size: Int): Array<CartStatus?> {
            return arrayOfNulls(size)
        }
    }
}

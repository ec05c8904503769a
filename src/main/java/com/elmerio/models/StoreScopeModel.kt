/*
 * Wraps an optional list of StoreScope entries so the whole list can pass through a Parcel.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class StoreScopeModel(val scopes: ArrayList<StoreScope>? = null) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<StoreScopeModel> {
            override fun createFromParcel(parcel: Parcel): StoreScopeModel =
                StoreScopeModel(
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<StoreScope>(size).apply { repeat(size) { add(StoreScope.CREATOR.createFromParcel(parcel)) } }
                    } else null
                )
            override fun newArray(size: Int): Array<StoreScopeModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (scopes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(scopes.size)
            scopes.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}

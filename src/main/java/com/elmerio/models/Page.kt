/*
 * Carries a page's id, name and content, all nullable, and parcels them as three strings in one
 * fixed order.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class  Page (

	val id : String?,
	val name : String?,
	val content : String?

): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeString(content)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {

		@JvmField val CREATOR = object : Parcelable.Creator<Page> {
			override fun createFromParcel(parcel: Parcel): Page {
				// Reads the strings back in the order writeToParcel wrote them: id, name, content.
				return Page(
					parcel.readString(),
					parcel.readString(),
					parcel.readString())
			}

			override fun newArray(size: Int): Array<Page?> {
				return arrayOfNulls(size)
			}
		}
	}

}

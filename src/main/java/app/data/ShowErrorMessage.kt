/*
 * UI action carrying an optional ApplicationError to display, parcelled through Java
 * serialization. A null error is written and read back as null, and reading back an object of any
 * other type fails the cast.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.domain.responseHandler.ApplicationError

data class ShowErrorMessage(val error: ApplicationError?) : UiAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowErrorMessage> = object : Parcelable.Creator<ShowErrorMessage> {
            override fun createFromParcel(source: Parcel) = ShowErrorMessage(source.readSerializable() as ApplicationError?)
            override fun newArray(size: Int) = arrayOfNulls<ShowErrorMessage>(size)
        }
    }
}

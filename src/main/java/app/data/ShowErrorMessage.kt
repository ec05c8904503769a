package app.data

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.domain.responseHandler.ApplicationError
import parcel.IndexedCreator

data class ShowErrorMessage(val error: ApplicationError?) : UiAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The error may be null; writeSerializable accepts null, and ApplicationError has to stay
        // Serializable.
        dest.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowErrorMessage> = IndexedCreator(28)
    }
}

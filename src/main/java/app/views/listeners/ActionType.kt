package app.views.listeners

import android.os.Parcel
import android.os.Parcelable
import app.models.TypedParcelCreator

/**
 * Kind of a toast message; CustomToast picks its icon and color by ordinal. Parcelled by name.
 */
enum class ActionType : Parcelable {
    SUCCESS,
    INFO,
    DANGER;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        // Any type code past TypedParcelCreator's named ones reads an ActionType.
        @JvmField
        val CREATOR: Parcelable.Creator<ActionType> = TypedParcelCreator(29)
    }
}

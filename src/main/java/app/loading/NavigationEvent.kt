package app.loading

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction

/**
 * Sent to the activity when a screen needs a logged-in user: the activity opens the login screen.
 * Callers name it LOGIN, Login or OpenLogin as well; all are this one event.
 */
object NavigationEvent : BaseNavigationAction() {
    val LOGIN get() = NavigationEvent
    val Login get() = NavigationEvent
    val OpenLogin get() = NavigationEvent

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // EventParcelCreator reads one int before handing back this event.
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<NavigationEvent> = object : Parcelable.Creator<NavigationEvent> {
        // Reads the one int writeToParcel stored, the same way EventParcelCreator does.
        override fun createFromParcel(source: Parcel): NavigationEvent = NavigationEvent.also { source.readInt() }
        override fun newArray(size: Int): Array<NavigationEvent?> = arrayOfNulls(size)
    }
}

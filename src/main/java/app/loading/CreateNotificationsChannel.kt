/*
 * Navigation action that carries a list of notification sounds. writeToParcel writes the count and
 * then each element. CREATOR, a CreateNotificationsChannelCreator, reads them back in that same
 * order.
 */
package app.loading

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.appArchitecture.AppData

data class CreateNotificationsChannel(val channels: ArrayList<AppData.NotificationsSound>): BaseNavigationAction(){

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // The also block writes the size once, before any element: two sounds give the int 2
        // followed by two sound records.
        for (
            channelsCursor in 0 until channels.size.also { dest.writeInt(it) }
        ) {
            channels[channelsCursor].writeToParcel(dest, flags)
        }
    }

    public override fun describeContents(): Int {
        return 0
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CreateNotificationsChannel> = CreateNotificationsChannelCreator()
    }
}

/*
 * Rebuilds a CreateNotificationsChannel by reading an int count and then that many
 * NotificationsSound records, which is the order writeToParcel uses.
 */
package app.loading

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.appArchitecture.AppData

class CreateNotificationsChannelCreator: Parcelable.Creator<CreateNotificationsChannel> {

    public override fun createFromParcel(source: Parcel): CreateNotificationsChannel {
        val size = source.readInt()
        // A count of 0 yields an empty list. A negative count makes the ArrayList constructor
        // throw IllegalArgumentException.
        val channels = ArrayList<AppData.NotificationsSound>(size)
        for (channelsCursor in 0 until size) {
            channels.add(AppData.NotificationsSound.CREATOR.createFromParcel(source))
        }
        return CreateNotificationsChannel(channels)
    }

    public override fun newArray(size: Int): Array<CreateNotificationsChannel?> {
        return arrayOfNulls(size)
    }
}

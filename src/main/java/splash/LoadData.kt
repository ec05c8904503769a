/*
 * Navigation action that carries AppData and is parcelled by handing the parcel to AppData's own
 * writer.
 */
package splash

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.data.ParcelCreator
import com.elmerio.models.appArchitecture.AppData

data class LoadData(
    val appData: AppData
) : BaseNavigationAction(), Parcelable {

    companion object {
        // shared creator, the index selects the type to create
        @JvmField
        val CREATOR: Parcelable.Creator<LoadData> = ParcelCreator(12) as Parcelable.Creator<LoadData>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only appData's fields go into the parcel, so the shared creator has to read back exactly
        // that layout.
        appData.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}

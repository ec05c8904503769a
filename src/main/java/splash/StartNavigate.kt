/*
 * Navigation action that names the next page to open, for passing through a Parcel.
 */
package splash

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.data.ParcelCreator

data class StartNavigate(
    val page: NavigateToNextPage
) : BaseNavigationAction(), Parcelable {

    companion object {
        // shared creator, the index selects the type to create
        @JvmField
        val CREATOR: Parcelable.Creator<StartNavigate> = ParcelCreator(13) as Parcelable.Creator<StartNavigate>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the page's name string is written, so the shared creator has to rebuild the page
        // from that name alone.
        dest.writeString(page.name)
    }

    override fun describeContents(): Int {
        return 0
    }
}

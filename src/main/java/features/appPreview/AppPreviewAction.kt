package features.appPreview

import android.os.Parcel
import app.blogs.BaseNavigationAction
import app.blogs.ParcelCreator

/**
 * Opens the app preview. Carries no data; one placeholder int is parcelled.
 */
object AppPreviewAction : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = ParcelCreator(22)
}

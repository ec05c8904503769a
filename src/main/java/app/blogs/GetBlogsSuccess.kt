/*
 * Parcelable action wrapping a CustomBlogsModel, rebuilt by ParcelCreator id 2 through
 * CustomBlogsModel.CREATOR.
 */
package app.blogs

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.CustomBlogsModel

data class GetBlogsSuccess(val blogs: CustomBlogsModel) : BaseNavigationAction(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // No null marker is written before the model, so the reader rebuilds it unconditionally.
        blogs.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<GetBlogsSuccess> =
                ParcelCreator(2) as Parcelable.Creator<GetBlogsSuccess>
    }
}

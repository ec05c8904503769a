/*
 * Navigation action carrying the url of a file whose upload succeeded, and only that String is
 * written to a Parcel.
 */
package app.productdetails

import android.os.Parcel
import app.blogs.BaseNavigationAction
import app.blogs.ParcelCreator

data class UploadFileSuccess(val url: String) : BaseNavigationAction() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.url)
    }

    override fun toString(): String {
        return "OnUploadFileSuccess(url=$url)"
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(18)
    }
}

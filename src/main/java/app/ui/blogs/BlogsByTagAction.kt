package app.ui.blogs

import android.os.Parcel
import app.blogs.BaseNavigationAction
import app.blogs.ParcelCreator
import app.models.BlogTagModel

/**
 * Action to open the blog articles of [tag].
 */
data class BlogsByTagAction(val tag: BlogTagModel) : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(tag)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(23)
    }
}

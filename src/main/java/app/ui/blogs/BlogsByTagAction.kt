package app.ui.blogs

import android.os.Parcel
import app.blogs.BaseNavigationAction
import app.blogs.ParcelCreator
import androidx.paging.PagingData
import com.elmerio.models.BlogArticle

/**
 * Action carrying a page of the blog articles of a tag, in [tag].
 */
data class BlogsByTagAction(val tag: PagingData<BlogArticle>) : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(tag)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(23)
    }
}

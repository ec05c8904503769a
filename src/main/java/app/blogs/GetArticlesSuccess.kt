/*
 * Parcelable action carrying paged blog articles, written with writeValue and rebuilt by
 * ParcelCreator id 1.
 */
package app.blogs

import androidx.paging.PagingData
import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.BlogArticle

data class GetArticlesSuccess(val blogs: PagingData<BlogArticle>) : BaseNavigationAction(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(blogs)
    }

    companion object {
        /**
         * This is the shared creator with id 1, and its read must mirror the single writeValue
         * above.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<GetArticlesSuccess> =
                ParcelCreator(1) as Parcelable.Creator<GetArticlesSuccess>
    }
}

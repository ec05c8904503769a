/*
 * Parcelable action carrying paged blog articles, written with writeValue and rebuilt by
 * ParcelCreator id 0 with readValue.
 */
package app.blogs

import androidx.paging.PagingData
import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.BlogArticle

data class GetArticlesByCategorySuccess(val blogs: PagingData<BlogArticle>) :
        BaseNavigationAction(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(blogs)
    }

    companion object {
        /**
         * This is the shared creator with id 0, so that case must read exactly what writeToParcel
         * writes.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<GetArticlesByCategorySuccess> =
                ParcelCreator(0) as Parcelable.Creator<GetArticlesByCategorySuccess>

    }
}

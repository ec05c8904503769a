/*
 * State carrying the article loaded by id. It parcels only the ArticleModel's fields, which
 * ParcelCreatorDispatcher kind 0 reads back through ArticleModel.CREATOR, with no type tag in
 * between.
 */
package app.blogarticle.state

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.ArticleModel

data class GetArticleByIdSuccess(
    val blogs: ArticleModel
) : BlogArticleState() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { blogs.writeToParcel(dest, flags) }



    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetArticleByIdSuccess> =
            ParcelCreatorDispatcher(0) as Parcelable.Creator<GetArticleByIdSuccess>
    }
}

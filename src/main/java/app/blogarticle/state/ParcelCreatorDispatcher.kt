package app.blogarticle.state

import android.os.Parcel
import android.os.Parcelable
import app.pages.CommentsLoaded
import app.pages.PageLoaded
import com.elmerio.models.ArticleModel
import com.elmerio.models.Comment
import com.elmerio.models.Page

// One creator shared by several parcelable states; kind selects the type it reads.
internal class ParcelCreatorDispatcher(private val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Each kind must match the writer of its class: 0 reads an article, 1 and 4 read a counted
     * list of comments, 2 skips one int, and 3 reads a string.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> GetArticleByIdSuccess(ArticleModel.CREATOR.createFromParcel(parcel))
        1 -> {
            val readInt = parcel.readInt()
            val list = ArrayList<Comment>(readInt)
            var i = 0
            while (i != readInt) {
                // each pass adds one item and advances i, so the loop ends once readInt items have been
                // added; a negative count would never equal i.
                i = list.add(Comment.CREATOR.createFromParcel(parcel)).let { i + 1 }
            }
            GetBlogsCommentsSuccess(list)
        }
        2 -> {
            // Discards the placeholder int written by OnNetworkError so the parcel position stays
            // aligned.
            parcel.readInt()
            OnNetworkError
        }
        // Throws if the string read is null, which matches the non-null message field.
        3 -> OnShareArticle(parcel.readString()!!)
        4 -> {
            val readInt = parcel.readInt()
            val list = ArrayList<Comment>(readInt)
            var i = 0
            while (i != readInt) {
                i = list.add(Comment.CREATOR.createFromParcel(parcel)).let { i + 1 }
            }
            CommentsLoaded(list)
        }
        else -> PageLoaded(Page.CREATOR.createFromParcel(parcel))
    }

    /**
     * The cast is needed because each branch makes a typed array but the signature returns
     * Array<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<GetArticleByIdSuccess>(size)
        1 -> arrayOfNulls<GetBlogsCommentsSuccess>(size)
        2 -> arrayOfNulls<OnNetworkError>(size)
        3 -> arrayOfNulls<OnShareArticle>(size)
        4 -> arrayOfNulls<CommentsLoaded>(size)
        else -> arrayOfNulls<PageLoaded>(size)
    } as Array<Any?>
}

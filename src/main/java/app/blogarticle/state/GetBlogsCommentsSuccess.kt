/*
 * State carrying an article's comments. It is parcelled as a count followed by each comment, the
 * layout ParcelCreatorDispatcher kind 1 reads back.
 */
package app.blogarticle.state

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Comment

data class GetBlogsCommentsSuccess(
    val comments: ArrayList<Comment>
) : BlogArticleState() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val comments = this.comments
        // The count is written first so the reader knows how many records follow. For example,
        // three comments write 3 and then three comment records.
        val size = comments.size.also { dest.writeInt(it) }
        var index = 0
        while (index < size) {
            val item = comments[index]
            index++
            item.writeToParcel(dest, flags)
        }
    }



    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetBlogsCommentsSuccess> =
            ParcelCreatorDispatcher(1) as Parcelable.Creator<GetBlogsCommentsSuccess>
    }
}

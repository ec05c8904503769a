package app.pages

import android.os.Parcel
import android.os.Parcelable
import app.blogarticle.state.BlogArticleState
import app.blogarticle.state.ParcelCreatorDispatcher
import com.elmerio.models.Page

/** A loaded page; its fields are written inline and read back by the dispatcher's last kind. */
data class PageLoaded(val page: Page) : BlogArticleState() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = page.writeToParcel(dest, flags)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PageLoaded> =
            ParcelCreatorDispatcher(5) as Parcelable.Creator<PageLoaded>
    }
}

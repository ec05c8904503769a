package comments

import androidx.paging.PagingData
import app.data.UiAction
import com.elmerio.models.Comment
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** A page of a product's or a blog article's comments. */
@Parcelize
data class CommentsLoadedEvent(val list: @RawValue PagingData<Comment>) : UiAction()

/** A page of a store page's comments. */
@Parcelize
data class PageCommentsLoadedEvent(val list: @RawValue PagingData<Comment>) : UiAction()
